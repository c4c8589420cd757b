package com.melrerex.ui.multiselect.agentfullreport

import com.melrerex.ui.multiselect.MultiSelectListing

/**
 * Callbacks a list item uses to request one listing's report or toggle it.
 */
interface MultiSelectListingListener {
    fun onReportRequested(listing: MultiSelectListing)
    fun onListingToggled(listing: MultiSelectListing)
}
