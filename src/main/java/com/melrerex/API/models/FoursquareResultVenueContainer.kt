/*
 * Gson model for a venue, with a converter into the app's venue type that drops entries without
 * usable coordinates.
 */
package com.melrerex.API.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class FoursquareResultVenueContainer(@SerializedName("id") val id: String,
                                          @SerializedName("name") val name: String?,
                                          @SerializedName("location") val location: FoursquareResultVenueLocationContainer?) {

    fun toFoursquareVenue(): FoursquareVenue? {
        // Returns null when location is missing or both coordinates are exactly 0.0; lat 0.0 with
        // lng 12.5 is still kept.
        return if (location == null || (location.latitude == 0.0 && location.longitude == 0.0)) null else FoursquareVenue(
            id, name, location?.address, location?.city, location?.state, location?.zipCode,
            LatLng(location!!.latitude, location.longitude))
    }
}
