/*
 * Loads open-house events from LiveEventRepository and exposes the result as a
 * LiveEventsListState. The state is kept in SavedStateHandle, so the last list comes back after
 * the process is recreated. Loading starts only when refresh or retry is called. Each load cancels
 * the previous subscription, sets Loading, and later posts Content or Error from a background
 * thread.
 */
package com.melrerex.ui.liveevents.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.LiveEventRepository
import com.melrerex.dispose
import com.melrerex.ui.liveevents.LiveEventType
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class LiveEventsListViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val liveEventsRepository: LiveEventRepository
) : ViewModel() {

  private var disposable: Disposable? = null

  /**
   * A missing key means false, and then true is passed as getLiveEvents's second argument.
   */
  private val upcomingOnly = savedStateHandle.get<Boolean>(UPCOMING_EVENTS_KEY) ?: false

  private val mutableState =
    savedStateHandle.getLiveData<LiveEventsListState>(LIVE_EVENTS_KEY, LiveEventsListState.Loading)

  val state: LiveData<LiveEventsListState> get() = mutableState

  override fun onCleared() {
    dispose(disposable)
  }

  private fun loadEvents() {
    // Cancelling first stops a slower earlier request from posting its result over a newer one.
    dispose(disposable)
    mutableState.value = LiveEventsListState.Loading

    disposable = liveEventsRepository.getLiveEvents(LiveEventType.OpenHouse.value, !upcomingOnly)
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.computation())
      .subscribe({
        // Keep only open house events
        mutableState.postValue(LiveEventsListState.Content(it.filter { it.type == LiveEventType.OpenHouse }))
      }, {
        AppHelpers.logError(it)
        // postValue is needed because results arrive on a computation thread, where setting value
        // directly would throw.
        mutableState.postValue(LiveEventsListState.Error(it))
      })
  }

  fun showLoading() {
    mutableState.value = LiveEventsListState.Loading
  }

  fun refresh() = loadEvents()

  fun retry() = loadEvents()

  companion object {
    const val UPCOMING_EVENTS_KEY = "UPCOMING_EVENTS"

    private const val LIVE_EVENTS_KEY = "LIVE_EVENTS"
  }
}
