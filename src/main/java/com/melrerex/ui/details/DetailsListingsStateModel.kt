package com.melrerex.ui.details

import com.melrerex.API.models.Listing

/**
 * These are the UI states handleState maps onto the list/map fragment.
 */
sealed class DetailsListingsStateModel {

    object Loading : DetailsListingsStateModel()

    /**
     * Represents the Content UI state of displaying a [List] of [Listing] items.
     *
     * @property total The total number of listings.
     * @property listings The collected items to display.
     * @property shouldShowLoadingIndicator Whether a loading indicator should be shown.
     */
    data class Content(
        val total: Int,
        val listings: List<Listing>,
        val shouldShowLoadingIndicator: Boolean
    ) : DetailsListingsStateModel()

    /**
     * This state carries the failure, which is passed unchanged to showError.
     */
    data class Error(val error: Throwable) : DetailsListingsStateModel()
    
}
