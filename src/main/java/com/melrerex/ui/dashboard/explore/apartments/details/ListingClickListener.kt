/*
 * Forwards a clicked listing to the adapter's current listener with null as the second argument,
 * and does nothing while no listener is set.
 */
package com.melrerex.ui.dashboard.explore.apartments.details

import com.melrerex.API.models.Listing

internal class ListingClickListener(private val adapter: ApartmentDetailsAdapter) :
    (Listing) -> Unit {
    override fun invoke(listing: Listing) {
        adapter.listener?.openListingDetails(listing, null)
    }
}
