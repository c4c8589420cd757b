/*
 * Events for the account screen: an empty event or an error toast carrying a fallback message
 * resource.
 */
package com.melrerex.ui.dashboard.account

sealed class AccountEvent {
    object Empty : AccountEvent()

    data class ShowErrorToast(
        val error: Throwable,
        val defaultMessageResId: Int,
    ) : AccountEvent()
}
