/*
 * Listing events: open favorite-folder management, show an error toast with a fallback message
 * resource, or none.
 */
package com.melrerex.ui.agent_branded.customer

import com.melrerex.API.models.Listing

sealed class ListingEvent {
    data class OpenFavoriteFoldersManagement(val listing: Listing): ListingEvent()
    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) : ListingEvent()
    object ListingEventEmpty: ListingEvent()
}
