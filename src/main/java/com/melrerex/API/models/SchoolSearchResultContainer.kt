/*
 * Mirrors the school search JSON with every field nullable, since Gson can leave absent fields
 * null, and converts it into the non-null SchoolSearchResult model. toSchoolSearchResult maps each
 * DataContainer through toData; a missing data list becomes an empty list and a missing status an
 * empty string.
 */
package com.melrerex.API.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SchoolSearchResultContainer(
    @SerializedName("data")
    val data: List<DataContainer>?,
    @SerializedName("status")
    val status: String?
) {
    @Keep
    data class DataContainer(
        @SerializedName("city")
        val city: String?,
        @SerializedName("district")
        val district: String?,
        @SerializedName("district_id")
        val districtId: String?,
        @SerializedName("school_id")
        val schoolId: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("value")
        val value: String?
    ) {
        fun toData(): SchoolSearchResult.Data {
            // Arguments are positional, so their order must match the Data constructor; each null
            // field becomes an empty string.
            return SchoolSearchResult.Data(
                city ?: "",
                district ?: "",
                districtId ?: "",
                schoolId ?: "",
                type ?: "",
                url ?: "",
                value ?: ""
            )
        }
    }

    fun toSchoolSearchResult(): SchoolSearchResult {
        return SchoolSearchResult(
            (data ?: emptyList()).map(DataContainer::toData),
            status ?: ""
        )
    }
}
