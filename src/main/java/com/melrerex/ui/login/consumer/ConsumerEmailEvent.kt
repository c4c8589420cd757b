/*
 * Closed set of one-shot login outcomes: idle, advance, terms dialog carrying credentials, or an
 * error toast.
 */
package com.melrerex.ui.login.consumer

import com.auth0.android.result.Credentials

sealed class ConsumerEmailEvent {
    object Idle : ConsumerEmailEvent()
    object NavigateNext : ConsumerEmailEvent()
    data class ShowTosDialog(val credentials: Credentials) : ConsumerEmailEvent()
    data class ShowErrorToast(val error: Throwable) : ConsumerEmailEvent()
}
