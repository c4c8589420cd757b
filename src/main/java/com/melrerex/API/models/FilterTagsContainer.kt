package com.melrerex.API.models

import S5.c_2

data class FilterTagsContainer(
    @c_2("tag_filters")
    val tagFilters: List<FilterTagContainer>?
) {
    /**
     * A null tag list becomes an empty list.
     */
    fun toFilterTags(): FilterTags =
        FilterTags(
            tagFilters?.map { it.toFilterTag() } ?: listOf()
        )

    data class FilterTagContainer(
        @c_2("reference_id")
        val referenceId: String?,
        @c_2("tag_name_long")
        val tagNameLong: String?,
        @c_2("tag_name_short")
        val tagNameShort: String?,
        @c_2("tag_type")
        val tagType: String?,
        @c_2("value")
        val value: Int?
    ) {
        // Missing strings become empty strings and a missing value becomes -1, so -1 looks the
        // same as a sent -1.
        fun toFilterTag(): FilterTags.FilterTag =
            FilterTags.FilterTag(referenceId ?: "", tagNameLong ?: "", tagNameShort ?: "", tagType ?: "", value ?: -1)
    }
}
