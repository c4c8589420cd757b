/*
 * Holds the list of filter tags as Parcelable values, so the whole set can travel in a Parcel or
 * Bundle.
 */
package com.melrerex.API.models

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FilterTags(val tagFilters: List<FilterTag>) : Parcelable {

    @Keep
    @Parcelize
    data class FilterTag(
        val referenceId: String,
        val tagNameLong: String,
        val tagNameShort: String,
        val tagType: String,
        val value: Int
    ) : Parcelable
}
