/*
 * Mirrors the JSON shape of one high-rise record, with Gson filling every field as a nullable
 * string. It then converts the record into the typed HighRiseResult. Parsing is lenient, so bad or
 * missing values fall back to defaults instead of failing.
 */
package com.melrerex.API.models

import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.melrerex.toDisplayText
import com.melrerex.toUriOrNull

data class HighRiseResultContainer(
    @SerializedName("address") val address: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("floors") val floors: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("latitude") val latitude: String?,
    @SerializedName("longitude") val longitude: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("pent_houses") val pentHouses: String?,
    @SerializedName("photo") val photoUrlString: String?,
    @SerializedName("units") val units: String?,
    @SerializedName("year_built") val yearBuilt: String?,
    @SerializedName("url") val urlString: String?
) {

    /**
     * Numbers that are null or don't parse become 0: floors "12" gives 12, but "12a" gives 0. A
     * missing or unparseable latitude or longitude becomes 0.0, so a record with no coordinates
     * ends up at LatLng(0.0, 0.0). A null name becomes an empty string.
     */
    fun toHighRiseResult(): HighRiseResult {
        return HighRiseResult(
            id = id?.toIntOrNull() ?: 0,
            name = name.orEmpty(),
            address = address.toDisplayText(),
            description = description.toDisplayText(),
            photo = photoUrlString.toUriOrNull(),
            latLng = LatLng(latitude?.toDoubleOrNull() ?: 0.0, longitude?.toDoubleOrNull() ?: 0.0),
            floors = floors?.toIntOrNull() ?: 0,
            pentHouses = pentHouses?.toIntOrNull() ?: 0,
            units = units?.toIntOrNull() ?: 0,
            yearBuilt = yearBuilt?.toIntOrNull() ?: 0,
            url = urlString.toUriOrNull()
        )
    }
}
