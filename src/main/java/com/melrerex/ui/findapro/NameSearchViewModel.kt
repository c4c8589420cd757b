/*
 * Runs name searches for the tab stored in saved state and publishes the outcome as
 * NameSearchState through LiveData. Each search call cancels the previous subscription. A blank
 * name resets the state to an empty Content without any request. Otherwise it posts Loading, then
 * Content or Error. The pending search is disposed when the ViewModel is cleared.
 */
package com.melrerex.ui.findapro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.logError
import com.melrerex.data.FindAProRepository
import com.melrerex.dispose
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class NameSearchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val findAProRepository: FindAProRepository,
) : ViewModel() {
    /**
     * TAB_KEY must be present in saved state when the ViewModel is built, or the !! throws.
     */
    val searchType: FindAProTab = savedStateHandle[TAB_KEY]!!
    private val stateLiveData = MutableLiveData<NameSearchState>(NameSearchState.Content(emptyList()))
    val state: LiveData<NameSearchState> get() = stateLiveData

    private var searchDisposable: Disposable? = null

    override fun onCleared() {
        dispose(searchDisposable)
    }

    fun onPause() {}

    fun onResume() {}

    fun search(name: String?) {
        // Cancelling first stops a slower earlier query from overwriting the result for the newer
        // name.
        dispose(searchDisposable)

        if (name.isNullOrBlank()) {
            stateLiveData.postValue(NameSearchState.Content(emptyList()))
        } else {
            // postValue is used because results arrive on an io thread. It merges values posted
            // before the main thread runs, so observers can skip Loading when a response follows
            // quickly.
            stateLiveData.postValue(NameSearchState.Loading)
            // The when covers every FindAProTab case handled here; each repository call takes the
            // same name.
            searchDisposable = when (searchType) {
                FindAProTab.Agents -> findAProRepository.searchAgents(name = name)
                FindAProTab.Brokers -> findAProRepository.searchBrokers(name = name)
                FindAProTab.Affiliates -> findAProRepository.searchAffiliates(name = name)
            }
                .delay(200L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ response ->
                    stateLiveData.postValue(NameSearchState.Content(response.items))
                }, { error ->
                    logError(error)
                    // Failures are logged, then surfaced as Error carrying the original throwable.
                    stateLiveData.postValue(NameSearchState.Error(error))
                })
        }
    }

    companion object {
        const val TAB_KEY = "FIND_A_PRO_TAB"
    }
}
