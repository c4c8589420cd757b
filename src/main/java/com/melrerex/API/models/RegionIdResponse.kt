/*
 * Holds the integer region id that Gson reads from the region field.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class RegionIdResponse(
    @SerializedName("region") val regionId: Int
)
