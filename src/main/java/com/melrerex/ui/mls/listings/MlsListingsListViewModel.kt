/*
 * Loads one office's or one member's listings from the repository as soon as it is created, keeps
 * them in memory, and publishes Loading, Content or Error through LiveData. The list type is read
 * from SavedStateHandle inside init, so it must already be stored under LIST_TYPE_KEY when the
 * view model is built. Toggle and not-interested updates rewrite the in-memory list and republish
 * Content without reloading. refresh reloads without first switching back to Loading.
 */
package com.melrerex.ui.mls.listings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.Listing
import com.melrerex.API.models.updateNotInterestedListings
import com.melrerex.API.models.updateToggledListings
import com.melrerex.Utils.logError
import com.melrerex.data.MopDataRepository
import com.melrerex.dispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class MlsListingsListViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val mlsRepository: MopDataRepository
) : ViewModel() {

    /**
     * Throws if nothing was stored under LIST_TYPE_KEY.
     */
    private var listType: MlsListingsListType
        get() = savedStateHandle.get<MlsListingsListType>(LIST_TYPE_KEY)!!
        set(value) {
            savedStateHandle.set(LIST_TYPE_KEY, value)
        }

    private val stateLiveData = MutableLiveData<MlsListingsListStateModel>(
        MlsListingsListStateModel.Loading
    )
    val state: LiveData<MlsListingsListStateModel>
        get() = stateLiveData

    val officeName: String?
        get() = (listType as? MlsListingsListType.Office)?.officeName

    /**
     * Set only after a successful load; toggles and not-interested updates leave it alone, so
     * total stays the size of the last loaded list.
     */
    private var listingCount: Int = 0
    private var listings: List<Listing> = emptyList()

    private var listingsDisposable: Disposable? = null

    init {
        loadListings()
    }

    /**
     * Republishes only when at least one given MLS number matches a loaded listing; for example,
     * toggling ["A"] while only "B" is loaded changes nothing and emits no new state.
     */
    fun toggleListings(mlsNumbers: List<String>, toggled: Boolean) {
        val filteredListings = listings.filter { listing -> mlsNumbers.contains(listing.mlsNumber) }
        if (filteredListings.isNotEmpty()) {
            listings = listings.updateToggledListings(mlsNumbers, toggled)
            publishState()
        }
    }

    /**
     * Same matching rule as toggleListings, applied to the not-interested flag.
     */
    fun markNotInterested(mlsNumbers: List<String>, notInterested: Boolean) {
        val filteredListings = listings.filter { listing -> mlsNumbers.contains(listing.mlsNumber) }
        if (filteredListings.isNotEmpty()) {
            listings = listings.updateNotInterestedListings(mlsNumbers, notInterested)
            publishState()
        }
    }

    fun refresh() {
        loadListings(showLoading = false)
    }

    fun onResume() {}

    fun onPause() {}

    private fun loadListings(showLoading: Boolean = true) {
        // Dropping the previous request first keeps an older, slower response from overwriting a
        // newer one.
        dispose(listingsDisposable)

        if (showLoading) {
            stateLiveData.value = MlsListingsListStateModel.Loading
        }

        // Office lists load by office key; member lists load by member key as an agent key.
        listingsDisposable = when (val type = listType) {
            is MlsListingsListType.Office -> mlsRepository.getOfficeListings(
                type.officeKey
            )
            is MlsListingsListType.Member -> mlsRepository.getAgentListings(
                type.memberKey
            )
        }
            .map { response -> response.allListings }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { listings ->
                    this.listings = listings
                    listingCount = listings.size
                    publishState()
                },
                { throwable ->
                    throwable.logError()
                    // An error replaces any shown content, even on a refresh that skipped Loading.
                    stateLiveData.value = MlsListingsListStateModel.Error(throwable)
                }
            )
    }

    private fun publishState() {
        val model = MlsListingsListStateModel.Content(
            total = listingCount,
            listings = listings
        )
        // Content is rebuilt from the current fields on every call, so toggles and loads share one
        // publishing path.
        stateLiveData.value = model
    }

    override fun onCleared() {
        dispose(listingsDisposable)
    }

    companion object {
        const val LIST_TYPE_KEY = "MLS_LISTINGS_LIST_TYPE"
    }
}
