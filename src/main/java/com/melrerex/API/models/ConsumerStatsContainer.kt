/*
 * Maps the JSON stats response, whose totals sit under a "data" object, onto the flat
 * ConsumerStats.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class ConsumerStatsContainer(@SerializedName("data") val data: DataContainer) {

    /**
     * Copies each total across by name. The JSON keys differ from the model names, for example
     * total_bookmarks becomes totalFavorites.
     */
    fun toConsumerStats(): ConsumerStats {

        return ConsumerStats(
                totalRecentlyVisited = data.totalRecentlyVisited,
                totalFavorites = data.totalFavorites,
                totalSavedSearches = data.totalSavedSearches,
                totalRecommendations = data.totalRecommendations
        )
    }

    /**
     * Gson fills these Int fields; a missing key leaves 0.
     */
    data class DataContainer(
            @SerializedName("total_visited") val totalRecentlyVisited: Int,
            @SerializedName("total_bookmarks") val totalFavorites: Int,
            @SerializedName("total_saved_searches") val totalSavedSearches: Int,
            @SerializedName("total_recommended") val totalRecommendations: Int
    )
}
