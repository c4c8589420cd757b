/*
 * Nullable Gson form of a school, converted into a LookupSchool only when it has a usable name.
 */
package com.melrerex.API.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LookupSchoolContainer(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("district") val district: String?
): Parcelable {
    fun toLookupSchool(): LookupSchool? {
        // Copied to a local so the null check smart-casts it to non-null.
        val name = this.name
        // Blank names such as "  " yield null. A missing id or district becomes an empty string.
        return if (name == null || name.isBlank())
            null
        else
            LookupSchool(id ?: "", name, district ?: "")
    }
}
