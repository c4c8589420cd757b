package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

/**
 * container for gson
 */
data class SummaryContainer(
        @SerializedName("intro") val intro: String?
) {
    /**
     * convert container to summary model
     */
    fun toSummary() = Summary(
            intro = intro ?: ""
    )
}
