/*
 * Wraps a page of nearby-home results from the API and exposes them converted to NearbyHomeValue.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class NearbyHomeValuesContainer(
    @SerializedName("total")
    val total: Int?,

    @SerializedName("result")
    val results: List<NearbyHomeValueContainer>?,
) {
    /**
     * Recomputed on every read, and a null result list yields an empty list.
     */
    val nearbyHomeValues: List<NearbyHomeValue>
        get() = (results ?: emptyList()).map { nearbyHomeValueContainer ->
            nearbyHomeValueContainer.toNearbyHomeValue()
        }
}
