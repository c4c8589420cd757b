/*
 * Holds the Gson-mapped JSON shape of an aggregate section, with every field nullable.
 * toAggregateSection turns it into the parcelable AggregateSection and converts each nested value
 * and the meta on the way.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class AggregateSectionContainer(
    @SerializedName("valid") val valid: Boolean?,
    @SerializedName("title") val title: String?,
    @SerializedName("selected") val selected: Boolean?,
    @SerializedName("simple") val simple: Boolean?,
    @SerializedName("values") val values: Map<String, AggregateValueContainer>?,
    @SerializedName("val") val value: String?,
    @SerializedName("doc_count") val docCount: String?,
    @SerializedName("meta") val meta: MetaContainer?,
    @SerializedName("schooltype") val schoolType: String?
) {
    /**
     * Converts this container to an [AggregateSection], replacing missing values with defaults.
     */
    fun toAggregateSection(): AggregateSection {
        // Null Booleans become false and null strings become "". A missing values map becomes an
        // empty map, while meta stays null when absent. For example, JSON without "values" parcels
        // later as flag 1 and size 0.
        return AggregateSection(
            valid = valid ?: false,
            title = title ?: "",
            selected = selected ?: false,
            simple = simple ?: false,
            values = values?.mapValues { it.value.toAggregateValue() } ?: emptyMap(),
            value = value ?: "",
            docCount = docCount ?: "",
            meta = meta?.toMeta(),
            schoolType = schoolType ?: ""
        )
    }
}
