/*
 * Listing-selection events: Empty carries no data, while the toggle event carries the affected
 * Listing.
 */
package com.melrerex.ui.cma.new_cma

import com.melrerex.API.models.Listing

sealed class ListingSelectionEvent {
    object Empty : ListingSelectionEvent()
    data class OnListingSelectionToggled(val listing: Listing) : ListingSelectionEvent()
}
