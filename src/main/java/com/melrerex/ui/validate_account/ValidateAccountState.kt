/*
 * Sealed set of screen states: loading, idle, an error paired with a fallback string resource, or
 * success carrying email, message and a login-screen flag.
 */
package com.melrerex.ui.validate_account

import androidx.annotation.StringRes

sealed class ValidateAccountState {
    object Loading : ValidateAccountState()
    object Idle : ValidateAccountState()

    data class ShowErrorToast(
        val error: Throwable,
        @StringRes val defaultMessageResId: Int
    ) : ValidateAccountState()

    data class OnSuccess(
        val email: String,
        val message: String,
        val openLoginScreen: Boolean
    ) : ValidateAccountState()
}
