/*
 * Turns a search response parsed by Gson into a SearchResponse. The active listings and the sold,
 * withdrawn, expire and terminate groups each pass their ListingContainer entries through
 * toListing, and any null result is dropped. Each status group keeps its own start, stop and
 * total. The top-level paging numbers and region id are copied unchanged. Coordinate string arrays
 * become LatLng points.
 */
package com.melrerex.API.response

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingContainer

data class SearchResponseContainer(
    @SerializedName("listings") val activeListings: List<ListingContainer>?,
    @SerializedName("sold") val sold: InnerContainer?,
    @SerializedName("withdrawn") val withdrawn: InnerContainer?,
    @SerializedName("expire") val expired: InnerContainer?,
    @SerializedName("terminate") val terminated: InnerContainer?,
    @SerializedName("start") val start: Int,
    @SerializedName("stop") val stop: Int,
    @SerializedName("total") val total: Int,
    @SerializedName("regionid") val regionId: Int,
    @SerializedName("points") val points: List<Array<String>>?
) {
    /**
     * A missing listings array gives an empty list, not null. Each null from toListing is dropped,
     * so the result can hold fewer entries than the JSON array did.
     */
    fun toSearchResponse(): SearchResponse {
        val listings = mutableListOf<Listing>()

        activeListings?.forEach { listingContainer ->
            val listing = listingContainer.toListing()
            listing?.let { listings.add(listing) }
        }

        // A status group missing from the JSON stays null in the result, while missing listings or
        // points become empty lists.
        val innerSold = sold?.toInner()
        val innerWithdrawn = withdrawn?.toInner()
        val innerExpired = expired?.toInner()
        val innerTerminated = terminated?.toInner()

        // Each point is a [latitude, longitude] pair of strings; unparsable pairs are skipped.
        val mapPoints = mutableListOf<LatLng>()
        points?.forEach {
            // getOrNull guards short arrays: ["43.6"] gives a null longitude, so that point is
            // skipped. Elements past index 1 are ignored, and a non-numeric string like "abc" also
            // gives null.
            val latitude = it.getOrNull(0)?.toDoubleOrNull()
            val longitude = it.getOrNull(1)?.toDoubleOrNull()
            val latLng = if (latitude == null || longitude == null) {
                null
            } else {
                LatLng(latitude, longitude)
            }

            latLng?.let { mapPoints.add(latLng) }
        }

        // The arguments are positional, so their order must match SearchResponse's constructor.
        return SearchResponse(
            listings,
            innerSold,
            innerWithdrawn,
            innerExpired,
            innerTerminated,
            start,
            stop,
            total,
            regionId,
            mapPoints
        )
    }

    /**
     * Holds one status group's listings together with that group's own paging range and total.
     */
    data class InnerContainer(
        @SerializedName("listings") val listings: List<ListingContainer>?,
        @SerializedName("start") val start: Int,
        @SerializedName("stop") val stop: Int,
        @SerializedName("total") val total: Int
    ) {
        /**
         * A null listings array gives an Inner with an empty list, and each null from toListing is
         * dropped, as with the active listings.
         */
        fun toInner(): SearchResponse.Inner {
            val parsedListings = mutableListOf<Listing>()

            listings?.forEach { listingContainer ->
                val listing = listingContainer.toListing()
                listing?.let { parsedListings.add(listing) }
            }

            return SearchResponse.Inner(parsedListings, start, stop, total)
        }
    }
}
