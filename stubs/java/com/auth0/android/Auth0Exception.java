// Stand-in for com.auth0.android.Auth0Exception (Auth0 Android SDK): a failure of the sign-in service.
package com.auth0.android;

public class Auth0Exception extends RuntimeException {

    public Auth0Exception(String message) {
        super(message);
    }
}
