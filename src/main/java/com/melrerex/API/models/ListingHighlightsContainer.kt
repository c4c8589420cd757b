/*
 * Extracts listing highlight strings from a parsed response, treating missing data or highlights
 * as empty, converting each through toDisplayText, trimming it, and dropping any that convert to
 * null.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.toDisplayText

data class ListingHighlightsContainer(
    @SerializedName("data")
    val data: Data?
) {
    data class Data (
        @SerializedName("highlights") val highlights: List<String>?,
    )

    fun toListingHighlights(): List<String> {
        return (data?.highlights ?: emptyList()).mapNotNull { it.toDisplayText()?.trim() }
    }
}
