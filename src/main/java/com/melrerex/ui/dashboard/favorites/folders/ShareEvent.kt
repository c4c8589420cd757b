/*
 * Sharing outcomes for a screen: show or hide progress, an error with a fallback message, or a
 * shared URL.
 */
package com.melrerex.ui.dashboard.favorites.folders

sealed class ShareEvent {
    object ShowProgress : ShareEvent()

    object HideProgress : ShareEvent()

    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) : ShareEvent()

    data class OnSharingSucceeded(val urlString: String) : ShareEvent()
}
