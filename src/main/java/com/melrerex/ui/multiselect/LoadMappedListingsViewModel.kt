/*
 * Loads listings for MLS numbers passed in through saved state as soon as the ViewModel is
 * created, and exposes the outcome as LiveData. The repository call runs on the io scheduler, and
 * its result is delivered on the main thread so state can be set directly. State starts as Idle
 * and moves to OnSuccess, GenericFailure or OnFailure; reset puts it back to Idle without
 * reloading. The single held subscription is disposed when the ViewModel is cleared.
 */
package com.melrerex.ui.multiselect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.data.ListingSearchRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class LoadMappedListingsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val searchRepository: ListingSearchRepository
) : ViewModel() {
    companion object {
        const val MLS_NUMBERS_KEY = "MLS_NUMBERS"
    }

    /**
     * A missing key gives an empty list, so the search still runs; the list is read only once, at
     * construction.
     */
    private val mlsNumbers = savedStateHandle.get<List<String>>(MLS_NUMBERS_KEY) ?: emptyList()
    val state = MutableLiveData<LoadResult>(LoadResult.Idle)
    private var disposable: Disposable? = null

    init {
        loadListings()
    }

    private fun loadListings() {
        // Drops any earlier subscription first, so only the newest search can write to state.
        ViewUtils.disposeSafely(disposable)
        // MLS numbers are sent comma-joined, so ["A1","B2"] becomes "A1,B2"; users with a member
        // number get a longer status filter.
        disposable = searchRepository.searchWithFilters(
            mutableMapOf(
                "mlsnums" to mlsNumbers.joinToString(","),
                "property_status" to if (UserSession.hasMemberNumber()) "a,cs,op,ps,p,s,with,exp,term" else "a,cs,op,ps,p,s"
            ),
            false
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val listings = it.allListings
                // An empty result is reported as GenericFailure, unlike OnFailure, which carries
                // the error the stream raised.
                if (listings.isNotEmpty()) {
                    state.setValue(LoadResult.OnSuccess(listings))
                } else {
                    state.setValue(LoadResult.GenericFailure)
                }
            }, {
                state.setValue(LoadResult.OnFailure(it))
            })
    }

    override fun onCleared() {
        ViewUtils.disposeSafely(disposable)
    }

    fun getState(): LiveData<LoadResult> = state

    /**
     * Returns to Idle, for example after an observer has consumed a result.
     */
    fun reset() {
        state.setValue(LoadResult.Idle)
    }
}
