/*
 * Wraps the parsed schools array and turns it into LookupSchool values.
 */
package com.melrerex.API.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LookupSchoolsContainer(
    @SerializedName("schools") val containers: List<LookupSchoolContainer>?
): Parcelable {
    /**
     * A null array gives an empty list. Entries without a usable name are dropped, so three
     * entries with one unnamed yield two.
     */
    fun toLookupSchools(): List<LookupSchool> =
        containers?.mapNotNull { it.toLookupSchool() }.orEmpty()
}
