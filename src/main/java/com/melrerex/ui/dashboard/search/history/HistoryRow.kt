/*
 * Defines the two kinds of rows in the search history list: a date header and a timed search entry
 * with its filter labels. Each kind supplies a stable Long id for the list.
 */
package com.melrerex.ui.dashboard.search.history

import com.melrerex.API.models.SearchHistory
import com.melrerex.hashStrings
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

sealed class HistoryRow {
    abstract fun stableId(): Long

    /**
     * The id is built from the "header" tag and the ISO date text, so one header id exists per
     * calendar day.
     */
    data class Header(val date: LocalDate) : HistoryRow() {
        override fun stableId(): Long {
            return hashStrings("header", date.toString())
        }
    }

    data class Item(
        val time: LocalTime,
        val searchHistory: SearchHistory,
        val filtersDisplayItems: Map<String, String>
    ) : HistoryRow() {
        /**
         * Only timestamp and filters feed the id, so two items that match on both share an id even
         * if their time or filtersDisplayItems differ.
         */
        override fun stableId(): Long {
            return hashStrings(
                "item",
                searchHistory.timestamp.toString(),
                searchHistory.filters.toString()
            )
        }
    }
}
