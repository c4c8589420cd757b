/*
 * Gson fills this class from a JSON object whose keys are mapped by SerializedName. Any field may
 * be missing or null, and toMeta turns the result into a non-null Meta.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class MetaContainer(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("ACCT_Rating")
    val acctRating: String?,
    @SerializedName("stars")
    val stars: String?,
    @SerializedName("stars_text")
    val starsText: String?,
    @SerializedName("Campus_CD")
    val campusCd: String?,
    @SerializedName("District_CD")
    val districtCd: String?
) {
    fun toMeta(): Meta {
        // Absent values become empty strings, so Meta's non-null parcel reads never see null.
        return Meta(
            name = name ?: "",
            acctRating = acctRating ?: "",
            stars = stars ?: "",
            starsText = starsText ?: "",
            campusCd = campusCd ?: "",
            districtCd = districtCd ?: ""
        )
    }
}
