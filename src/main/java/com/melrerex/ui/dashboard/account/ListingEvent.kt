/*
 * One-off actions a listing screen can request: nothing, an error toast with a fallback message,
 * or folder management for a listing.
 */
package com.melrerex.ui.dashboard.account

import androidx.annotation.StringRes
import com.melrerex.API.models.Listing

sealed class ListingEvent {
    /**
     * A no-op event.
     */
    object NoOpEvent : ListingEvent()
    data class ShowErrorToast(val error: Throwable, @StringRes val defaultMessageResId: Int) :
        ListingEvent()

    data class OpenFavoriteFoldersManagement(val listing: Listing) : ListingEvent()
}
