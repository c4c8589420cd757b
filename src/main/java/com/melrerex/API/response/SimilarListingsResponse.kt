/*
 * Converts similar-listings JSON parsed by Gson into SimilarListings. The lease group is read from
 * the "rent" key, and each group turns its ListingContainer entries into Listing values through
 * toListing, dropping nulls.
 */
package com.melrerex.API.response

import com.google.gson.annotations.SerializedName
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingContainer

data class SimilarListingsResponse(
    @SerializedName("sale") var sale: Container? = null,
    @SerializedName("rent") var lease: Container? = null,
    @SerializedName("sold") var sold: Container? = null
) {
    data class Container(
        @SerializedName("listings") var listings: List<ListingContainer>? = null
    ) {
        fun toListings(): List<Listing> {
            // A null listings array gives an empty list, so the result is never null.
            return listings?.mapNotNull { it.toListing() }?.toMutableList() ?: mutableListOf()
        }
    }

    /**
     * Any group missing from the JSON becomes an empty list, so isEmpty on the result is true when
     * all three groups are absent.
     */
    fun toSimilarListings(): SimilarListings {
        return SimilarListings(
            sale?.toListings() ?: emptyList(),
            lease?.toListings() ?: emptyList(),
            sold?.toListings() ?: emptyList()
        )
    }
}
