/*
 * The filter as Gson parses it from the server, with every field nullable and the bitmask as text.
 * toApiFilter checks this raw form and converts it into an ApiFilter for use elsewhere.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class ApiFilterContainer(
        @SerializedName("name") val name: String?,
        @SerializedName("displayname") val displayName: String?,
        @SerializedName("type") val section: String?,
        @SerializedName("formtype") val type: String?,
        @SerializedName("data") val dataContainer: ApiFilterDataContainer?,
        @SerializedName("secsort") val sectionSort: String?,
        @SerializedName("bitmask") val bitmask: String?
) {
    fun toApiFilter(): ApiFilter? {
        // A missing or blank name drops the whole filter. The name is lowercased with Locale.US so
        // keys come out the same on any device locale.
        if (name == null || name.isBlank()) return null

        return ApiFilter(name.lowercase(Locale.US),
                displayName ?: "",
                dataContainer?.toApiFilterData(),
                bitmask?.toIntOrNull() ?: 0)
    }

    data class ApiFilterDataContainer(
            @SerializedName("label") val labels: List<String>?,
            @SerializedName("value") val values: List<String>?
    ) {
        /**
         * Returns null only when both lists are null or empty. Otherwise a missing list becomes
         * empty, so labels ["A"] with no values gives (["A"], []).
         */
        fun toApiFilterData(): ApiFilterData? {
            if ((labels == null || labels.isEmpty())
            && (values == null || values.isEmpty())) return null

            return ApiFilterData(labels  ?: emptyList(),
                    values ?: emptyList())
        }
    }
}
