/*
 * Holds the registration reply that Gson parses: a status, a message and the userinfo object, with
 * getUser turning that container into a User.
 */
package com.melrerex.API.models;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper class for user registration response.
 */
public class UserRegistration {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("userinfo")
    private UserContainer userContainer;

    public String getMessage() {
        return message;
    }

    /**
     * Returns the status string unchanged, so callers compare its value themselves.
     */
    public String getStatus() {
        return status;
    }

    public User getUser() {
        return userContainer.toUser();
    }
}
