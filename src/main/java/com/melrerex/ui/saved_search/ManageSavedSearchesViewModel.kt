/*
 * Loads saved searches from SavedSearchRepository off the main thread, keeps the full list in
 * memory and publishes filtered, sorted adapter items through savedSearchesLiveData. Setting
 * searchQuery or sortOption, toggling an item and a successful delete all rebuild the list through
 * applyFilters. applyFilters does nothing until loadDisposable reports itself disposed. Deletes
 * report progress through progressState and failures through events, which clearEvent resets. An
 * id read from the SavedStateHandle marks one search as selected and starts it expanded.
 */
package com.melrerex.ui.saved_search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.SavedSearch
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.SavedSearchRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R
import timber.log.Timber

@HiltViewModel
internal class ManageSavedSearchesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val savedSearchRepository: SavedSearchRepository,
) : ViewModel() {
    companion object {
        const val SELECTED_ID_KEY = "SELECTED_SAVED_SEARCH_ID"
    }

    /**
     * Read once at construction and may be null, in which case no item is marked selected or
     * pre-expanded.
     */
    private val selectedSearchId = savedStateHandle.get<Long>(SELECTED_ID_KEY)

    private val savedSearchesState = MutableLiveData<SavedSearchesState>()
    val savedSearchesLiveData: LiveData<SavedSearchesState> = savedSearchesState

    private val _progressState = MutableLiveData<Int>()
    val progressState: LiveData<Int> = _progressState

    /**
     * Starts at DeleteSucceeded so that a new observer does not receive a failure that has not
     * happened.
     */
    private val _events = MutableLiveData<SavedSearchDeleteEvent>(SavedSearchDeleteEvent.DeleteSucceeded)
    val events: LiveData<SavedSearchDeleteEvent> = _events

    /**
     * savedSearches is the unfiltered list from the last load, and selectedItems holds the
     * searches currently shown expanded.
     */
    private var savedSearches: List<SavedSearch> = emptyList()
    private val selectedItems = ArrayList<SavedSearch>()

    val sortOptions: List<SortOption> = listOf(
        SortOption(
            value = "most_recent",
            labelId = R.string.label_filter_sort_most_recent,
        ),
        SortOption(
            value = "name_ascending",
            labelId = R.string.label_filter_sort_name_ascending,
        ),
        SortOption(
            value = "name_descending",
            labelId = R.string.label_filter_sort_name_descending,
        ),
    )

    /**
     * Each assignment rebuilds the list at once with the new order.
     */
    var sortOption = sortOptions.first()
        set(value) {
            field = value
            applyFilters()
        }

    var searchQuery: String? = null
        set(value) {
            // The query is trimmed, so "  ab " filters by "ab", and whitespace alone becomes empty
            // and shows every search.
            field = value?.trim()
            applyFilters()
        }

    private var loadDisposable : Disposable? = null
    private var deleteDisposable : Disposable? = null

    init {
        loadSavedSearches()
    }

    private fun loadSavedSearches() {
        // Cancels a pending load so that an older result cannot overwrite a newer one.
        ViewUtils.dispose(loadDisposable)
        savedSearchesState.value = SavedSearchesState.Loading

        loadDisposable = savedSearchRepository.getSavedSearches(-1)
            .subscribeOn(Schedulers.io())
            // The results are set on LiveData with setValue, so they are delivered on the main
            // thread.
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    savedSearches = it

                    // The expanded set is rebuilt on every load: earlier toggles are dropped, and
                    // only the search matching selectedSearchId is expanded again.
                    selectedItems.clear()
                    it.firstOrNull { item -> item.id == selectedSearchId }
                        ?.let(selectedItems::add)

                    applyFilters()
                },
                {
                    AppHelpers.logError(it)
                    savedSearchesState.value = SavedSearchesState.Error(it)
                }
            )
    }

    private fun applyFilters() {
        // The list is only rebuilt once the load has finished
        if (loadDisposable?.isDisposed != true) return

        val list = ArrayList<SavedSearch>()
        // The match is a case-insensitive substring test, so "home" matches "My Home Search".
        searchQuery
            ?.takeIf(String::isNotEmpty)
            ?.let { query ->
                savedSearches
                    .filterTo(list) { it.name.contains(query, ignoreCase = true) }
            }
            ?: run {
                list.addAll(savedSearches)
            }

        // A SortOption whose value is none of these leaves the list in load order.
        when (sortOption.value) {
            "most_recent" -> list.sortWith(ModifiedTimeDescendingComparator())
            "name_ascending" -> list.sortWith(NameAscendingComparator())
            "name_descending" -> list.sortWith(NameDescendingComparator())
        }

        val items = list.map {
            ManageSavedSearchesAdapterItem(
                savedSearch = it,
                isSelected = selectedSearchId != null && it.id == selectedSearchId,
                isExpanded = it in selectedItems,
            )
        }

        savedSearchesState.value = SavedSearchesState.Content(items)
    }

    fun deleteSavedSearch(savedSearch: SavedSearch) {
        // Starting a second delete disposes the first, so the first delete's callbacks no longer
        // run.
        ViewUtils.dispose(deleteDisposable)

        deleteDisposable = savedSearchRepository.deleteSavedSearch(savedSearch.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _progressState.value = R.string.progressBarWhite }
            .doFinally { _progressState.value = 0 }
            .subscribe(
                { response ->
                    if (response.status == "success") {
                        _progressState.postValue(0)

                        // The deleted search is dropped from the in-memory list by equality, with
                        // no reload from the repository.
                        savedSearches -= savedSearch
                        selectedItems.remove(savedSearch)

                        applyFilters()
                    } else {
                        // A non-success status changes no state and posts no event, so the list
                        // still shows the search.
                        Timber.d("Got 200 but status '%s' and message '%s'", response.status, response.message)
                    }
                },
                {
                    AppHelpers.logError(it)
                    // LiveData delivers its latest value again to new observers, so the screen
                    // calls clearEvent after showing the failure.
                    _events.postValue(SavedSearchDeleteEvent.OnDeleteFailed(it))
                }
            )
    }

    /**
     * Membership is checked by equality, and the list is rebuilt so that the item's isExpanded
     * flag changes.
     */
    fun toggleSelection(savedSearch: SavedSearch) {
        if (savedSearch in selectedItems) {
            selectedItems.remove(savedSearch)
        } else {
            selectedItems.add(savedSearch)
        }

        applyFilters()
    }

    fun reload() {
        loadSavedSearches()
    }

    fun clearEvent() {
        _events.postValue(SavedSearchDeleteEvent.DeleteSucceeded)
    }

    override fun onCleared() {
        ViewUtils.dispose(loadDisposable)
        ViewUtils.dispose(deleteDisposable)
    }

    private class ModifiedTimeDescendingComparator : Comparator<SavedSearch> {
        /**
         * The arguments are swapped, so larger modifiedTime values come first, and compareValues
         * treats null as smaller than any value.
         */
        override fun compare(o1: SavedSearch, o2: SavedSearch) =
            compareValues(o2.modifiedTime, o1.modifiedTime)
    }

    private class NameAscendingComparator : Comparator<SavedSearch> {
        /**
         * compareValues uses the natural order of the names, which for String is case-sensitive:
         * "Zoo" sorts before "apple".
         */
        override fun compare(o1: SavedSearch, o2: SavedSearch) =
            compareValues(o1.name, o2.name)
    }

    private class NameDescendingComparator : Comparator<SavedSearch> {
        override fun compare(o1: SavedSearch, o2: SavedSearch) =
            compareValues(o2.name, o1.name)
    }
}
