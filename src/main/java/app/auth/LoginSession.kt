/*
 * Pairs a user profile with the credentials from one login.
 */
package app.auth

import com.auth0.android.result.Credentials

internal class LoginSession(
    val profile: UserProfile,
    val credentials: Credentials,
)
