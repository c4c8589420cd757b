package com.melrerex.ui.dashboard.favorites.notinterested

import com.melrerex.API.models.Listing

/**
 * Each state maps to one call on the inner list-map view model: showLoading, setData or showError.
 */
sealed class NotInterestedStateModel {
    object Loading : NotInterestedStateModel()

    data class Content(
        val total: Int,
        val listings: List<Listing>,
    ) : NotInterestedStateModel()

    data class Error(
        val error: Throwable,
    ) : NotInterestedStateModel()
}
