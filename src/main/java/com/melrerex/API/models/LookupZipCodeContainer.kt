/*
 * String form of a region and ZIP pair as it arrives in JSON.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class LookupZipCodeContainer(
    @SerializedName("regionid") var regionId: String,
    @SerializedName("zipcode") var zipCode: String
) {
    /**
     * toInt throws NumberFormatException on non-numeric text. A ZIP like "02134" becomes 2134,
     * dropping the leading zero.
     */
    fun toLookupZipCode(): LookupZipCode =
        LookupZipCode(regionId.toInt(), zipCode.toInt())
}
