package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class AggregateValueContainer(
    @SerializedName("val") val value: String?,
    @SerializedName("doc_count") val docCount: String?,
    @SerializedName("term") val term: String?
) {
    /**
     * Converts this container to an [AggregateValue], replacing missing values with empty strings.
     */
    fun toAggregateValue(): AggregateValue {
        // Missing JSON fields become "" so the non-null strings are always written, and
        // readString()!! holds when unparcelling.
        return AggregateValue(
            value = value ?: "",
            docCount = docCount ?: "",
            term = term ?: ""
        )
    }
}
