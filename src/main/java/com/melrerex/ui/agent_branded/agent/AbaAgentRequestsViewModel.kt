/*
 * Loads the current user's requests at construction and keeps a review status for each request in
 * memory. It publishes every request paired with its status as list content. Both updateStatus and
 * a finished load go through publishRequests, so the list always shows the latest requests and
 * statuses. Statuses exist only locally and are wiped whenever the requests are reloaded.
 */
package com.melrerex.ui.agent_branded.agent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.AbaRequest
import com.melrerex.ViewUtils
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.HarRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class AbaAgentRequestsViewModel @Inject constructor(
    private val abaRepository: HarRepository,
) : ViewModel() {

    private val _uiEvents = MutableLiveData<UiEvent>(UiEvent.NoEvent)
    val uiEvents: LiveData<UiEvent> get() = _uiEvents

    private val _loaderMessage = MutableLiveData(0)
    val loaderMessage: LiveData<Int> get() = _loaderMessage

    private val _uiState = MutableLiveData<AgentRequestsListState>(AgentRequestsListState.Loading)
    val uiState: LiveData<AgentRequestsListState> = _uiState

    /**
     * withDefault makes getValue return New for an unmapped request, though a plain get still
     * returns null. Keys are AbaRequest objects, so lookups rely on that type's equality.
     */
    private val statuses: MutableMap<AbaRequest, ReviewStatus> =
        mutableMapOf<AbaRequest, ReviewStatus>().withDefault { ReviewStatus.New }

    private var requests: List<AbaRequest> = emptyList()

    private var requestsDisposable: Disposable? = null

    fun clearEvent() {
        _uiEvents.value = UiEvent.NoEvent
    }

    fun updateStatus(requestId: Int, status: ReviewStatus) {
        // An id not in the current list is ignored and nothing is published.
        val request = requests.firstOrNull { it.id == requestId } ?: return
        statuses[request] = status
        publishRequests()
    }

    private fun loadRequests(showLoading: Boolean) {
        ViewUtils.dispose(requestsDisposable)
        if (showLoading) _uiState.value = AgentRequestsListState.Loading
        requestsDisposable = abaRepository.getAbaRequests(UserSession.getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    requests = it
                    // Old statuses are dropped with the old list, so every freshly loaded request
                    // starts as New.
                    statuses.clear()
                    publishRequests()
                },
                {
                    AppHelpers.logError(it)
                    _uiState.value = AgentRequestsListState.Error(it)
                },
            )
    }

    private fun publishRequests() {
        _uiState.value = AgentRequestsListState.Content(
            requests.map { AgentItem.Request(it, statuses.getValue(it)) },
        )
    }

    override fun onCleared() {
        ViewUtils.dispose(requestsDisposable)
    }

    init {
        loadRequests(true)
    }

    fun refresh() {
        // The check passes when nothing is loading, so a refresh during an active load is skipped.
        if (requestsDisposable?.isDisposed != false) loadRequests(false)
    }
}
