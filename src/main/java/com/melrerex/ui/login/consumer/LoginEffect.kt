/*
 * One-off outcomes of the consumer login screen: idle, dismissed, a terms dialog carrying
 * credentials, or an error toast.
 */
package com.melrerex.ui.login.consumer

import com.auth0.android.result.Credentials

sealed class LoginEffect {
    object Idle : LoginEffect()
    object Dismissed : LoginEffect()
    data class ShowTosDialog(val credentials: Credentials) : LoginEffect()
    data class ShowErrorToast(val error: Throwable) : LoginEffect()
}
