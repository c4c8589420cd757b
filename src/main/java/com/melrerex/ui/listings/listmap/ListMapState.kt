/*
 * Represents the list-map screen as loading, as loaded content with listings and adapter items, or
 * as a failure.
 */
package com.melrerex.ui.listings.listmap

import com.melrerex.API.models.Listing
import com.melrerex.ui.listings.ListingItem

sealed class ListMapState {
    object Loading: ListMapState()
    data class Content(val totalCount: Int?, val listings: List<Listing>, val adapterItems: List<ListingItem>): ListMapState()
    data class Error(val error: Throwable): ListMapState()
}
