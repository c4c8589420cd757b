/*
 * Models the apartment details screen as loading, a failure with its error, or loaded details with
 * their list items.
 */
package com.melrerex.ui.dashboard.explore.apartments.details

import com.melrerex.API.models.ApartmentListingDetails

sealed class ApartmentDetailsState {
    object Loading : ApartmentDetailsState()
    data class Error(val error: Throwable) : ApartmentDetailsState()
    data class Content(val apartmentDetails: ApartmentListingDetails, val adapterItems: List<ApartmentDetailsItem>) :
        ApartmentDetailsState()
}
