/*
 * Gson-mapped designation record converted into a Designation, where only the name is required.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.parseUri

data class DesignationContainer(
    @SerializedName("name")
    val name: String?,

    @SerializedName("shortname")
    val shortName: String?,

    @SerializedName("logo")
    val logo: String?,

    @SerializedName("description")
    val description: String?
) {
    /**
     * Returns null when name is null or empty; other missing strings become empty, and logo goes
     * through parseUri.
     */
    fun toDesignation(): Designation? =
        if (name.isNullOrEmpty()) {
            null
        } else {
            Designation(
                name,
                shortName.orEmpty(),
                parseUri(logo),
                description.orEmpty()
            )
        }
}
