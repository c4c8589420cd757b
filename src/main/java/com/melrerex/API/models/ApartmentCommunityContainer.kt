/*
 * Gson shape of an apartment community record. toApartmentCommunity turns a null name into an
 * empty string and passes apartmentId through emptyToNull.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.emptyToNull

data class ApartmentCommunityContainer(
    @SerializedName("name") val name: String?,
    @SerializedName("apartmentid") var apartmentId: String?
) {
    fun toApartmentCommunity(): ApartmentCommunity {
        return ApartmentCommunity(name.orEmpty(), emptyToNull(apartmentId))
    }
}
