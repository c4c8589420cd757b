/*
 * Wraps a list response whose data may be null, in which case both converters treat it as empty.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class AbaRequestsContainer(
    @SerializedName("status")
    val status: String,

    @SerializedName("data")
    val data: List<AbaRequestContainer>?
) {
    fun toAbaRequests(): List<AbaRequest> {
        return (data ?: emptyList()).map { it.toAbaRequest() }
    }

    fun toFirstAbaRequest(): AbaRequest? {
        // Converts every element before taking the first; returns null when the list is empty.
        return (data ?: emptyList()).map { it.toAbaRequest() }.firstOrNull()
    }
}
