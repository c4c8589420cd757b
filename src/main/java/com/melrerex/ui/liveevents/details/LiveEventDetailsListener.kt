package com.melrerex.ui.liveevents.details

import com.melrerex.ui.liveevents.LiveEventDetails

/**
 * Callbacks from the details list to its host. LiveEventDetailsFragment implements them and passes
 * itself to LiveEventDetailsAdapter, so adapter rows can trigger navigation.
 */
interface LiveEventDetailsListener {

    /**
     * Open listing details for the specified [liveEventDetails].
     */
    fun openListing(liveEventDetails: LiveEventDetails)

    /**
     * Open the URI of the data value specified by [dataValue].
     */
    fun openDataValueLink(dataValue: LiveEventDetailsItem.ClickableDataValue)

    /**
     * Open an action view to share the event URI.
     */
    fun openEventUri(liveEventDetails: LiveEventDetails)

    /**
     * Open the video player for the specified [liveEventDetails].
     */
    fun openPlayer(liveEventDetails: LiveEventDetails)

    /**
     * Indicate that the user intends to join the specified [liveEventDetails].
     */
    fun onJoinEvent(liveEventDetails: LiveEventDetails)
}
