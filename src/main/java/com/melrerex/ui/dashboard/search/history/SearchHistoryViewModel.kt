/*
 * Builds the history rows from stored searches, loads them once at construction and exposes them
 * as LiveData.
 */
package com.melrerex.ui.dashboard.search.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.data.SearchHistoryStore
import com.melrerex.data.filters.FilterController
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import javax.inject.Inject

class SearchHistoryViewModel @Inject constructor(
    private val searchHistoryRepository: SearchHistoryStore,
    private val filtersController: FilterController
) : ViewModel() {

    private val items = MutableLiveData<List<HistoryRow>>(listOf())
    val getItems: LiveData<List<HistoryRow>> get() = items

    init {
        loadItems()
    }

    private fun loadItems() {
        items.value = searchHistoryRepository
            .getSearchHistory2()
            .map {
                val dateTime = Instant.ofEpochMilli(it.timestamp).atZone(ZoneId.systemDefault())
                // The shared controller is reset and loaded with this entry before getSearchParams
                // is read, so each Item gets this entry's params.
                filtersController.resetAllFilterValues()
                filtersController.applySearchHistory(it, false)
                // After flatten, distinct keeps the first of any equal rows, so same-date entries
                // share one header if Header equality compares dates.
                listOf(
                    HistoryRow.Header(dateTime.toLocalDate()),
                    HistoryRow.Item(dateTime.toLocalTime(), it, filtersController.getSearchParams())
                )
            }.flatten().distinct()
    }

    fun refresh() {
        // Clears stored history, then rebuilds from what the store returns.
        searchHistoryRepository.clearSearchHistory()
        loadItems()
    }
}
