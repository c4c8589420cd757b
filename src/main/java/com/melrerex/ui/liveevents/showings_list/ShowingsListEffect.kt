/*
 * One-off effects for the showings list: an error toast with a throwable and message resource id,
 * opening a live event, or a data-less Initial.
 */
package com.melrerex.ui.liveevents.showings_list

import com.melrerex.ui.liveevents.LiveEventDetails

sealed class ShowingsListEffect {
    data class ShowErrorToast(
        val error: Throwable,
        val defaultMessageResId: Int,
    ) : ShowingsListEffect()

    data class OpenLiveEvent(val liveEventDetails: LiveEventDetails) : ShowingsListEffect()

    object Initial : ShowingsListEffect()
}
