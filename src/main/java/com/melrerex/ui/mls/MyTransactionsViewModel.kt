/*
 * Loads the user's listings through FindAProRepository.getSoldListings on creation and on
 * pull-to-refresh, and publishes Loading and then Content or Error through state2. The loaded
 * listings and their count are kept in fields, so favorite and not-interested changes can rewrite
 * the list and re-emit Content without a new request. Only one request is tracked at a time, and
 * starting another or clearing the view model disposes the previous one.
 */
package com.melrerex.ui.mls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.Listing
import com.melrerex.API.models.updateToggledListings
import com.melrerex.API.models.updateNotInterestedListings
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.data.FindAProRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class MyTransactionsViewModel @Inject constructor(
    private val findAProRepository: FindAProRepository,
) : ViewModel() {

    private val state = MutableLiveData<MyTransactionsStateModel>(MyTransactionsStateModel.Loading)

    val state2: LiveData<MyTransactionsStateModel>
        get() = state

    private var total = 0
    private var listings = emptyList<Listing>()

    private var searchDisposable: Disposable? = null

    init {
        loadListings()
    }

    private fun loadListings() {
        // Disposing first means that a refresh during an earlier request drops the older result
        // instead of letting it overwrite the newer one.
        ViewUtils.disposeSafely(searchDisposable)

        state.setValue(MyTransactionsStateModel.Loading)

        // The !! throws when no user is signed in or the user has no agent key, and Loading has
        // already been set by then.
        val agentKey = UserSession.getUser()?.agentKey!!

        searchDisposable = findAProRepository.getSoldListings(agentKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    listings = response.allListings
                    // total is simply the number of returned listings and is not read separately
                    // from the response.
                    total = listings.size

                    emitContentState()
                },
                { e ->
                    AppHelpers.logError(e)

                    state.setValue(MyTransactionsStateModel.Error(e))
                }
            )
    }

    private fun emitContentState() {
        state.setValue(
            MyTransactionsStateModel.Content(
                total = total,
                listings = listings,
            )
        )
    }

    override fun onCleared() {
        ViewUtils.disposeSafely(searchDisposable)
    }

    fun setListingsToggled(mlsNumbers: List<String>, value: Boolean) {
        // Example: with B and C loaded, a change to A and B matches B and re-emits, while a change
        // to A alone leaves the state untouched.
        val anyMatch = listings.any { it.mlsNumber in mlsNumbers }

        // only re-emit when one of the changed listings is part of the loaded ones
        if (anyMatch) {
            listings = listings.updateToggledListings(mlsNumbers, value)

            emitContentState()
        }
    }

    fun setListingsNotInterested(mlsNumbers: List<String>, value: Boolean) {
        val anyMatch = listings.any { it.mlsNumber in mlsNumbers }

        // only re-emit when one of the changed listings is part of the loaded ones
        if (anyMatch) {
            listings = listings.updateNotInterestedListings(mlsNumbers, value)

            emitContentState()
        }
    }

    /**
     * Cancels any request in flight and shows Loading again before refetching.
     */
    fun onPullToRefresh() {
        loadListings()
    }
}
