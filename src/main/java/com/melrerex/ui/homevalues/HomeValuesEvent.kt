/*
 * Sealed set of events for the home-values UI: error toasts with a fallback message resource,
 * opening a listing, home value or nearby search, dismissing and retrying.
 */
package com.melrerex.ui.homevalues

import com.google.android.gms.maps.model.LatLng

sealed class HomeValuesEvent {
    data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) :
        HomeValuesEvent()

    data class OpenListing(val mlsNumber: String, val isLikeSold: Boolean?) : HomeValuesEvent()
    data class OpenHomeValue(val id: Int?) : HomeValuesEvent()

    data class OpenNearbyHomeValues(val latLng: LatLng) : HomeValuesEvent()

    object Dismiss : HomeValuesEvent()
    object Retry : HomeValuesEvent()
}
