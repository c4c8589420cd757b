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

    /**
     * Starts as an empty result list so the sheet shows no spinner before the first query.
     */
    private val state = MutableLiveData<SearchAgentState>(SearchAgentState.Content(emptyList()))
    private var searchDisposable: Disposable? = null
    val _state: LiveData<SearchAgentState>
        get() = state

    override fun onCleared() {
        searchDisposable.disposeSafely()
    }

    /**
     * Every call disposes the previous search, so only the latest query can post results. A null
     * or blank query clears the list without any request.
     */
    fun search(query: String?) {
        searchDisposable.disposeSafely()

        if (query.isNullOrBlank()) {
            state.postValue(SearchAgentState.Content(emptyList()))
        } else {
            state.postValue(SearchAgentState.Loading)
            // The debounce acts on the repository stream's emissions, holding each one 200 ms and
            // dropping it if a newer emission arrives first.
            searchDisposable = findAProRepository.searchByQuery(query)
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    // postValue is used because results are observed on an io thread.
                    state.postValue(
                        SearchAgentState.Content(
                            it.itemList.filterIsInstance<FindAProResultItem.Agent>().filter {
                                // Only agents whose mlsOrgIdValue equals 1 are kept, and all other
                                // result items are dropped.
                                it.mlsOrgIdValue == 1
                            }
                        )
                    )
                }, {
                    AppHelpers.logError(it)
                    state.postValue(SearchAgentState.Error(it))
                })
        }
    }
}
