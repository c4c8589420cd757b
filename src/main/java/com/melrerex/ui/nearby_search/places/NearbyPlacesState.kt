/*
 * The nearby place list is either loading, failed with a throwable, or showing a list of venues.
 */
package com.melrerex.ui.nearby_search.places

import com.melrerex.API.models.FoursquareVenue

sealed class NearbyPlacesState {

    object Loading : NearbyPlacesState()

    data class Error(val error: Throwable) : NearbyPlacesState()

    data class Content(val items: List<FoursquareVenue>) : NearbyPlacesState()
}
