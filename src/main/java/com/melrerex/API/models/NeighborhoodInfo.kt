/*
 * Models a neighborhood payload as nested data classes: an outer record with optional Tabs, whose
 * seven nullable slots each hold a TabDetails.
 */
package com.melrerex.API.models

import android.net.Uri

data class NeighborhoodInfo(
    val harid: String,
    val show: Boolean,
    val status: String,
    val tabs: Tabs?
) {
    data class Tabs(
        val city: TabDetails?,
        val gma: TabDetails?,
        val highrise: TabDetails?,
        val mpc: TabDetails?,
        val neighborhood: TabDetails?,
        val subdivision: TabDetails?,
        val zip: TabDetails?
    ) {
        /**
         * Only disclaimer has a default, so a caller that omits it must pass the later highlights
         * and detailItems by name.
         */
        data class TabDetails(
            val title: String,
            val avgRating: Float,
            val totalReviews: Int,
            val description: String,
            val mediaType: String,
            val mediaUrl: Uri?,
            val detailUrl: Uri?,
            val tagLine: String,
            val mapAttribution: String,
            val disclaimer: String = "",
            val highlights: List<String>,
            val detailItems: List<ListingDetailsItem>
        )
    }
}
