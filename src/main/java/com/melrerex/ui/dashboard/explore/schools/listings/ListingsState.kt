/*
 * Models a listings screen as idle, loaded content with a total, listings and adapter rows, or a
 * failure.
 */
package com.melrerex.ui.dashboard.explore.schools.listings

import com.melrerex.API.models.Listing
import com.melrerex.ui.listings.ListingItem

sealed class ListingsState {

    object Idle : ListingsState()
    data class Content(
        val total: Int,
        val listings: List<Listing>,
        val adapterItems: List<ListingItem>,
    ) : ListingsState()

    data class Error(val error: Throwable) : ListingsState()
}
