/*
 * Parses the "ManagementName" field; a missing or null name becomes an empty
 * ManagementCompanyName.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class ManagementCompanyNameContainer(
    @field:SerializedName("ManagementName")
    private var name: String? = null
) {
    fun toManagementCompanyName() = ManagementCompanyName(name ?: "")
}
