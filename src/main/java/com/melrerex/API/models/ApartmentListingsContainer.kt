/*
 * Maps the Gson page response to ApartmentListings, converting each entry and treating a null list
 * as empty and a null total as 0.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class ApartmentListingsContainer(
    @SerializedName("listings") var listingContainers: List<ApartmentListingContainer>?,
    @SerializedName("total") val total: Int?,
) {
    fun toApartmentListings(): ApartmentListings {
        return ApartmentListings(
            (listingContainers ?: emptyList()).map { it.toApartmentListing() },
            total ?: 0)
    }
}
