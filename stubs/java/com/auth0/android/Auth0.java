// Stand-in for com.auth0.android.Auth0 (Auth0 Android SDK): the account of the sign-in service.
// Auth0 is a sign-in service that cannot be reached here; see provider/WebAuthProvider.
package com.auth0.android;

import android.content.Context;

public class Auth0 {

    public Auth0(Context context) {
    }
}
