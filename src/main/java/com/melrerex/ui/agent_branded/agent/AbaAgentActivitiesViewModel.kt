/*
 * Loads customer activities once at construction and publishes them through listState. On demand,
 * it also finds the saved search behind a chosen activity and reports the result as a one-shot
 * event on uiEvents. During that lookup savedSearchLoading holds a string resource id, and 0 when
 * idle. Both pipelines fetch on the io scheduler and deliver on the main thread. Each keeps its
 * own Disposable, which is replaced by the next call and disposed in onCleared. Observers call
 * clearEvent after handling an event so that a re-observe does not replay it.
 */
package com.melrerex.ui.agent_branded.agent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.androidapp.R
import com.melrerex.API.models.CustomerActivity
import com.melrerex.ViewUtils
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.HarRepository
import com.melrerex.data.SavedSearchRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class AbaAgentActivitiesViewModel @Inject constructor(
    private val savedSearchRepository: SavedSearchRepository,
    private val abaRepository: HarRepository,
) : ViewModel() {
    /**
     * Starts as NoEvent so a new observer sees no pending event.
     */
    private val _uiEvents = MutableLiveData<AgentUiEvent>(AgentUiEvent.NoEvent)
    val uiEvents: LiveData<AgentUiEvent> get() = _uiEvents

    /**
     * A value of 0 means no lookup message; any other value is the string resource to show.
     */
    private val _savedSearchLoading = MutableLiveData(0)
    val savedSearchLoading: LiveData<Int> get() = _savedSearchLoading
    /**
     * listDisposable tracks the activities load and searchDisposable the saved-search lookup, so
     * one never cancels the other.
     */
    private var listDisposable: Disposable? = null
    private var searchDisposable: Disposable? = null

    private val _listState = MutableLiveData<ListState>(ListState.Loading)
    val listState: LiveData<ListState> = _listState

    fun clearEvent() {
        _uiEvents.value = AgentUiEvent.NoEvent
    }

    fun openSavedSearch(activity: CustomerActivity) {
        // Dropping the earlier lookup first stops a quick second request from delivering an event
        // for the previous activity.
        ViewUtils.dispose(searchDisposable)
        searchDisposable = savedSearchRepository.getSavedSearches(activity.userId)
            .doOnSubscribe { _savedSearchLoading.postValue(R.string.savedSearchLoadingMessage) }
            .doFinally { _savedSearchLoading.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Cleared synchronously here because the doFinally post is applied only later.
                    _savedSearchLoading.value = 0
                    // Only the first saved search whose id equals the activity's identifierId as a
                    // Long is used.
                    val found = it.firstOrNull { saved -> saved.id == activity.identifierId.toLong() }
                    if (found != null) {
                        _uiEvents.value = AgentUiEvent.OpenSavedSearch(found)
                    } else {
                        // No throwable exists for a missing match, so a fresh exception is wrapped
                        // with the not-found message.
                        _uiEvents.value = AgentUiEvent.ShowErrorToast(RuntimeException(), R.string.savedSearchNotFound)
                    }
                },
                {
                    AppHelpers.logError(it)
                    _uiEvents.value = AgentUiEvent.ShowErrorToast(it, R.string.savedSearchError)
                },
            )
    }

    init {
        // Starting here lets the screen observe Loading straight away.
        loadActivities(showLoading = true)
    }

    /**
     * With showLoading false, the current content stays visible until the new result replaces it.
     */
    private fun loadActivities(showLoading: Boolean) {
        ViewUtils.dispose(listDisposable)
        if (showLoading) _listState.value = ListState.Loading
        listDisposable = abaRepository.getCustomerActivities(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { activities ->
                    _listState.value = ListState.Content(activities.map { AgentItem.Activity(it) })
                },
                {
                    AppHelpers.logError(it)
                    _listState.value = ListState.Error(it)
                },
            )
    }

    override fun onCleared() {
        ViewUtils.dispose(listDisposable)
        ViewUtils.dispose(searchDisposable)
    }

    fun refresh() {
        // A lambda subscription reports isDisposed as true once it has terminated, so a refresh is
        // skipped only while a load is still in flight.
        if (listDisposable == null || listDisposable?.isDisposed == true) loadActivities(false)
    }

}
