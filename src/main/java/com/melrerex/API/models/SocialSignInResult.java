/*
 * Reads the server's sign-in reply through Gson, with the status string deciding the outcome.
 * success and tos_require are the two recognised values; any other status, or none, counts as
 * neither.
 */
package com.melrerex.API.models;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringUtils;

public class SocialSignInResult {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("userinfo")
    private UserContainer userContainer;

    public boolean isSuccessful() {
        return StringUtils.equals(status, "success");
    }

    public boolean isTosRequired() {
        return StringUtils.equals(status, "tos_require");
    }

    public String message() {
        return message;
    }

    /**
     * Converts the userinfo object through UserContainer.toUser. The container is set only when
     * the reply included userinfo.
     */
    public User user() {
        return userContainer.toUser();
    }
}
