package com.melrerex.ui.agent_branded.agent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.Listing
import com.melrerex.API.models.updateNotInterestedListings
import com.melrerex.API.models.updateToggledListings
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.HarRepository
import com.melrerex.safeDispose
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * ViewModel for a customer's recently viewed listings.
 */
@HiltViewModel
class CustomerRecentlyViewedViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val abaRepository: HarRepository
) : ViewModel() {

    companion object {
        const val CONTACT_UID_KEY = "CONTACT_UID"
    }

    private var loadDisposable: Disposable? = null

    /**
     * A missing argument falls back to -1, and the request still runs with that id.
     */
    private val contactId = savedStateHandle.get<Int>(CONTACT_UID_KEY) ?: -1

    /**
     * Local copy of the loaded listings; toggles rewrite it and republish without reloading.
     */
    private var listings: List<Listing> = emptyList()
    private var listingCount = 0

    private val viewState =
        MutableLiveData<CustomerRecentlyViewedStateModel>(CustomerRecentlyViewedStateModel.Loading)

    init {
        // Loads the recently viewed initially.
        loadRecentlyViewed()
    }

    fun onResume() {
    }

    fun onPause() {
    }

    private fun loadRecentlyViewed(
        reload: Boolean = true
    ) {
        loadDisposable.safeDispose()

        if (reload)
            viewState.value = CustomerRecentlyViewedStateModel.Loading

        loadDisposable =
            abaRepository.getClientListings(contactId)
                .map { it.allListings }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        listings = it
                        // The count comes from the loaded list and toggles never change it.
                        listingCount = listings.size

                        publishState()
                    },
                    {
                        AppHelpers.logError(it)
                        viewState.value = CustomerRecentlyViewedStateModel.Error(it)
                    }
                )
    }

    private fun publishState() {
        viewState.value = CustomerRecentlyViewedStateModel.Content(
            listingCount,
            listings
        )
    }

    override fun onCleared() {
        loadDisposable.safeDispose()
    }

    /**
     * Nothing is published unless at least one mlsNumber is in the list, so an empty or unmatched
     * list emits no state.
     */
    fun toggleListings(mlsNumbers: List<String>, isSelected: Boolean) {
        // Searches for the listings from the recent list to update
        // and update the list using the provided value given.
        if (listings.filter { mlsNumbers.contains(it.mlsNumber) }.isNotEmpty()) {
            // updates toggle on viewed
            listings = listings.updateToggledListings(mlsNumbers, isSelected)
            // publish this change to make sure changes are visible
            publishState()
        }
    }

    fun markNotInterested(mlsNumbers: List<String>, isChecked: Boolean) {
        // Searches for the listings from the list of viewed to mark them as "Not-Interested"
        if (listings.filter { mlsNumbers.contains(it.mlsNumber) }.isNotEmpty()) {
            // updates not interested on them
            listings = listings.updateNotInterestedListings(mlsNumbers, isChecked)
            // publish this change to make sure changes are visible
            publishState()
        }
    }

    /**
     * Refreshes without showing Loading; a failure still replaces the content with Error.
     */
    fun reload() {
        loadRecentlyViewed(reload = false)
    }

    fun getViewState(): LiveData<CustomerRecentlyViewedStateModel> = viewState
}
