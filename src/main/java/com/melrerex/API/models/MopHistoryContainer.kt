/*
 * Gson model of the "mop" key and "result" page list.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class MopHistoryContainer(
    @field:SerializedName("mop")
    val key: String?,

    @field:SerializedName("result")
    val mopPages: List<MopPageContainer>?,
) {
    /**
     * Nulls become empty values; pages toMopPage rejects are dropped.
     */
    fun toMopHistory() = MopHistory(
        key = key.orEmpty(),
        pages = mopPages.orEmpty().mapNotNull { it.toMopPage() }
    )
}
