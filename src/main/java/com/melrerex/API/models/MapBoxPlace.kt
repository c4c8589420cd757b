/*
 * Pairs an address string with its LatLng coordinates as a data class.
 */
package com.melrerex.API.models

import com.google.android.gms.maps.model.LatLng

data class MapBoxPlace(val address: String, val latLng: LatLng) {

    /**
     * Yields only the address, replacing the generated form that lists both fields.
     */
    override fun toString(): String {
        return address
    }

}
