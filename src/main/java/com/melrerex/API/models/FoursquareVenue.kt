/*
 * App-level venue with guaranteed coordinates, built by toFoursquareVenue, plus a one-line display
 * address.
 */
package com.melrerex.API.models

import com.google.android.gms.maps.model.LatLng

data class FoursquareVenue(val id: String,
                           val name: String?,
                           val address: String?,
                           val city: String?,
                           val state: String?,
                           val zipCode: String?,
                           val latLng: LatLng) {

    /**
     * Skips null parts, e.g. "1 Main", null, "TX", "77002" gives "1 Main, TX 77002"; all null
     * gives "".
     */
    val fullAddress: String get() = listOfNotNull(address, city, state).joinToString().plus(" ${zipCode ?: ""}").trim()
}
