/*
 * Rx mapping function that wraps every MyListingShowing as an Other item, in the same order and
 * without filtering; an empty list gives an empty list.
 */
package com.melrerex.ui.liveevents.showings_list

import com.melrerex.ui.liveevents.MyListingShowing
import io.reactivex.rxjava3.functions.Function

internal object MyListingsMapper : Function<List<MyListingShowing>, List<LiveShowingAdapterItem>> {

    override fun apply(events: List<MyListingShowing>): List<LiveShowingAdapterItem> {
        return events
            .map {
                LiveShowingAdapterItem.Other(
                    myListingShowing = it,
                )
            }
    }
}
