/*
 * Turns a parsed caption and value pair into ListingTaxData, with null fields becoming empty
 * strings.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class ListingTaxDataContainer(
    @SerializedName("caption") val label: String?,
    @SerializedName("value") val value: String?
) {

    fun toListingTaxData() = ListingTaxData(label ?: "", value ?: "")
}
