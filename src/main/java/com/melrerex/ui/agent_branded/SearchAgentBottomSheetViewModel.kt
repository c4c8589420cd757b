/*
 * Turns a search query into a SearchAgentState exposed through state, with at most one agent
 * search in flight. Each search call disposes the previous request. It then posts either an empty
 * list, or Loading followed by the filtered result or an Error.
 */
package com.melrerex.ui.agent_branded

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.FindAProRepository
import com.melrerex.disposeSafely
import com.melrerex.ui.findapro.FindAProResultItem
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchAgentBottomSheetViewModel @Inject constructor(
    private val findAProRepository: FindAProRepository,
) : ViewModel() {

    private val stateLiveData = MutableLiveData<SearchAgentState>(SearchAgentState.Content(emptyList()))
    private var searchDisposable: Disposable? = null
    val state: LiveData<SearchAgentState>
        get() = stateLiveData

    /**
     * Disposing here stops a pending search from posting after the view model is cleared.
     */
    override fun onCleared() {
        searchDisposable.disposeSafely()
    }

    /**
     * A blank or null query clears the list without making a request; disposing first keeps an
     * older search from overwriting that empty list.
     */
    fun search(query: String?) {
        searchDisposable.disposeSafely()

        if (query.isNullOrBlank()) {
            stateLiveData.postValue(SearchAgentState.Content(emptyList()))
        } else {
            // postValue is used throughout because results arrive on an IO thread.
            stateLiveData.postValue(SearchAgentState.Loading)
            // The result is held back 200 ms; a newer query disposes it before then.
            searchDisposable = findAProRepository.searchAgents(name = query)
                .delay(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    // filterIsInstance keeps only the Agent subtype of the result items before the
                    // mlsOrgId check.
                    stateLiveData.postValue(
                        SearchAgentState.Content(
                            it.items.filterIsInstance<FindAProResultItem.Agent>().filter {
                                // Only agents whose mlsOrgId equals 1 are kept, and all other
                                // result items are dropped.
                                it.mlsOrgId == 1
                            }
                        )
                    )
                }, {
                    AppHelpers.logError(it)
                    stateLiveData.postValue(SearchAgentState.Error(it))
                })
        }
    }
}
