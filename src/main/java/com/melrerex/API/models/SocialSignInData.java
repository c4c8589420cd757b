/*
 * Builds the request body for a social sign-in from Auth0 credentials. Gson writes each field
 * under the snake_case key given by its SerializedName.
 */
package com.melrerex.API.models;

import com.auth0.android.result.Credentials;
import com.google.gson.annotations.SerializedName;

public class SocialSignInData {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String type;

    @SerializedName("id_token")
    private String idToken;

    /**
     * Integer rather than int so it can stay null. create sets it to 1 only when the terms were
     * accepted, and Gson leaves null fields out by default, so tos is then omitted rather than
     * sent as 0.
     */
    @SerializedName("tos")
    private Integer tosAccepted;

    public static SocialSignInData create(Credentials credentials, boolean tosAccepted) {
        SocialSignInData data = new SocialSignInData();
        data.accessToken = credentials.getAccessToken();
        data.type = credentials.getType();
        data.idToken = credentials.getIdToken();
        if (tosAccepted) {
            data.tosAccepted = 1;
        }
        return data;
    }

}
