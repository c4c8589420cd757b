/*
 * One-time events for the list screen: Idle as the cleared state, an error toast, or a shared URL.
 */
package com.melrerex.ui.dashboard.favorites.list

sealed class ListEvent {
    object Idle : ListEvent()

    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) : ListEvent()

    data class OnSharingSucceeded(val urlString: String) : ListEvent()
}
