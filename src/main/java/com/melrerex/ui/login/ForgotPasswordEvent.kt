package com.melrerex.ui.login

/**
 * One-off outcomes: an error, a message to show, or NoEvent.
 */
sealed class ForgotPasswordEvent {
    object NoEvent : ForgotPasswordEvent()

    data class ShowErrorToast(
        val error: Throwable,
    ) : ForgotPasswordEvent()

    data class ShowToast(
        val message: String,
    ) : ForgotPasswordEvent()
}
