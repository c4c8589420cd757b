/*
 * Filters a saved list of autocomplete items for a school district picker and tracks one selected
 * item. The list and the initial selected index come from the SavedStateHandle, and a missing or
 * out-of-range index leaves nothing selected. Every change to the query or to the selection
 * republishes the list as the current query matches minus the selected item, so the selection
 * never appears among the choices.
 */
package com.melrerex.ui.dashboard.search.filters.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.safeDispose
import com.melrerex.ui.dashboard.search.filters.FiltersAutocompleteItem
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class SchoolDistrictFilterViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val allItems =
        savedStateHandle.get<List<FiltersAutocompleteItem>>(ITEMS_KEY) ?: emptyList()

    /**
     * Defaults to -1 when absent, which getOrNull turns into no selection.
     */
    private val selectedIndex = savedStateHandle.get<Int>(SELECTED_INDEX_KEY) ?: -1

    private val selectedItemLiveData = MutableLiveData<FiltersAutocompleteItem?>()

    /**
     * Holds the query matches before the selected item is removed, so a selection change can
     * re-filter them without running the query again.
     */
    private var filteredItems = emptyList<FiltersAutocompleteItem>()

    private val filteredItemsLiveData = MutableLiveData<List<FiltersAutocompleteItem>>(emptyList())

    private var searchDisposable: Disposable? = null

    init {
        selectedItemLiveData.value = allItems.getOrNull(selectedIndex)
        filteredItems = allItems
        filterOutSelected()
    }

    private fun filterOutSelected() {
        filteredItemsLiveData.value = filteredItems.filter { it != selectedItemLiveData.value }
    }

    override fun onCleared() {
        searchDisposable.safeDispose()
    }

    fun clearSelection() {
        selectedItemLiveData.value = null
        filterOutSelected()
    }

    fun filterByQuery(query: String) {
        filteredItems = if (query.isNotEmpty()) {
            // Uses a case-insensitive substring match, so "oak" matches "Oakwood".
            allItems.filter { it.name.contains(query, true) }
        } else {
            allItems
        }
        filterOutSelected()
    }

    fun selectItem(item: FiltersAutocompleteItem) {
        selectedItemLiveData.value = item
        filterOutSelected()
    }

    fun getFilteredItemsLiveData(): LiveData<List<FiltersAutocompleteItem>> {
        return filteredItemsLiveData
    }

    fun getSelectedIndex(): Int {
        // Returns -1 when nothing is selected or when the selected item is not in the saved list.
        // Equality decides the match.
        return allItems.indexOf(selectedItemLiveData.value)
    }

    fun getSelectedItemLiveData(): LiveData<FiltersAutocompleteItem?> {
        return selectedItemLiveData
    }

    companion object {

        const val ITEMS_KEY = "ITEMS"

        const val SELECTED_INDEX_KEY = "SELECTED_INDEX"
    }
}
