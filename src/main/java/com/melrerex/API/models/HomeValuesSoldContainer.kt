/*
 * Turns a parsed sold-listings response into Listing objects, treating a missing list as empty and
 * dropping entries whose toListing returns null.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class HomeValuesSoldContainer (
    @SerializedName("listings")
    var listings: List<ListingContainer>? = null,
) {
    fun toListings(): List<Listing> {
        return (listings ?: emptyList()).mapNotNull { it.toListing() }
    }
}
