/*
 * Wraps the offices results list and maps it to Office models.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class OfficesContainer(
    @SerializedName("results") val offices: List<OfficeContainer>?
) {
    /**
     * A missing or null results list yields an empty list.
     */
    fun toOffices(): List<Office> = offices.orEmpty().map { Office(it.officeId, it.officeKey, it.officeName) }
}
