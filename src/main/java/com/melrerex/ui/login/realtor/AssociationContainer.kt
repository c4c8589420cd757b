/*
 * Gson-mapped JSON for an association, turned into an Association by parsing the id from text and
 * replacing missing strings with empty ones.
 */
package com.melrerex.ui.login.realtor

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils

@Keep
data class AssociationContainer(
    @SerializedName("id") val idString: String?,
    @SerializedName("name") val shortName: String?,
    @SerializedName("association") val name: String?,
    @SerializedName("logo") val logo: String?
) {
    fun toAssociation(): Association? {
        // An id such as "42" becomes 42, while null or non-numeric text such as "4a" makes the
        // whole entry null.
        val id = idString?.toIntOrNull() ?: return null
        return Association(
            id = id,
            shortName = shortName.orEmpty(),
            name = name.orEmpty(),
            logo = ViewUtils.parseUri(logo)
        )
    }
}
