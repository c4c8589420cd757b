/*
 * An association as Gson parses it, with every field as text. toAssociationInfo parses id and uses
 * 0 when it is absent or not a number, and turns the logo text into a Uri through ViewUtils.toUri.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils

open class AssociationInfoContainer(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val shortName: String?,
        @SerializedName("long_name") val name: String?,
        @SerializedName("image") val logo: String?
) {
    fun toAssociationInfo() = AssociationInfo(
            id?.toIntOrNull() ?: 0,
            shortName,
            name,
            ViewUtils.toUri(logo))
}
