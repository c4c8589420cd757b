/*
 * Loads one tab of showings and exposes the result as LiveShowingsListState. The tab is read once
 * from SavedStateHandle and picks both the repository call and the mapper that turns its list into
 * adapter items. The request runs on the io scheduler, and its result is posted as Content or
 * Error. The state itself lives in SavedStateHandle, so it starts as Loading only when nothing was
 * saved. Each load disposes the previous subscription first, so only the latest request can post a
 * state.
 */
package com.melrerex.ui.liveevents.showings_list

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.LiveEventRepository
import com.melrerex.ui.liveevents.LiveEventType
import com.melrerex.ui.liveevents.showings_list.LiveShowingsListState.Content
import com.melrerex.ui.liveevents.showings_list.LiveShowingsListState.Error
import com.melrerex.ui.liveevents.showings_list.LiveShowingsListState.Loading
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class LiveShowingsListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val liveEventsRepository: LiveEventRepository,
) : ViewModel() {

    /**
     * The caller must put a ShowingsTab under TAB_TYPE_KEY. A missing or wrong value
     * makes this cast throw when the view model is created.
     */
    private val tabType: ShowingsTab =
        savedStateHandle.get<Any>(TAB_TYPE_KEY) as ShowingsTab

    private val stateLiveData: MutableLiveData<LiveShowingsListState> =
        savedStateHandle.getLiveData(LIVE_SHOWINGS_KEY, Loading)

    val state: LiveData<LiveShowingsListState>
        get() = stateLiveData

    /**
     * The running load, replaced by every load and disposed in onCleared.
     */
    private var disposable: Disposable? = null

    override fun onCleared() {
        ViewUtils.dispose(disposable)
    }

    /**
     * Only sets Loading and starts no request; a load already running is not disposed and can
     * still post over it.
     */
    fun resetToLoading() {
        stateLiveData.value = Loading
    }

    /**
     * reload and refresh do the same thing: both restart the load from Loading.
     */
    fun reload() {
        loadShowings()
    }

    fun refresh() {
        loadShowings()
    }

    @SuppressLint("CheckResult")
    private fun loadShowings() {
        ViewUtils.dispose(disposable)

        // setValue, so this call must be made on the main thread; the results later use postValue
        // because they arrive on a computation thread.
        stateLiveData.value = Loading

        // UPCOMING and PAST call the same endpoint and differ only in the boolean passed, false
        // versus true; MY_LISTINGS uses a separate call and wraps every item without filtering.
        val observable = when (tabType) {
            ShowingsTab.UPCOMING ->
                liveEventsRepository
                    .getLiveEvents(LiveEventType.Showing.value, false)
                    .map(UpcomingShowingsMapper)
            ShowingsTab.PAST ->
                liveEventsRepository
                    .getLiveEvents(LiveEventType.Showing.value, true)
                    .map(PastShowingsMapper)
            ShowingsTab.MY_LISTINGS ->
                liveEventsRepository
                    .getMyListingShowings()
                    .map(MyListingsMapper)
        }

        disposable =
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(
                    { events ->
                        stateLiveData.postValue(Content(events))
                    },
                    { e ->
                        AppHelpers.logError(e)
                        // The Throwable is stored in the state, so it is saved in SavedStateHandle
                        // along with the rest of the state.
                        stateLiveData.postValue(Error(e))
                    },
                )
    }

    companion object {
        const val TAB_TYPE_KEY = "TAB_TYPE"

        private const val LIVE_SHOWINGS_KEY = "LIVE_SHOWINGS"
    }
}
