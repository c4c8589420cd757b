/*
 * Login outcome states: Idle until a result arrives, Success, or an error to show as a toast.
 */
package com.melrerex.ui.login.consumer

sealed class ConsumerEmailState {

    object Success : ConsumerEmailState()

    data class ShowErrorToast(val error: Throwable) : ConsumerEmailState()

    object Idle : ConsumerEmailState()
}
