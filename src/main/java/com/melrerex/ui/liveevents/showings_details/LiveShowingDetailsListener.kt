/*
 * Actions raised from the live showing detail rows, each given either one clickable data value or
 * the whole event details; the details fragment implements these and passes itself to its list
 * adapter.
 */
package com.melrerex.ui.liveevents.showings_details

import com.melrerex.ui.liveevents.LiveEventDetails

interface LiveShowingDetailsListener {
    fun onDataValueClicked(dataValue: LiveShowingDetailsItem.ClickableDataValue)
    fun onAgentClicked(liveEventDetails: LiveEventDetails)
    fun onJoinRequested(liveEventDetails: LiveEventDetails)
    fun onWatchLive(liveEventDetails: LiveEventDetails)
    fun onListingClicked(liveEventDetails: LiveEventDetails)
    fun onOpenLinks(liveEventDetails: LiveEventDetails)
}
