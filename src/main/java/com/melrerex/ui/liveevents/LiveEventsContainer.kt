/*
 * Holds the Gson-parsed events list and turns it into LiveEvent values, dropping entries that
 * convert to null.
 */
package com.melrerex.ui.liveevents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LiveEventsContainer(
    @SerializedName("events")
    var events: List<LiveEventContainer>?
) {
    fun toLiveEventsList(): List<LiveEvent> = events.orEmpty().mapNotNull {
        it.toLiveEvent()
    }
}
