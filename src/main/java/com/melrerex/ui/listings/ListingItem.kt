/*
 * Models the rows of a listings list: listings, ads, ad placeholders, a loading row and a status
 * filter bar. Each row exposes a stableId built by combining a tag string for its kind with a key.
 */
package com.melrerex.ui.listings

import com.melrerex.hashString
import com.melrerex.hashStringWithLong
import com.melrerex.API.models.Listing
import com.melrerex.ui.listing_details.AdViewContainer

sealed class ListingItem {

    abstract val stableId: Long

    /**
     * The id depends only on listing.id, so toggling selection mode or selection keeps the same
     * row id.
     */
    data class Item(val listing: Listing, val isInSelectionMode: Boolean = false, val isSelected: Boolean = false) : ListingItem() {
        override val stableId = hashStringWithLong("item", listing.id)
        override fun toString() = "Item(listing=$listing, isInSelectionMode=$isInSelectionMode, isSelected=$isSelected)"
    }

    /**
     * Ad and AdPlaceholder are both keyed by position but hash different tags.
     */
    data class Ad(val position: Int, val adView: AdViewContainer?) : ListingItem() {
        override val stableId = hashStringWithLong("ad", position.toLong())
        override fun toString() = "Ad(position=$position, adView=$adView)"
    }

    data class AdPlaceholder(val position: Int) : ListingItem() {
        override val stableId = hashStringWithLong("ad-placeholder", position.toLong())
        override fun toString() = "AdPlaceholder(position=$position)"
    }

    /**
     * LoadingItem and StatusFilters use a fixed id, so two such rows in one list would share an
     * id.
     */
    object LoadingItem : ListingItem() {
        override val stableId = hashString("loading-indicator")
    }

    /**
     * filters is a LinkedHashMap, so its groups keep their insertion order.
     */
    data class StatusFilters(
        val filters: LinkedHashMap<ListingStatusGroup, Int>,
        val selectedFilter: ListingStatusGroup,
        val isForRent: Boolean
    ) : ListingItem() {
        override val stableId = hashString("status-filters")
        override fun toString() = "StatusFilters(filters=$filters, selectedFilter=$selectedFilter, isForRent=$isForRent)"
    }

}
