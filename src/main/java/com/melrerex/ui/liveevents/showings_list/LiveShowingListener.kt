/*
 * Callbacks the adapter calls when a row is tapped, one for each row kind.
 */
package com.melrerex.ui.liveevents.showings_list

import com.melrerex.ui.liveevents.LiveEvent
import com.melrerex.ui.liveevents.MyListingShowing

interface LiveShowingListener {
    fun onShowingClicked(showing: MyListingShowing)

    fun onEventClicked(event: LiveEvent)
}
