/*
 * Loads listings for a DetailsListingsType page by page and publishes them as
 * DetailsListingsStateModel LiveData. fetchPage picks a repository call from the type and requests
 * pages of PAGE_SIZE at a start offset. On success it appends the results and advances nextStart.
 * refresh and setSortOption dispose the running request and reset the paging fields before
 * fetching again. The listings, totalCount, nextStart and isLoading fields are shared between
 * these calls and emitState, and the subscription callbacks run on the main thread.
 */
package com.melrerex.ui.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.melrerex.API.models.Listing
import com.melrerex.API.models.updateNotInterestedListings
import com.melrerex.API.models.updateToggledListings
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.FindAProRepository
import com.melrerex.data.ListingSearchRepository
import com.melrerex.disposeSafely

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class DetailsListingsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val findAProRepository: FindAProRepository,
    private val searchRepository: ListingSearchRepository,
) : ViewModel() {

    companion object {
        const val TYPE_KEY = "TYPE"
        const val SORT_OPTION_KEY = "SORT_OPTION"
        private const val PAGE_SIZE = 100
    }

    private val state = MutableLiveData<DetailsListingsStateModel>(DetailsListingsStateModel.Loading)
    /**
     * Throws if the TYPE argument is absent, so the caller must always supply it.
     */
    private val listingType = savedStateHandle.get<DetailsListingsType>(TYPE_KEY)!!
    /**
     * Backed by saved state, so a chosen sort survives process recreation; the type's sortOrder is
     * only the initial value.
     */
    private val sortOption = savedStateHandle.getLiveData(SORT_OPTION_KEY, listingType.sortOrder)
    private var listings: List<Listing> = emptyList()
    private var totalCount = 0
    private var nextStart = 0
    private var isLoading = false
    private var disposable: Disposable? = null

    init {
        fetchPage()
    }

    private fun fetchPage() {
        // isLoading is true only for pages after the first. A request for a later page is ignored
        // while the previous subscription is still active.
        isLoading = nextStart != 0
        if (isLoading && disposable?.isDisposed == false) return

        // Everything is already loaded. For example, with totalCount 250, three pages of 100 bring
        // nextStart to 300, and 250 >= 250 stops further requests.
        if (nextStart > 0 && listings.size >= totalCount) {
            isLoading = false
            emitState()
            return
        }
        // Keeps the current listings on screen, with the loading indicator, while the next page
        // loads.
        if (isLoading) emitState()
        // The full-screen Loading state appears only while no total is known yet.
        if (totalCount == 0) state.value = DetailsListingsStateModel.Loading

        disposable = when (val type = listingType) {
            is DetailsListingsType.Active -> {
                // The paging keys are merged last, so they override any sort, start or max entry
                // already in the filters.
                searchRepository.searchWithFilters(
                    type.filters.plus(
                        mapOf(
                            "sort" to sortOption.value.orEmpty(),
                            "start" to nextStart.toString(),
                            "max" to "100",
                        )
                    ).toMutableMap(),
                    false,
                )
            }
            is DetailsListingsType.Sold -> {
                searchRepository.searchWithFilters(
                    type.filters.plus(
                        mapOf(
                            "sort" to sortOption.value.orEmpty(),
                            "start" to nextStart.toString(),
                            "max" to "100",
                        )
                    ).toMutableMap(),
                    true
                )
            }
            is DetailsListingsType.AgentShowings -> {
                findAProRepository.getAgentShowings(
                    memberNumber = type.memberNumber,
                    page = type.nid,
                    sort = sortOption.value,
                    limit = PAGE_SIZE,
                    offset = nextStart
                )
            }
            is DetailsListingsType.TeamShowings -> {
                findAProRepository.getTeamShowings(
                    teamId = type.teamId,
                    page = type.nid,
                    sort = sortOption.value,
                    limit = PAGE_SIZE,
                    offset = nextStart
                )
            }
            is DetailsListingsType.SimilarListings -> {
                // This request takes no offset, so its result does not depend on nextStart.
                searchRepository.searchListings(type.id, type.listingType, type.searchType, sortOption.value!!)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val extracted = response.allListings
                // The first page replaces the list, and later pages are appended to it.
                listings = if (nextStart == 0) extracted else listings.plus(extracted)
                totalCount = response.allTotal
                // Advances by PAGE_SIZE rather than by the number of listings received, matching
                // the requested page size.
                nextStart += PAGE_SIZE
                isLoading = false
                emitState()
            }, { error ->
                AppHelpers.logError(error)
                // nextStart is left unchanged, so a later reload retries the same page.
                isLoading = false
                state.value = DetailsListingsStateModel.Error(error)
            })
    }

    private fun emitState() {
        state.value = DetailsListingsStateModel.Content(
            total = totalCount,
            listings = listings,
            shouldShowLoadingIndicator = isLoading
        )
    }

    override fun onCleared() {
        disposable.disposeSafely()
    }

    fun getState(): LiveData<DetailsListingsStateModel> = state

    /**
     * Fetches the next page; once every page is loaded, it only re-emits the current content.
     */
    fun reload() {
        fetchPage()
    }

    fun updateToggled(mlsNumbers: List<String>, isSaved: Boolean) {
        // Emits only when one of the given MLS numbers is in the loaded list.
        if (listings.any { mlsNumbers.contains(it.mlsNumber) }) {
            listings = listings.updateToggledListings(mlsNumbers, isSaved)
            emitState()
        }
    }

    fun updateNotInterested(mlsNumbers: List<String>, isNotInterested: Boolean) {
        if (listings.any { mlsNumbers.contains(it.mlsNumber) }) {
            listings = listings.updateNotInterestedListings(mlsNumbers, isNotInterested)
            emitState()
        }
    }

    fun refresh() {
        // Disposes first so a late response from the old query cannot be merged into the reset
        // list.
        disposable.disposeSafely()
        listings = emptyList()
        totalCount = 0
        nextStart = 0
        fetchPage()
    }

    fun setSortOption(newSortOption: String) {
        // Works like refresh, but stores the new sort first so fetchPage sends it.
        disposable.disposeSafely()
        sortOption.value = newSortOption
        listings = emptyList()
        totalCount = 0
        nextStart = 0
        fetchPage()
    }

    fun getSortOption() = sortOption.value
}
