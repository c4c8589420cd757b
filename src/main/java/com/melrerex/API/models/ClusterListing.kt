/*
 * Models a map marker as one listing or a group, each giving a position, count and id.
 */
package com.melrerex.API.models

import com.google.android.gms.maps.model.LatLng

sealed class ClusterListing {
    abstract val center: LatLng
    abstract val count: Int
    abstract val id: String

    data class Single(
        val listing: Listing
    ) : ClusterListing() {
        /**
         * Reading center throws when the listing's latLng is null.
         */
        override val center: LatLng get() = listing.latLng!!
        override val count: Int get() = 1
        override val id: String get() = listing.mlsNumber
    }

    data class Clustered(
        val listings: List<Listing>,
        override val center: LatLng
    ) : ClusterListing() {
        override val count: Int get() = listings.size
        /**
         * Joined MLS numbers, e.g. "A1|B2", built once on first access.
         */
        override val id by lazy { listings.joinToString("|") { it.mlsNumber } }
    }
}
