/*
 * Loads the listings for one school and publishes them as ListingsState through LiveData. The load
 * starts when the view model is built and runs again on reloadListings. It searches the repository
 * with a schoolid filter off the main thread and handles the result on the main thread. Favorite
 * and not-interested toggles rewrite the local list and publish it again, without a new request.
 */
package com.melrerex.ui.dashboard.explore.schools.listings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.Listing
import com.melrerex.API.models.SchoolSearchResult
import com.melrerex.API.models.updateNotInterestedListings
import com.melrerex.API.models.updateToggledListings
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.ListingSearchRepository
import com.melrerex.ui.listings.ListingItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class SchoolNearbyListingsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val searchRepository: ListingSearchRepository,
) : ViewModel() {

    /**
     * The `!!` throws if the arguments lack the id, so the fragment must be built through
     * newInstance.
     */
    private val schoolId: Long = savedStateHandle[SCHOOL_ID_KEY]!!

    /**
     * Starting with Idle means the value is never null before the first load finishes.
     */
    private val _state = MutableLiveData<ListingsState>(ListingsState.Idle)
    val state: LiveData<ListingsState> get() = _state

    private var listings: List<Listing> = emptyList()
    private var listingCount: Int = 0

    private val _searchResults = MutableLiveData<List<SchoolSearchResult.Data>>(emptyList())
    val searchResults: LiveData<List<SchoolSearchResult.Data>> get() = _searchResults

    /**
     * Holds the current request so a new load or onCleared can dispose it.
     */
    private var listingsDisposable: Disposable? = null

    init {
        load()
    }

    /**
     * A reload passes showLoading = false, so the current content stays visible during
     * pull-to-refresh. The earlier request is disposed first, so a stale result cannot overwrite a
     * newer one.
     */
    private fun load(showLoading: Boolean = true) {
        if (showLoading) {
            _state.value = ListingsState.Idle
        }
        ViewUtils.disposeSafely(listingsDisposable)
        // observeOn(mainThread) comes before subscribe because setting `_state.value` must happen
        // on the main thread.
        listingsDisposable = searchRepository.searchWithFilters(
            mutableMapOf("schoolid" to schoolId.toString()),
            false
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.allListings }
            .subscribe({ listingsList ->
                listings = listingsList
                listingCount = listings.size
                publishState()
            }, { e ->
                AppHelpers.logError(e)
                // A failed load replaces any content with Error.
                _state.value = ListingsState.Error(e)
            })
    }

    /**
     * total equals the list size. Each Listing is wrapped as a ListingItem.Item for the adapter.
     */
    private fun publishState() {
        _state.value = ListingsState.Content(
            total = listings.size,
            listings = listings,
            adapterItems = listings.map { ListingItem.Item(it) },
        )
    }

    override fun onCleared() {
        ViewUtils.disposeSafely(listingsDisposable)
    }

    /**
     * The method returns early when none of the given MLS numbers is in this list. For example,
     * ["A"] against listings B and C changes nothing and publishes nothing.
     */
    fun applyToggledListings(mlsNumbers: List<String>, toggleState: Boolean) {
        val toggledItems = listings.filter { it.mlsNumber in mlsNumbers }
        if (toggledItems.isEmpty()) return

        listings = listings.updateToggledListings(mlsNumbers, toggleState)
        publishState()
    }

    /**
     * Uses the same early return as applyToggledListings, but updates the not-interested flag
     * instead.
     */
    fun applyNotInterestedListings(mlsNumbers: List<String>, toggleState: Boolean) {
        val toggledItems = listings.filter { it.mlsNumber in mlsNumbers }
        if (toggledItems.isEmpty()) return

        listings = listings.updateNotInterestedListings(mlsNumbers, toggleState)
        publishState()
    }

    fun reloadListings() {
        load(showLoading = false)
    }

    companion object {
        const val SCHOOL_ID_KEY = "SCHOOL_ID"
    }
}
