/*
 * Turns Gson-parsed tag_filters JSON, where any field may be missing, into non-null FilterTags
 * values; each entry goes through toFilterTag.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class FilterTagsContainer(
    @SerializedName("tag_filters")
    val tagFilters: List<FilterTagContainer>?
) {
    /**
     * A missing tag_filters array gives an empty list, not null.
     */
    fun toFilterTags(): FilterTags =
        FilterTags(
            tagFilters?.map { it.toFilterTag() } ?: listOf()
        )

    data class FilterTagContainer(
        @SerializedName("reference_id")
        val referenceId: String?,
        @SerializedName("tag_name_long")
        val tagNameLong: String?,
        @SerializedName("tag_name_short")
        val tagNameShort: String?,
        @SerializedName("tag_type")
        val tagType: String?,
        @SerializedName("value")
        val value: Int?
    ) {
        // Missing strings become empty strings and a missing value becomes -1, so {"value": null}
        // yields value -1.
        fun toFilterTag(): FilterTags.FilterTag =
            FilterTags.FilterTag(referenceId ?: "", tagNameLong ?: "", tagNameShort ?: "", tagType ?: "", value ?: -1)
    }
}
