/*
 * Gson model of a stored filter set: optional saved-search metadata and a map of filter values
 * keyed by string, both defaulting to empty.
 */
package com.melrerex.data.filters

import com.google.gson.annotations.SerializedName

data class SavedFilters(
    @SerializedName("saved_search")
    val savedSearch: SavedSearch? = null,
    @SerializedName("values")
    val values: Map<String, String> = emptyMap(),
) {

    /**
     * Metadata of a named saved search, including its timestamps and whether email and push
     * notifications are on.
     */
    data class SavedSearch(
        @SerializedName("id")
        val id: Long,
        @SerializedName("name")
        val name: String,
        @SerializedName("created_time")
        val createdTime: Long,
        @SerializedName("modified_time")
        val modifiedTime: Long,
        @SerializedName("email")
        val emailNotifications: Boolean,
        @SerializedName("push")
        val pushNotifications: Boolean,
        @SerializedName("changed")
        val changed: Boolean,
    )
}
