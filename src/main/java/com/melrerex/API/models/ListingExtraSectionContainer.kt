/*
 * Gson shape of one extra details section; JSON name maps to label, and disclaimer may be null.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class ListingExtraSectionContainer(
    @SerializedName("name")
    val label: String?,
    @SerializedName("data")
    val data: List<LinkedHashMap<String, String>>,
    @SerializedName("disclaimer")
    val disclaimer: String?,
)
