/*
 * Gson-mapped named group of result items, where either field may be null.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class FoursquareResultGroupContainer
(
    @SerializedName("name")  val name: String?,
    @SerializedName("items") val items: List<FoursquareResultItemContainer>?
)
