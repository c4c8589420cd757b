/*
 * A closed set of outcomes for the new-CMA flow: nothing, a toast or an error toast with a
 * fallback string resource, a picked listing, or several listings to pick from.
 */
package com.melrerex.ui.cma.new_cma

import com.melrerex.API.models.Listing

sealed class NewCmaEvent {
    object Empty : NewCmaEvent()
    data class ShowToast(val defaultMessageResId: Int) : NewCmaEvent()
    data class ReturnWithListing(val listing: Listing) : NewCmaEvent()
    data class ShowListingsSelectionDialog(val listings: List<Listing>) : NewCmaEvent()
    data class ShowErrorToast(
        val error: Throwable,
        val defaultMessageResId: Int
    ) : NewCmaEvent()
}
