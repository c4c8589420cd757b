/*
 * Lists one-off events the listings screen can emit. Each event carries the listing, share URL, or
 * error with fallback message resource it needs; ClearEvent and NoOpEvent carry nothing.
 */
package com.melrerex.ui.listings.listmap

import com.melrerex.API.models.Listing

sealed class ListingsEvent {
    data class ShowNotInterestedConfirmationDialog(val listing: Listing) : ListingsEvent()
    data class OpenFavoriteFoldersManagement(val listing: Listing) : ListingsEvent()
    data class OpenShareListings(val urlString: String) : ListingsEvent()
    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) : ListingsEvent()
    object ClearEvent : ListingsEvent()
    object NoOpEvent : ListingsEvent()
}
