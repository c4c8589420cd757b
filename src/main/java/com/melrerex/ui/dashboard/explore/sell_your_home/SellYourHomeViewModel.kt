/*
 * Holds the matching addresses for a sell-your-home search. search drops any request still
 * running, starts a new one on the io scheduler, and posts into results only the HomeValue entries
 * from the quick-search response, converted to HomeValue2; all other result types are dropped.
 * Errors are only logged, so the previous list stays in place. At most one request is tracked at a
 * time, and it is disposed when the ViewModel is cleared.
 */
package com.melrerex.ui.dashboard.explore.sell_your_home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.logError
import com.melrerex.data.QuickSearchRepository
import com.melrerex.dispose
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchItem
import com.melrerex.ui.homevalues.HomeValueSource.HomeValue2
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class SellYourHomeViewModel @Inject constructor(
    private val quickSearchRepository: QuickSearchRepository,
) : ViewModel() {

    /**
     * Holds the subscription of the latest search only, so earlier requests can no longer be
     * reached once search replaces it.
     */
    private var disposable: Disposable? = null
    val results: LiveData<List<HomeValue2>> get() = mutableResults
    /**
     * Starts as an empty list, so observers get a non-null list before the first search.
     */
    private val mutableResults = MutableLiveData<List<HomeValue2>>(listOf())

    override fun onCleared() {
        dispose(disposable)
    }

    fun search(query: String) {
        // Disposing first stops a slower, earlier query from posting its results over a newer one.
        dispose(disposable)
        // Queries shorter than three characters are answered with an empty list.
        val request = if (query.trim().length >= 3) {
            // The repository gets the untrimmed query. For example, " ab " trims to length 2 and
            // returns an empty list, while " abc" is sent unchanged.
            quickSearchRepository.searchQuickResults(query)
        } else {
            Single.just(emptyList())
        }
        // The callbacks run on an io thread, which is why the list is delivered with postValue and
        // not set directly.
        disposable = request
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        mutableResults.postValue(
                            response.filterIsInstance(QuickSearchItem.HomeValue::class.java).map { hv ->
                                com.melrerex.ui.homevalues.HomeValueSource.HomeValue2(
                                    valueId = hv.taxId,
                                    primaryLabel = hv.mlsNumberForSale,
                                    secondaryLabel = hv.mlsNumberForLease,
                                    tertiaryLabel = hv.mlsNumberSold,
                                    address = hv.address,
                                    location = hv.location,
                                )
                            }
                        )
                    },
                    { logError(it) },
                )
    }
}
