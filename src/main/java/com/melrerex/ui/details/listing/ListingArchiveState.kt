/*
 * Models loading, failure and loaded states for a listing archive; the loaded state may carry a
 * null link.
 */
package com.melrerex.ui.details.listing

import com.melrerex.API.models.ListingAgentView
import com.melrerex.API.models.ListingArchive

sealed class ListingArchiveState {
    data class Error(val error: Throwable) : ListingArchiveState()

    data class Content(
        val listingArchive: ListingArchive,
        val matrixLink: ListingAgentView.Link?,
    ) : ListingArchiveState()

    object Loading : ListingArchiveState()
}
