/*
 * Sealed outcomes: signed in, nothing pending, or an error to show.
 */
package com.melrerex.ui.login

sealed class ForgotPasswordState {
    object SignedIn : ForgotPasswordState()
    object NoEvent : ForgotPasswordState()

    data class ShowErrorToast(
        val error: Throwable,
    ) : ForgotPasswordState()
}
