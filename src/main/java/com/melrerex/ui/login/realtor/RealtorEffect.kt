/*
 * One-off realtor login outcomes: success, idle, or an error toast with its cause.
 */
package com.melrerex.ui.login.realtor

sealed class RealtorEffect {
    object Success : RealtorEffect()
    object Idle : RealtorEffect()
    data class ShowErrorToast(val error: Throwable) : RealtorEffect()
}
