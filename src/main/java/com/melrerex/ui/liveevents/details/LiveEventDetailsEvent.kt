/*
 * Actions for the live event details screen: open streaming for given details, show an error toast
 * with a default message resource, or do nothing.
 */
package com.melrerex.ui.liveevents.details

import androidx.annotation.StringRes
import com.melrerex.ui.liveevents.LiveEventDetails

sealed class LiveEventDetailsEvent {
    data class OpenStreamingScreen(val liveEventDetails: LiveEventDetails) : LiveEventDetailsEvent()
    data class ShowErrorToast(
        val error: Throwable,
        @StringRes val defaultMessageResId: Int
    ) : LiveEventDetailsEvent()
    object NoAction : LiveEventDetailsEvent()
}
