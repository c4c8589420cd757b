/*
 * Screen state for listing details: still loading, failed with its cause, or loaded with the
 * listing and the rows built for it.
 */
package com.melrerex.ui.details.listing

import com.melrerex.API.models.ListingDetails
import com.melrerex.ui.details.adapter.DetailItems

sealed class DetailsState {
    object Loading : DetailsState()

    data class Error(val error: Throwable) : DetailsState()

    data class Content(
        val listingDetails: ListingDetails,
        val adapterItems: List<DetailItems>
    ) : DetailsState()
}
