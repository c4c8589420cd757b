/*
 * Starts the test live event: it fetches the test event, then fetches a token for that event's id,
 * and turns both into an OpenLiveEvent effect. Any failure in either call becomes a
 * ShowErrorToast. loaderMessage holds a string resource id while the request runs and 0 otherwise.
 * Effects stay in state until reset() sets Idle again, so the screen should call reset after
 * handling one to avoid acting on it twice.
 */
package com.melrerex.ui.liveevents.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.androidapp.R
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.LiveEventRepository
import com.melrerex.dispose
import com.melrerex.ui.liveevents.LiveEventDetails
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class LiveEventsViewModel @Inject constructor(
  private val liveEventsRepository: LiveEventRepository
) : ViewModel() {

  private var disposable: Disposable? = null

  private val mutableState = MutableLiveData<LiveEventsEffect>(LiveEventsEffect.Idle)

  // String resource id shown while the test event starts, 0 when done
  private val mutableLoaderMessage = MutableLiveData(0)

  val state: LiveData<LiveEventsEffect> get() = mutableState

  val loaderMessage: LiveData<Int> get() = mutableLoaderMessage

  override fun onCleared() {
    dispose(disposable)
  }

  fun reset() {
    mutableState.value = LiveEventsEffect.Idle
  }

  fun startTestLiveEvent() {
    // A repeated start cancels the request that is still running instead of running two at once.
    dispose(disposable)
    disposable = liveEventsRepository.getTestEvent()
      .flatMap {
        // The inner map pairs the event with its token, so both reach the subscriber, which
        // unpacks them as (event, token).
        liveEventsRepository.getEventToken(it.id, true)
          .map { token -> it to token }
      }
      .doOnSubscribe {
        // Posted rather than set because, with subscribeOn below, this runs on an io thread.
        mutableLoaderMessage.postValue(R.string.back)
      }
      .doFinally {
        // Also runs off the main thread; the success handler clears the message directly so it is 0
        // before the event opens.
        mutableLoaderMessage.postValue(0)
      }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ (event, token) ->
        mutableLoaderMessage.value = 0
        // Combines the event's ids and URLs with the three token fields into the details the live
        // event screen needs.
        val details = LiveEventDetails.create(event.id, "",
          event.shareUrl, event.liveEventId, event.hlsUrl,
          token.tokBoxApiKey, token.tokBoxSessionId, token.tokBoxToken)
        mutableState.value = LiveEventsEffect.OpenLiveEvent(details)
      }, {
        AppHelpers.logError(it)
        mutableState.value = LiveEventsEffect.ShowErrorToast(it, R.string.network_error_msg_fallback)
      })
  }
}
