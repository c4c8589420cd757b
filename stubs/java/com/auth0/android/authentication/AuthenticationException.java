// Stand-in for com.auth0.android.authentication.AuthenticationException (Auth0 Android SDK):
// a sign-in that did not end with the user's tokens, with its error code and description.
package com.auth0.android.authentication;

import com.auth0.android.Auth0Exception;

public final class AuthenticationException extends Auth0Exception {

    private final String code;

    public AuthenticationException(String code, String description) {
        super(description);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return getMessage();
    }
}
