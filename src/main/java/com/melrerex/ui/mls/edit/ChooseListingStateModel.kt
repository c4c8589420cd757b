/*
 * The three states of the listing load: Loading, Content holding a total and the listings, or
 * Error with its Throwable.
 */
package com.melrerex.ui.mls.edit

import com.melrerex.API.models.Listing

sealed class ChooseListingStateModel {
    object Loading : ChooseListingStateModel()

    data class Content(
        val total: Int,
        val listings: List<Listing>,
    ) : ChooseListingStateModel()

    data class Error(
        val error: Throwable,
    ) : ChooseListingStateModel()
}
