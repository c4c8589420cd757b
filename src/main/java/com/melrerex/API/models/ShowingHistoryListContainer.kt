/*
 * Wraps the JSON "data" array and converts it to ShowingHistory models.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class ShowingHistoryListContainer(
    @SerializedName("data")
    val data: List<ShowingHistoryContainer>?
) {
    /**
     * Null data gives an empty list, and entries that return null are skipped.
     */
    fun toShowingHistoryList(): List<ShowingHistory> {
        return buildList {
            data?.forEach { showingHistoryContainer ->
                showingHistoryContainer.toShowingHistory()?.let { add(it) }
            }
        }
    }
}
