// Stand-in for com.auth0.android.result.Credentials (Auth0 Android SDK): the tokens a sign-in
// hands the app, which SocialSignInData passes on to the API server.
package com.auth0.android.result;

import java.util.Date;

/**
 * Holds the six values given to the constructor and returns each unchanged from its getter.
 */
public class Credentials {

    private final String idToken;
    private final String accessToken;
    private final String type;
    private final String refreshToken;
    private final Date expiresAt;
    private final String scope;

    public Credentials(String idToken, String accessToken, String type, String refreshToken, Date expiresAt, String scope) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.type = type;
        this.refreshToken = refreshToken;
        this.expiresAt = expiresAt;
        this.scope = scope;
    }

    public final String getIdToken() {
        return idToken;
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final String getType() {
        return type;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }

    public final Date getExpiresAt() {
        return expiresAt;
    }

    public final String getScope() {
        return scope;
    }
}
