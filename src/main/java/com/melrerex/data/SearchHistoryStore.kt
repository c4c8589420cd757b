/*
 * Stores search history: it saves one entry as a string map, lists the stored entries and clears
 * them all.
 */
package com.melrerex.data

import com.melrerex.API.models.SearchHistory

interface SearchHistoryStore {

    fun saveSearchHistory(entry: Map<String, String>)

    fun getSearchHistory2() : List<SearchHistory>

    fun clearSearchHistory()
}
