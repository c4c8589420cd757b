/*
 * Holds agent search results for a screen as a LiveData of SearchState that starts at Idle. A
 * search runs the repository query on the io scheduler and publishes AgentSearch or ShowErrorToast
 * on the main thread. clearState returns the state to Idle once the screen has acted on it.
 */
package com.melrerex.ui.listing_details.mls_edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.Agent
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.FindAProRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class AgentSearchViewModel @Inject constructor(
    private val repository: FindAProRepository,
) : ViewModel() {

    private var searchDisposable: Disposable? = null

    private val stateLiveData = MutableLiveData<SearchState>(SearchState.Idle)

    /**
     * Stops a running search so it cannot post to the state after the model is gone.
     */
    override fun onCleared() {
        ViewUtils.disposeSafely(searchDisposable)
    }

    fun getStateLiveData(): LiveData<SearchState> = stateLiveData

    fun clearState() {
        stateLiveData.value = SearchState.Idle
    }

    /**
     * Disposing the previous search first means only the latest query can update the state. A null
     * query skips the repository and yields only the fixed Non-MLS entry.
     */
    fun searchAgents(query: String?) {
        ViewUtils.disposeSafely(searchDisposable)

        if (query == null) {
            stateLiveData.value = SearchState.AgentSearch(listOf(NON_MLS_AGENT))
            return
        }

        searchDisposable = repository.getAgents(query, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ agents ->
                stateLiveData.value = SearchState.AgentSearch(agents)
            }, { error ->
                AppHelpers.logError(error)
                stateLiveData.value = SearchState.ShowErrorToast(error)
            })
    }


    companion object {
        private val NON_MLS_AGENT = Agent(
            null, "NONMLS", "Non-MLS Agent", null, "Non-MLS", 0.0f, 0, false, 1,
            null, null, null, null, null, null, null,
        )
    }
}
