/*
 * Sealed set of login effects: no effect, an error toast carrying the Throwable, or a text toast.
 */
package com.melrerex.ui.login

sealed class LoginEffect {
    object NoEffect : LoginEffect()

    data class ShowErrorToast(
        val error: Throwable
    ) : LoginEffect()

    data class ShowToast(
        val message: String
    ) : LoginEffect()
}
