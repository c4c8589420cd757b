/*
 * Loads the signed-in agent's listings on a background thread, keeps them in memory and publishes
 * a filtered copy as LiveData state. Construction starts the first load. A response replaces the
 * list and runs applyFilter, and a failure is logged and published as Error. Search-text changes
 * and toggle updates change the in-memory data and run applyFilter again, so each change emits a
 * fresh Content. The single subscription is disposed before each new load and when the model is
 * cleared.
 */
package com.melrerex.ui.mls.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.Listing
import com.melrerex.API.models.updateNotInterestedListings
import com.melrerex.API.models.updateToggledListings
import com.melrerex.API.response.SearchResponse
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.dispose
import com.melrerex.data.MopDataRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class ChooseListingViewModel @Inject constructor(private val mlsRepository: MopDataRepository) :
    ViewModel() {

    private val _state = MutableLiveData<ChooseListingStateModel>(ChooseListingStateModel.Loading)
    val state: LiveData<ChooseListingStateModel>
        get() = _state

    private var listings: List<Listing> = emptyList()
    private var searchText: String? = null
    private var subscription: Disposable? = null

    init {
        loadListings()
    }

    private fun loadListings() {
        // Disposing the previous request first stops a late response from an earlier load from
        // overwriting this one.
        dispose(subscription)
        _state.value = ChooseListingStateModel.Loading

        // Emptying the list means toggle updates that arrive during loading match nothing and are
        // ignored.
        listings = emptyList()

        subscription = mlsRepository
            .getAgentListings(UserSession.getUser().agentKey!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::updateListings, ::applyError)
    }

    private fun updateListings(response: SearchResponse) {
        listings = response.allListings
        applyFilter()
    }

    private fun applyError(e: Throwable) {
        AppHelpers.logError(e)
        _state.value = ChooseListingStateModel.Error(e)
    }

    private fun applyFilter() {
        // A null or blank search keeps every listing; otherwise it is a case-insensitive substring
        // match on the address, with a null address treated as empty, so "main" keeps "12 Main
        // St".
        val filtered = listings.filter { listing ->
            searchText.isNullOrBlank() || listing.address.orEmpty()
                .contains(searchText ?: "", ignoreCase = true)
        }
        _state.value = ChooseListingStateModel.Content(filtered.size, filtered)
    }

    override fun onCleared() {
        dispose(subscription)
    }

    fun setSearchText(searchText: String?) {
        // Trimming makes whitespace-only input count as blank, so it shows the full list.
        this.searchText = searchText?.trim()
        applyFilter()
    }

    fun updateToggledListings(mlsNumbers: List<String?>, enabled: Boolean) {
        // The list is rewritten and Content re-emitted only when at least one loaded listing
        // carries one of the given MLS numbers.
        listings.filter { mlsNumbers.contains(it.mlsNumber) }.takeIf(List<Listing>::isNotEmpty)?.also {
            listings = listings.updateToggledListings(mlsNumbers.filterNotNull(), enabled)
            applyFilter()
        }
    }

    fun updateNotInterestedListings(mlsNumbers: List<String?>, enabled: Boolean) {
        listings.filter { mlsNumbers.contains(it.mlsNumber) }.takeIf(List<Listing>::isNotEmpty)?.also {
            listings = listings.updateNotInterestedListings(mlsNumbers.filterNotNull(), enabled)
            applyFilter()
        }
    }

    fun reload() {
        loadListings()
    }
}
