/*
 * Represents either one NearbyHomeValue or a group of them drawn at a caller-given center, so
 * callers can read center, id and count without checking which case they hold.
 */
package com.melrerex.API.models

import com.google.android.gms.maps.model.LatLng

sealed class ClusteredNearbyHomeValue {
    abstract val center: LatLng
    abstract val id: String
    abstract val count: Int

    data class Single(val nearbyHomeValue: NearbyHomeValue) : ClusteredNearbyHomeValue() {
        override val center: LatLng
            get() = nearbyHomeValue.latLng

        override val id: String
            get() = nearbyHomeValue.id.toString()

        override val count: Int
            get() = 1
    }

    data class Clustered(
        val nearbyHomeValues: List<NearbyHomeValue>,
        override val center: LatLng
    ) : ClusteredNearbyHomeValue() {
        /**
         * Joins member ids with pipes, e.g. ids 4 and 9 give "4|9"; it is built once, on first
         * read.
         */
        override val id: String by lazy {
            nearbyHomeValues.joinToString("|") { it.id.toString() }
        }
        override val count: Int
            get() = nearbyHomeValues.size

    }
}
