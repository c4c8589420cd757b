/*
 * Sealed screen state for listing details. It is Loading, or Error carrying the throwable, or
 * Content. Content bundles the fetched details with display flags, an optional chat status and
 * ready-made adapter items.
 */
package com.melrerex.ui.details.listing

import com.melrerex.API.models.ChatStatusExtended
import com.melrerex.API.models.ListingDetails
import com.melrerex.ui.details.adapter.DetailItems

sealed class ListingDetailsState {
    object Loading : ListingDetailsState()
    data class Error(val error: Throwable) : ListingDetailsState()
    data class Content(
        val listingDetails: ListingDetails,
        val showMlsBar: Boolean,
        val isSameAgentListing: Boolean,
        val chatStatus: ChatStatusExtended?,
        val isPresentedBy: Boolean,
        val canQuickEditListing: Boolean,
        val canEditListing: Boolean,
        val adapterItems: List<DetailItems>
    ) : ListingDetailsState()
}
