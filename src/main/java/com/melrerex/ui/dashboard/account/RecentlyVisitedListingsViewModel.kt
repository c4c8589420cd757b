/*
 * Loads recently visited listings when created and exposes them as a Loading, Error or Content
 * state. It keeps a local copy of the list so later edits can be re-emitted without refetching.
 * Fetching and clearing run on the io scheduler and deliver results on the main thread. Each holds
 * its own disposable, which is disposed before a restart and in onCleared. A failed fetch becomes
 * an Error state. A failed clear becomes an error event that stays set until clearEvent replaces
 * it with Empty.
 */
package com.melrerex.ui.dashboard.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.Listing
import com.melrerex.API.models.updateNotInterestedListings
import com.melrerex.API.models.updateToggledListings
import com.melrerex.Utils.logError
import com.melrerex.disposeSafely
import com.melrerex.data.ListingRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R
import javax.inject.Inject

class RecentlyVisitedListingsViewModel @Inject constructor(
    private val recommendationsEngineRepository: ListingRepository
) : ViewModel() {

    private val state = MutableLiveData<RecentlyVisitedState>(RecentlyVisitedState.Loading)

    private val events = MutableLiveData<AccountEvent>(AccountEvent.Empty)

    private var searchDisposable: Disposable? = null
    private var clearDisposable: Disposable? = null

    // Progress message resource while the history is being cleared, 0 when idle.
    private val totalLiveData = MutableLiveData(0)

    private var total = 0
    private var listings: List<Listing> = emptyList()

    init {
        fetchRecentlyVisited()
    }

    private fun fetchRecentlyVisited() {
        // Disposing first means a retry during a running fetch drops the old result instead of
        // letting it overwrite the newer one.
        searchDisposable.disposeSafely()
        state.value = RecentlyVisitedState.Loading
        searchDisposable = recommendationsEngineRepository.getVisitedRecommendations(null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                listings = it.allListings
                total = listings.size
                emitContent()
            }, {
                it.logError()
                state.value = RecentlyVisitedState.Error(it)
            })
    }

    private fun emitContent() {
        state.value = RecentlyVisitedState.Content(total, listings)
    }

    override fun onCleared() {
        searchDisposable.disposeSafely()
        clearDisposable.disposeSafely()
    }

    fun clearHistory() {
        clearDisposable.disposeSafely()
        // doOnSubscribe and doFinally sit above subscribeOn, so they can run off the main thread;
        // postValue is used because setValue would throw there.
        clearDisposable = recommendationsEngineRepository.clearVisitedRecommendations()
            .doOnSubscribe { totalLiveData.postValue(R.string.clearing_history) }
            .doFinally { totalLiveData.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Local state is emptied only after the server call succeeds, so a failed clear
                // leaves the shown list intact.
                listings = emptyList()
                total = 0
                emitContent()
            }) { error ->
                error.logError()
                events.value =
                    AccountEvent.ShowErrorToast(error, R.string.could_not_clear_history_error)
            }
    }

    fun getEvents(): LiveData<AccountEvent> = events

    fun getTotalLiveData(): LiveData<Int> = totalLiveData

    fun clearEvent() {
        events.value = AccountEvent.Empty
    }

    fun updateToggled(mlsNumbers: List<String>, newValue: Boolean) {
        // Nothing is re-emitted when no loaded listing matches, so unrelated updates do not
        // rebuild Content.
        if (listings.any { it.mlsNumber in mlsNumbers }) {
            listings = listings.updateToggledListings(mlsNumbers, newValue)
            emitContent()
        }
    }

    fun updateNotInterested(mlsNumbers: List<String>, newValue: Boolean) {
        if (listings.any { it.mlsNumber in mlsNumbers }) {
            listings = listings.updateNotInterestedListings(mlsNumbers, newValue)
            emitContent()
        }
    }

    fun retry() {
        fetchRecentlyVisited()
    }

    fun getState(): LiveData<RecentlyVisitedState> = state
}
