/*
 * Sealed set of details-screen events: an error toast with a fallback message resource, dismissal,
 * or refresh.
 */
package com.melrerex.ui.details

sealed class DetailsToastEvent {
    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) :
        DetailsToastEvent()

    object Dismiss : DetailsToastEvent()
    object Refresh : DetailsToastEvent()
}
