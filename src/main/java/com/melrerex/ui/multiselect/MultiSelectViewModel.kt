/*
 * Tracks which listings the user has picked from street-address search results and whether enough
 * have been picked: one in favorites mode, two otherwise. search cancels any earlier request and
 * queries the repository off the main thread. The results land in searchResults, and refreshItems
 * rebuilds listItems with each row's selected flag and updates minimumReached. The selection is
 * kept in SavedStateHandle, and toggleSelection changes it and then refreshes.
 */
package com.melrerex.ui.multiselect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.ViewUtils
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.ListingSearchRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MultiSelectViewModel @Inject constructor(
    state: SavedStateHandle,
    private val searchRepository: ListingSearchRepository
) : ViewModel() {
    val isForFavorites = state.get<Boolean>(FAVORITES_KEY) ?: false
    /**
     * For example, with one listing selected, minimumReached is true in favorites mode and false
     * otherwise.
     */
    private val minimumSelection = if (isForFavorites) {
        1
    } else {
        2
    }
    private val mutableHasQuery = MutableLiveData<Boolean>()
    private val mutableMinimumReached = MutableLiveData<Boolean>()
    /**
     * Backed by SavedStateHandle, so the selection outlives process recreation, unlike
     * searchResults.
     */
    private val selectedListingsData = state.getLiveData(SELECTED_LISTINGS_KEY, listOf<MultiSelectListing>())
    private var searchResults = listOf<MultiSelectListing>()
    private val mutableListItems = MutableLiveData<List<MultiSelectItem>>()
    private var searchDisposable: Disposable? = null

    val hasQuery: LiveData<Boolean> = mutableHasQuery
    val minimumReached: LiveData<Boolean> = mutableMinimumReached
    val selectedListings: LiveData<List<MultiSelectListing>> = selectedListingsData
    val listItems: LiveData<List<MultiSelectItem>> = mutableListItems

    init {
        // Publishes an empty item list at start; minimumReached is true only if a restored
        // selection already meets the minimum.
        refreshItems()
    }

    override fun onCleared() {
        ViewUtils.dispose(searchDisposable)
    }

    fun cancelSearch() {
        ViewUtils.dispose(searchDisposable)
    }

    fun search(query: String) {
        // Cancelling first stops a slower earlier response from replacing the results of this
        // newer query.
        ViewUtils.dispose(searchDisposable)
        val trimmed = query.trim()
        mutableHasQuery.value = trimmed.isNotEmpty()
        // Queries shorter than three characters clear the results instead of searching
        if (trimmed.length < 3) {
            searchResults = emptyList()
            // The selection is kept; only the visible rows are cleared.
            refreshItems()
        } else {
            // The 100 ms delay follows the response, and delivery is on the main thread, where
            // searchResults and the LiveData are set. On error the old results stay.
            val disposable = searchListings(trimmed)
                .delay(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { newListings ->
                        searchResults = newListings
                        refreshItems()
                    },
                    { error ->
                        AppHelpers.logError(error)
                    }
                )
            searchDisposable = disposable
        }
    }

    private fun searchListings(
        s: String
    ): Single<List<MultiSelectListing>> {
        val params = mutableMapOf(
            "streetaddress" to s,
            "property_status" to "a,cs,op,ps,p"
        )

        val user = UserSession.getUser()
        val associationId = user?.associationId()
        // The filter is added only for a member with a non-negative association id; null or -1
        // skips it.
        if (UserSession.hasMemberNumber() && associationId != null && associationId > -1) {
            params["mlsorgid"] = associationId.toString()
        }

        return searchRepository.searchWithFilters(params, false)
            .map { response ->
                response.allListings.map {
                    MultiSelectListing.fromListing(it)
                }
            }
    }

    private fun refreshItems() {
        val selected = selectedListingsData.value.orEmpty()
        // Matching uses equals on MultiSelectListing. Selected listings absent from the current
        // results still count toward the minimum.
        val items = searchResults.map { listing ->
            MultiSelectItem.Listing(listing, selected.contains(listing))
        }
        mutableListItems.value = items
        mutableMinimumReached.value = selected.size >= minimumSelection
    }

    fun toggleSelection(listing: MultiSelectListing) {
        // A new list is built and assigned so observers receive a fresh value instead of a mutated
        // one.
        val selected = selectedListingsData.value.orEmpty().toMutableList()
        // Removes the listing if present, otherwise appends it, so the list keeps the order of
        // selection.
        if (selected.contains(listing)) {
            selected.remove(listing)
        } else {
            selected.add(listing)
        }
        selectedListingsData.value = selected
        refreshItems()
    }

    companion object {
        const val FAVORITES_KEY = "IS_FOR_FAVORITES"
        private const val SELECTED_LISTINGS_KEY = "SELECTED_LISTINGS"
    }
}
