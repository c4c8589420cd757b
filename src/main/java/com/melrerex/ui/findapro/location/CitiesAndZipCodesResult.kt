/*
 * Gson deserialization target holding the city and zip code lists that searches filter.
 */
package com.melrerex.ui.findapro.location

import com.google.gson.annotations.SerializedName

data class CitiesAndZipCodesResult(
    @SerializedName("cities")
    val cities: List<String>,
    @SerializedName("zip_codes")
    val zipCodes: List<String>,
)
