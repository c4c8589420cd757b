package com.melrerex.ui.login

/**
 * Request states. ShowErrorToast carries the failure to report.
 */
sealed class ForgotPasswordState {
    object Idle : ForgotPasswordState()
    object Loading : ForgotPasswordState()

    data class ShowErrorToast(
        val error: Throwable,
    ) : ForgotPasswordState()
}
