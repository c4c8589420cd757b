/*
 * Holds the Gson-parsed "data" list; a null list converts to an empty LookupZipCode list.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class LookupZipCodesContainer(
    @SerializedName("data")
    var data: List<LookupZipCodeContainer>?
) {
    fun toLookupZipCodeList(): List<LookupZipCode> {
        return data.orEmpty().map { it.toLookupZipCode() }
    }
}
