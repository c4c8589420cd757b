/*
 * Holds the "poly" string from a JSON response, which may be null.
 */
package com.melrerex.API.response

import com.google.gson.annotations.SerializedName

data class LocationShapeResponse(
    @SerializedName("poly")
    val polyString: String?
)
