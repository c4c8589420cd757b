/*
 * Loads the listings for a fixed set of MLS numbers read from the saved state and publishes them
 * as LiveData state that starts at Idle and becomes Content or Error. Construction starts the
 * first load, and refresh repeats it after cancelling any load still in flight. Toggle and
 * not-interested updates rewrite the cached listings locally and republish Content without making
 * a new request.
 */
package com.melrerex.ui.saved_search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.Listing
import com.melrerex.API.models.updateNotInterestedListings
import com.melrerex.API.models.updateToggledListings
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.ListingSearchRepository
import com.melrerex.dispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class SavedSearchUpdatesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val searchRepository: ListingSearchRepository
) : ViewModel() {

    companion object {
        const val SAVED_SEARCH_NAME_KEY = "SAVED_SEARCH_NAME"
        const val MLS_NUMBERS_KEY = "MLS_NUMBERS"
    }

    /**
     * Both keys must be present in the SavedStateHandle; a missing one throws through !! at
     * construction, before the initial load runs.
     */
    val savedSearchName = savedStateHandle.get<String>(SAVED_SEARCH_NAME_KEY)!!
    private val mlsNumbers = savedStateHandle.get<String>(MLS_NUMBERS_KEY)!!

    private val _state = MutableLiveData<SavedSearchUpdatesStateModel>(SavedSearchUpdatesStateModel.Idle)
    val state: LiveData<SavedSearchUpdatesStateModel>
        get() = _state

    private var listings: List<Listing> = emptyList()
    /**
     * Set to the size of the last successful load; local toggle or not-interested updates do not
     * change it.
     */
    private var newListingCount: Int = 0
    private var loadDisposable: Disposable? = null

    init {
        loadUpdates()
    }

    private fun loadUpdates() {
        // Cancels any earlier request so that its late response cannot overwrite newer results.
        dispose(loadDisposable)
        _state.value = SavedSearchUpdatesStateModel.Idle
        val params = mutableMapOf(
            "mlsnums" to mlsNumbers
        )
        loadDisposable = searchRepository.searchWithFilters(params, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    listings = response.allListings
                    newListingCount = listings.size
                    pushLoadedState()
                },
                {
                    AppHelpers.logError(it)
                    _state.value = SavedSearchUpdatesStateModel.Error(it)
                }
            )
    }

    private fun pushLoadedState() {
        _state.value = SavedSearchUpdatesStateModel.Content(
            newListingCount,
            listings,
        )
    }

    override fun onCleared() {
        dispose(loadDisposable)
    }

    fun toggleListings(mlsNumbers: List<String>, toggled: Boolean) {
        // Inside this method mlsNumbers is the parameter, which shadows the saved-state property.
        // If the list is ["A1"] and no loaded listing has that number, nothing changes and no
        // state is pushed.
        val applicable = listings.filter {
            mlsNumbers.contains(it.mlsNumber)
        }
        if (applicable.isNotEmpty()) {
            listings = listings.updateToggledListings(mlsNumbers, toggled)
            pushLoadedState()
        }
    }

    /**
     * Same guard as toggleListings: state is republished only when at least one loaded listing
     * matches.
     */
    fun markNotInterested(mlsNumbers: List<String>, notInterested: Boolean) {
        val applicable = listings.filter {
            mlsNumbers.contains(it.mlsNumber)
        }
        if (applicable.isNotEmpty()) {
            listings = listings.updateNotInterestedListings(mlsNumbers, notInterested)
            pushLoadedState()
        }
    }

    fun refresh() {
        loadUpdates()
    }
}
