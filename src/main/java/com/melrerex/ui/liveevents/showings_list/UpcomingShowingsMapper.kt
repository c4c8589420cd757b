/*
 * Rx mapping function for the upcoming tab: it drops events whose type is not Showing and wraps
 * the rest, in order, as Mine items; an empty input gives an empty list.
 */
package com.melrerex.ui.liveevents.showings_list

import com.melrerex.ui.liveevents.LiveEvent
import com.melrerex.ui.liveevents.LiveEventType
import io.reactivex.rxjava3.functions.Function

internal object UpcomingShowingsMapper : Function<List<LiveEvent>, List<LiveShowingAdapterItem>> {

    override fun apply(events: List<LiveEvent>): List<LiveShowingAdapterItem> {
        return events
            .filter { event -> event.type == LiveEventType.Showing }
            .map { event ->
                LiveShowingAdapterItem.Mine(
                    event = event,
                )
            }
    }
}
