/*
 * Wraps a JSON results list and converts every entry, treating a missing list as empty.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class RecommendationNeighborhoodsContainer(
    @SerializedName("results") val results: List<RecommendationNeighborhoodContainer>?
) {
    fun toRecommendationNeighborhoods() =
        (results ?: emptyList()).map { it.toRecommendationNeighborhood() }
}
