/*
 * Turns a two-number gps list into a LatLng, and any other size or null gives null.
 */
package com.melrerex.API.response

import com.google.android.gms.maps.model.LatLng

data class NetworkLocationResponse(
    val gps: List<Double>?,
    val zipCode: String?
) {
    fun toLatLng(): LatLng? = if (gps?.size == 2) {
        LatLng(gps[0], gps[1])
    } else {
        null
    }
}
