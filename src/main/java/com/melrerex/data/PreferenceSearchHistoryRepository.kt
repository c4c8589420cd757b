/*
 * Passes search history calls straight to PreferenceHelper and adds no ordering, limit or
 * deduplication of its own. Any such rules therefore come from PreferenceHelper.
 */
package com.melrerex.data

import com.melrerex.API.models.SearchHistory
import com.melrerex.data.local.PreferenceHelper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * [SearchHistoryStore] implementation that persists search history in
 * [PreferenceHelper].
 */
@Singleton
class PreferenceSearchHistoryRepository @Inject constructor(
    private val preferenceHelper: PreferenceHelper
) : SearchHistoryStore {

    /**
     * The filter map is handed to addSearchHistory as is, with no copying or validation here.
     */
    override fun saveSearchHistory(searchFilters: Map<String, String>) {
        preferenceHelper.addSearchHistory(searchFilters)
    }

    override fun getSearchHistory2(): List<SearchHistory> =
        preferenceHelper.getSearchHistory()

    override fun clearSearchHistory() {
        preferenceHelper.clearSearchHistory()
    }
}
