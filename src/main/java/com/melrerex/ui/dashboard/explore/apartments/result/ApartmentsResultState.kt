/*
 * Models the outcome of an apartment search: either the listings with their total count, or the
 * failure.
 */
package com.melrerex.ui.dashboard.explore.apartments.result

import com.melrerex.API.models.ApartmentListing

sealed class ApartmentsResultState {

    data class Content(
        val apartments: List<ApartmentListing>,
        val total: Int,
    ) : ApartmentsResultState()

    data class Error(val error: Throwable) : ApartmentsResultState()
}
