/*
 * Plain district model with non-null id, region id and name, built by
 * SchoolDistrictContainer.toSchoolDistrict.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class SchoolDistrict (
    @SerializedName("id")
    val id: String,

    @SerializedName("region_id")
    val regionId: Int,

    @SerializedName("name")
    val name: String
)
