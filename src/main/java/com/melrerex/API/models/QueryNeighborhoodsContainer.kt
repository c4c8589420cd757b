/*
 * Wraps the neighborhoods array decoded from JSON and converts it to domain objects, treating a
 * missing array as empty and dropping entries that convert to null.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class QueryNeighborhoodsContainer(
    @SerializedName("neighborhoods")
    val neighborhoods: List<QueryNeighborhoodContainer>?,
) {
    fun toQueryNeighborhoods(): List<QueryNeighborhood> {
        return (neighborhoods ?: emptyList()).mapNotNull { it.toQueryNeighborhood() }
    }
}
