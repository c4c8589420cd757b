/*
 * Fetches the test live event and then its token, and emits an OpenLiveEvent effect with the
 * combined details, or a ShowErrorToast on failure. The token request is chained on the event's
 * id, and EventTokenPairer carries the event alongside the token to the subscriber. loaderMessage
 * holds a string resource id while the chain runs and 0 once it ends. reset returns the effect to
 * Initial.
 */
package com.melrerex.ui.liveevents.showings_list

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.LiveEventRepository
import com.melrerex.ui.liveevents.LiveEventDetails
import com.melrerex.ui.liveevents.LiveEventToken
import com.melrerex.ui.liveevents.TestLiveEvent
import com.melrerex.ui.liveevents.showings_list.ShowingsListEffect.Initial
import com.melrerex.ui.liveevents.showings_list.ShowingsListEffect.OpenLiveEvent
import com.melrerex.ui.liveevents.showings_list.ShowingsListEffect.ShowErrorToast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

class LiveShowingsViewModel @Inject constructor(
    private val liveEventsRepository: LiveEventRepository,
) : ViewModel() {

    private val stateLiveData = MutableLiveData<ShowingsListEffect>(Initial)
    // Holds R.string.progressMessage while loading, 0 otherwise.
    private val loaderMessageLiveData = MutableLiveData(0)

    val state: LiveData<ShowingsListEffect>
        get() = stateLiveData
    val loaderMessage: LiveData<Int>
        get() = loaderMessageLiveData

    private var disposable: Disposable? = null

    override fun onCleared() {
        ViewUtils.dispose(disposable)
    }

    /**
     * LiveData hands its latest value to every new observer, so an OpenLiveEvent or ShowErrorToast
     * stays deliverable until this replaces it.
     */
    fun reset() {
        stateLiveData.setValue(Initial)
    }

    @SuppressLint("CheckResult")
    fun load() {
        // Disposing the earlier chain keeps two overlapping loads from both emitting an effect.
        ViewUtils.dispose(disposable)

        // The token is requested only after getTestEvent emits, using that event's id. The loader
        // hooks sit above subscribeOn and observeOn, so they run on an io thread and must use
        // postValue. The callbacks run on the main thread and use setValue. doFinally also runs on
        // error, so the loader is cleared on both paths.
        disposable =
            liveEventsRepository
                .getTestEvent()
                .flatMap { liveEvent ->
                    liveEventsRepository
                        .getEventToken(liveEvent.id, true)
                        .map(EventTokenPairer(liveEvent))
                }
                .doOnSubscribe { loaderMessageLiveData.postValue(R.string.progressMessage) }
                .doFinally { loaderMessageLiveData.postValue(0) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (event: TestLiveEvent, token: LiveEventToken) ->
                        loaderMessageLiveData.value = 0
                        // The name is left empty. The id, share URL, live event id and HLS URL
                        // come from the event, and the three TokBox values come from the token.
                        val eventDetails: LiveEventDetails = LiveEventDetails.create(
                            id = event.id,
                            name = "",
                            shareUrl = event.shareUrl,
                            liveEventId = event.liveEventId,
                            hlsUrl = event.hlsUrl,
                            tokBoxApiKey = token.tokBoxApiKey,
                            tokBoxSessionId = token.tokBoxSessionId,
                            tokBoxToken = token.tokBoxToken,
                        )
                        stateLiveData.setValue(OpenLiveEvent(eventDetails))
                    },
                    { e ->
                        AppHelpers.logError(e)
                        // The error is logged, then the toast effect carries both the Throwable
                        // and the errorMessage resource for the view to show.
                        stateLiveData.setValue(ShowErrorToast(e, R.string.errorMessage))
                    },
                )
    }
}
