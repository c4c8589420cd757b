/*
 * Defines a closed set of events for the listings list and map screen, some carrying the affected
 * listing or an error with a fallback resource id.
 */
package com.melrerex.ui.listings

import com.melrerex.API.models.Listing

sealed class ListMapEvent {

    object Refresh : ListMapEvent()

    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) :
        ListMapEvent()

    object Dismiss : ListMapEvent()

    data class ShowNotInterestedConfirmationDialog(val listing: Listing) : ListMapEvent()

   data class OpenFavoriteFoldersManagement(val listing: Listing):ListMapEvent()

}
