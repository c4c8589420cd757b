// Stand-in for com.auth0.android.provider.WebAuthProvider (Auth0 Android SDK). The real provider
// opens the sign-in page of the chosen connection (Google, Facebook, ...) in a browser and hands
// back the signed-in user's tokens; neither the page nor a browser can be had here. The account
// that signs in is the one named by the setting auth0.email (a system property, like api.host):
// its tokens carry that email, and the API server decides (POST /user/socialv2) whether it lets
// the user in. Without the setting the sign-in is cancelled, as when the user closes the page.
package com.auth0.android.provider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;
import com.auth0.android.result.Credentials;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.UUID;

public final class WebAuthProvider {

    private WebAuthProvider() {
    }

    public static Builder login(Auth0 account) {
        return new Builder();
    }

    public static final class Builder {
        private String scope = "openid profile email";
        private String connection;

        Builder() {
        }

        public Builder withScope(String scope) {
            this.scope = scope;
            return this;
        }

        public Builder withScheme(String scheme) {
            return this;
        }

        public Builder withAudience(String audience) {
            return this;
        }

        public Builder withConnection(String connection) {
            this.connection = connection;
            return this;
        }

        public void start(Context context, Callback<Credentials, AuthenticationException> callback) {
            String email = System.getProperty("auth0.email", "");
            new Handler(Looper.getMainLooper()).post(() -> {
                if (email.isEmpty()) {
                    callback.onFailure(new AuthenticationException("a0.authentication_canceled", "The user closed the sign-in page."));
                } else {
                    callback.onSuccess(new Credentials(idToken(email), UUID.randomUUID().toString(), "Bearer", null,
                            new Date(System.currentTimeMillis() + 3600_000L), scope));
                }
            });
        }

        /** An unsigned JWT naming the account (its payload as Auth0's id tokens carry it). */
        private String idToken(String email) {
            // the profile's names are the email's words before the @ (jane.doe@ -> Jane, Doe), as the API server reads them
            String[] names = email.substring(0, Math.max(0, email.indexOf('@'))).split("[._]", 2);
            String given = word(names[0]), family = names.length > 1 ? word(names[1]) : "";
            String payload = "{\"sub\":\"" + connection + "|" + email + "\",\"email\":\"" + email + "\",\"name\":\"" + (given + " " + family).trim()
                    + "\",\"given_name\":\"" + given + "\",\"family_name\":\"" + family + "\"}";
            int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
            return Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                    + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), flags) + ".";
        }

        private static String word(String text) {
            return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
        }
    }
}
