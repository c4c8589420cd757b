/*
 * Sealed set of showings-details effects: none, an error toast with a fallback string resource, or
 * opening streaming for one event.
 */
package com.melrerex.ui.liveevents.showings_details

import androidx.annotation.StringRes
import com.melrerex.ui.liveevents.LiveEventDetails

sealed class ShowingsDetailsEffect {

    /**
     * A single shared instance with no data.
     */
    object Idle : ShowingsDetailsEffect()

    data class ShowErrorToast(
        val error: Throwable,
        @StringRes val defaultMessageResId: Int,
    ) : ShowingsDetailsEffect()

    data class OpenStreamingScreen(val liveEventDetails: LiveEventDetails) : ShowingsDetailsEffect()
}
