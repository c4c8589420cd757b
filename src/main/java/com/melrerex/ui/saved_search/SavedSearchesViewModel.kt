/*
 * Loads a client's saved searches, keeps them in memory and publishes a filtered, sorted list of
 * adapter items through LiveData, alongside separate delete and scroll-position streams. Each
 * fetch callback, sort change, query change, selection toggle and successful delete goes through
 * applyFilterAndSort, which rebuilds the whole item list from the cached searches. A fetch
 * replaces the cached list and cancels any earlier fetch. A delete calls the repository and, when
 * the response status is "success", drops the search locally without refetching.
 */
package com.melrerex.ui.saved_search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.SavedSearch
import com.melrerex.API.response.HARResponse
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.SavedSearchRepository
import com.melrerex.dispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R
import timber.log.Timber

class SavedSearchesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val savedSearchRepository: SavedSearchRepository
) : ViewModel() {

    private var selectedSavedSearchId: Long? = null
    /**
     * Falls back to -1 when the handle has no client id, and that value is still passed to the
     * repository.
     */
    val clientId: Int = savedStateHandle[CLIENT_ID_KEY] ?: -1
    private var searchQuery: String? = null
    private var loadDisposable: Disposable? = null
    private var deleteDisposable: Disposable? = null

    private val _savedSearchesState = MutableLiveData<SavedSearchesUiState>(SavedSearchesUiState.Loading)
    val savedSearchesState: LiveData<SavedSearchesUiState>
        get() = _savedSearchesState
    private val _deleteState = MutableLiveData<DeleteState>(DeleteState.Deleted)
    val deleteState: LiveData<DeleteState>
        get() = _deleteState

    private var savedSearches: List<SavedSearch> = emptyList()

    /**
     * Searches whose rows are shown expanded, matched by equals; fetches do not clear this list,
     * but resetSelection does.
     */
    private val selectedSearches: MutableList<SavedSearch> = mutableListOf()

    private val _scrollPosition = MutableLiveData<Int>()
    val scrollPosition: LiveData<Int>
        get() = _scrollPosition
    val sortOptions = listOf(
        SortOption(
            "most_recent",
            R.string.sort_recently_modified
        ),
        SortOption(
            "name_ascending",
            R.string.sort_name_ascending
        ),
        SortOption(
            "name_descending",
            R.string.sort_name_descending
        )
    )
    var sortOption = sortOptions.first()
        private set

    companion object {
        const val CLIENT_ID_KEY = "CLIENT_ID"
    }

    private fun applyFilterAndSort() {
        // Only publish once the current load has finished
        if (loadDisposable?.isDisposed != true) return

        val searches: List<SavedSearch> = mutableListOf<SavedSearch>().apply {
            if (searchQuery.isNullOrEmpty()) {
                addAll(savedSearches)
            } else {
                // The query was already trimmed in setSearchQuery and matches anywhere in the
                // name, ignoring case, so "beach" keeps "North Beach Homes".
                addAll(savedSearches.filter { it.name.contains(searchQuery.orEmpty(), true) })
            }
        }.let { searches ->
            when (sortOption.value) {
                "most_recent" -> {
                    searches.sortedWith(ModifiedTimeComparator())
                }

                "name_descending" -> {
                    searches.sortedWith(NameDescendingComparator())
                }

                "name_ascending" -> {
                    searches.sortedWith(NameAscendingComparator())
                }

                else -> {
                    // An unrecognised sort value leaves the filtered order unchanged.
                    searches
                }
            }
        }

        val items = searches.map { search ->
            ManageSavedSearchesAdapterItem(
                savedSearch = search,
                isSelected = search.id == selectedSavedSearchId,
                isExpanded = selectedSearches.contains(search)
            )
        }
        _savedSearchesState.value = SavedSearchesUiState.Content(items)
    }

    /**
     * Loading is shown only on a full reload; refresh and resetSelection keep the current list
     * visible until new data or an error arrives.
     */
    private fun fetchSavedSearches(shouldShowLoading: Boolean = true) {
        dispose(loadDisposable)
        if (shouldShowLoading) {
            _savedSearchesState.value = SavedSearchesUiState.Loading
        }
        loadDisposable = savedSearchRepository.getSavedSearches(clientId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data ->
                    savedSearches = data
                    val selectedSavedSearch = data.firstOrNull { savedSearch ->
                        selectedSavedSearchId != null && savedSearch.id == selectedSavedSearchId
                    }
                    if (selectedSavedSearch != null) {
                        selectedSearches.add(selectedSavedSearch)
                    }
                    applyFilterAndSort()
                },
                {
                    AppHelpers.logError(it)
                    // A failed fetch replaces the list with Error, while the searches cached by an
                    // earlier fetch stay in memory.
                    _savedSearchesState.value = SavedSearchesUiState.Error(it)
                }
            )
    }

    fun onStart() {
    }

    fun resetSelection(){
        selectedSearches.clear()
        fetchSavedSearches(false)
    }

    fun setSortOption(sortOption: SortOption) {
        // Stored immediately, but published only if the current load has finished.
        this.sortOption = sortOption
        applyFilterAndSort()
    }

    private fun resetScrollPosition() {
        _scrollPosition.postValue(0)
    }

    fun refresh() {
        fetchSavedSearches(false)
    }

    fun resetDeleteState() {
        _deleteState.value = DeleteState.Deleted
    }

    override fun onCleared() {
        dispose(loadDisposable)
        dispose(deleteDisposable)
    }

    fun deleteSavedSearch(savedSearch: SavedSearch) {
        // Only one delete runs at a time; starting another cancels the previous request and its
        // callbacks.
        dispose(deleteDisposable)
        deleteDisposable = savedSearchRepository.deleteSavedSearch(savedSearch.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                _scrollPosition.postValue(R.string.delete_info_container)
            }
            .doFinally {
                resetScrollPosition()
            }
            .subscribe(
                { response -> onDeleteComplete(response, savedSearch) },
                {
                    AppHelpers.logError(it)
                    _deleteState.value = DeleteState.OnDeleteFailed(it)
                }
            )
    }

    private fun onDeleteComplete(response: HARResponse, savedSearch: SavedSearch) {
        // A response whose status is anything other than "success" is only logged; the list and
        // deleteState stay as they were.
        if (response.status == "success") {
            _scrollPosition.value = 0
            // Removes the first element equal to savedSearch from the cache and from the expanded
            // list, then republishes without refetching.
            savedSearches = savedSearches - savedSearch
            selectedSearches.remove(savedSearch)
            applyFilterAndSort()
        } else {
            Timber.d(
                "Got 200 but status '%s' and message '%s'",
                response.status,
                response.message
            )
        }
    }

    fun toggleSelection(savedSearch: SavedSearch) {
        // Flips the expanded state of one search by equality, so toggling an expanded row removes
        // it and the rebuilt item has isExpanded false.
        if (selectedSearches.contains(savedSearch)) {
            selectedSearches.remove(savedSearch)
        } else {
            selectedSearches.add(savedSearch)
        }
        applyFilterAndSort()
    }

    fun setSearchQuery(value: String?) {
        // Null clears the filter, and "  beach " is stored as "beach".
        searchQuery = value?.trim()?.toString()
        applyFilterAndSort()
    }

    private class NameAscendingComparator : Comparator<SavedSearch> {
        override fun compare(search1: SavedSearch, search2: SavedSearch): Int {
            return compareValues(search1.name, search2.name)
        }
    }

    private class NameDescendingComparator : Comparator<SavedSearch> {
        override fun compare(search1: SavedSearch, search2: SavedSearch): Int {
            // Reversed arguments give a descending name order.
            return compareValues(search2.name, search1.name)
        }
    }

    private class ModifiedTimeComparator : Comparator<SavedSearch> {
        override fun compare(search1: SavedSearch, search2: SavedSearch): Int {
            // Arguments are swapped so that later modified times sort first: times 9 and 5 are
            // ordered 9, then 5.
            return compareValues(search2.modifiedTime, search1.modifiedTime)
        }
    }

    /**
     * reload and reloadSavedSearches both refetch and show the Loading state, unlike refresh.
     */
    fun reload() {
        fetchSavedSearches()
    }

    fun reloadSavedSearches(){
        fetchSavedSearches()
    }
}
