/*
 * Builds the details screen for one live event and fetches the credentials needed to stream it.
 * load fetches the event off the main thread, turns it into an ordered list of rows, and publishes
 * Loading, Content or Error through the state LiveData. requestLiveEventToken fetches a token,
 * reports progress through a second LiveData and emits a one-shot action through a third. Each
 * request disposes its previous subscription before starting, and onCleared disposes both.
 */
package com.melrerex.ui.liveevents.details

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.LiveEventRepository
import com.melrerex.ViewUtils
import com.melrerex.ui.liveevents.LiveEventDetails
import com.melrerex.ui.liveevents.LiveEventStatus
import com.melrerex.ui.liveevents.LiveEventToken
import com.melrerex.ui.liveevents.LiveEventType
import com.melrerex.ui.liveevents.details.DataValueContainer.Blank
import com.melrerex.ui.liveevents.details.DataValueContainer.ResIdValue
import com.melrerex.ui.liveevents.details.DataValueContainer.StringValue
import com.melrerex.ui.liveevents.details.LiveEventDetailsEvent.NoAction
import com.melrerex.ui.liveevents.details.LiveEventDetailsEvent.OpenStreamingScreen
import com.melrerex.ui.liveevents.details.LiveEventDetailsEvent.ShowErrorToast
import com.melrerex.ui.liveevents.details.LiveEventDetailsItem.ClickableDataValue
import com.melrerex.ui.liveevents.details.LiveEventDetailsItem.DataValue
import com.melrerex.ui.liveevents.details.LiveEventDetailsItem.DateTime
import com.melrerex.ui.liveevents.details.LiveEventDetailsItem.Header
import com.melrerex.ui.liveevents.details.LiveEventDetailsState.Content
import com.melrerex.ui.liveevents.details.LiveEventDetailsState.Error
import com.melrerex.ui.liveevents.details.LiveEventDetailsState.Loading
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

/**
 * The id must be present in the SavedStateHandle under EVENT_ID_KEY when the ViewModel is created.
 */
class LiveEventDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val liveEventsRepository: LiveEventRepository,
) : ViewModel() {
    /**
     * Read as Number and converted, so an Int or a Long stored under the key both work; a missing
     * key throws at construction because of the !!.
     */
    private val eventId: Int = savedStateHandle.get<Number>(EVENT_ID_KEY)!!.toInt()

    /**
     * Starts as Loading, so an observer attached before load() is called sees a spinner rather
     * than nothing.
     */
    private val stateLiveData: MutableLiveData<LiveEventDetailsState> = MutableLiveData(Loading)
    /**
     * Holds one-shot actions, with NoAction meaning nothing pending.
     */
    private val actionStateLiveData: MutableLiveData<LiveEventDetailsEvent> = MutableLiveData(NoAction)

    // String resource of the current progress message, 0 when nothing is in progress
    private val progressLiveData: MutableLiveData<Int?> = MutableLiveData(0)

    /**
     * Kept so a repeated load() can cancel the previous request instead of letting two responses
     * race to post state.
     */
    private var loadDisposable: Disposable? = null
    private var tokenDisposable: Disposable? = null
    /**
     * Null until the first successful load; a reload does not clear it, so it keeps the previous
     * event until the new one arrives.
     */
    private var eventDetails: LiveEventDetails? = null
    fun observeActionState(): LiveData<LiveEventDetailsEvent> = actionStateLiveData
    fun getEventDetails(): LiveEventDetails? = eventDetails
    fun observeState(): LiveData<LiveEventDetailsState> = stateLiveData
    fun observeProgress(): LiveData<Int?> = progressLiveData

    /**
     * LiveData replays its last value to new observers, so the observer should call this after
     * handling an action; otherwise a streaming screen or toast would fire again after
     * re-subscription.
     */
    fun resetActionState() {
        actionStateLiveData.value = NoAction
    }

    fun onActivated() {}

    /**
     * Public entry point; safe to call repeatedly, because each call cancels the in-flight load
     * first.
     */
    fun load() {
        loadEventDetails()
    }

    private fun loadEventDetails() {
        // Cancels any earlier request before starting a new one.
        ViewUtils.dispose(loadDisposable)
        // Set directly rather than posted, so this must run on the main thread.
        stateLiveData.value = Loading
        // The OpenHouse type value is always passed here, whatever type the loaded event turns out
        // to have.
        loadDisposable = liveEventsRepository.getEventDetails(LiveEventType.OpenHouse.value, eventId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe({
                // The callbacks run on the computation scheduler, not the main thread, which is
                // why the results below go out through postValue.
                eventDetails = it
                // Row order is Header, DateTime, optional contact, notifications, the three
                // ended-only rows, copy link, description.
                val detailsItems = mutableListOf<LiveEventDetailsItem>()
                detailsItems.add(Header(it))
                detailsItems.add(DateTime(it))
                // The contact row is left out for OpenHouse events.
                if (it.type != LiveEventType.OpenHouse) {
                    detailsItems.add(
                        DataValue(
                            labelStringResId = R.string.live_events_listing_contact,
                            value = if (it.tags.isNotEmpty()) {
                                // joinToString uses its default ", " separator, so tags A and B
                                // show as "A, B".
                                StringValue(it.tags.joinToString())
                            } else {
                                ResIdValue(R.string.live_events_no_listing_contact)
                            }
                        ),
                    )
                }
                // The notifications row is always present and links to the event by its id.
                detailsItems.add(
                    ClickableDataValue(
                        labelStringResId = R.string.live_events_notifications,
                        value = if (it.notificationsCount == 0) {
                            ResIdValue(R.string.live_events_not_registered)
                        } else {
                            ResIdValue(
                                R.string.live_events_registered,
                                it.notificationsCount.toString(),
                            )
                        },
                        url = Uri.parse(
                            "https://www.listings.example/moa_voh/eventdetails/%d/n?appview=1".format(
                                it.id,
                            )
                        ),
                    )
                )
                // The recording, participants and video-request rows appear only once the event
                // has Ended, in that order.
                if (it.status == LiveEventStatus.Ended) {
                    detailsItems.add(
                        ClickableDataValue(
                            labelStringResId = R.string.live_events_recording,
                            value = ResIdValue(R.string.live_events_recording_available),
                            url = Uri.parse(
                                "https://www.listings.example/moa_voh/eventdetails/%d/c?appview=1".format(
                                    it.id
                                )
                            ),
                        ),
                    )
                }

                if (it.status == LiveEventStatus.Ended) {
                    detailsItems.add(
                        ClickableDataValue(
                            labelStringResId = R.string.live_events_participants,
                            value = if (it.participantsCount == 0) {
                                ResIdValue(R.string.live_events_no_participants)
                            } else {
                                ResIdValue(
                                    R.string.live_events_participants_value,
                                    it.participantsCount.toString(),
                                )
                            },
                            url = Uri.parse(
                                "https://www.listings.example/moa_voh/eventdetails/%d/p?appview=1".format(
                                    it.id,
                                )
                            ),
                        ),
                    )
                }

                if (it.status == LiveEventStatus.Ended) {
                    detailsItems.add(
                        ClickableDataValue(
                            labelStringResId = R.string.live_events_video_requests,
                            value = if (it.videoRequestsCount == 0) {
                                ResIdValue(R.string.live_events_no_video_requests)
                            } else {
                                ResIdValue(
                                    R.string.live_events_video_requests_value,
                                    it.videoRequestsCount.toString(),
                                )
                            },
                            url = Uri.parse(
                                "https://www.listings.example/moa_voh/eventdetails/%d/v?appview=1".format(
                                    it.id,
                                )
                            ),
                        ),
                    )
                }

                // Blank gives this row a label and link but no value text.
                detailsItems.add(
                    ClickableDataValue(
                        labelStringResId = R.string.live_events_copy_link,
                        value = Blank,
                        url = Uri.parse(
                            "https://www.listings.example/moa_voh/copyevent?eid=%d&appview=1".format(it.id)
                        ),
                    ),
                )
                detailsItems.add(
                    DataValue(
                        labelStringResId = R.string.live_events_description,
                        value = StringValue(it.description),
                    ),
                )

                // Posted from the computation thread; the list is not touched again after this.
                stateLiveData.postValue(Content(detailsItems))
            }, { e ->
                AppHelpers.logError(e)
                // The throwable is passed on in Error so the view can decide what to show.
                stateLiveData.postValue(Error(e))
            })
    }

    /**
     * Takes the details object explicitly rather than reading eventDetails, so callers can stream
     * any event they hold.
     */
    fun requestLiveEventToken(liveEventDetails: LiveEventDetails) {
        ViewUtils.dispose(tokenDisposable)
        // doOnSubscribe and doFinally sit above subscribeOn, so they run on the io thread and must
        // use postValue. doFinally clears progress on success, error or disposal.
        tokenDisposable = liveEventsRepository.getEventToken(liveEventDetails.id, true)
            .doOnSubscribe { progressLiveData.postValue(R.string.live_events_event_details_requesting_token) }
            .doFinally { progressLiveData.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ token: LiveEventToken ->
                progressLiveData.value = 0
                // Only the three tokBox values change. The passed-in details object itself is
                // left untouched.
                val openForStreaming = liveEventDetails.copy(
                    tokBoxApiKey = token.tokBoxApiKey,
                    tokBoxSessionId = token.tokBoxSessionId,
                    tokBoxToken = token.tokBoxToken,
                )
                // The observer is on the main thread, so setValue delivers the action immediately.
                actionStateLiveData.value = OpenStreamingScreen(openForStreaming)
            }, { error ->
                AppHelpers.logError(error)
                // The error action carries both the throwable and a fallback message resource for
                // the toast.
                actionStateLiveData.value = ShowErrorToast(
                    error, R.string.live_events_event_details_request_token_error
                )
            })
    }

    /**
     * Stops both requests so no callback posts into LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        ViewUtils.dispose(loadDisposable)
        ViewUtils.dispose(tokenDisposable)
    }

    companion object {
        /**
         * Key that the screen opening this ViewModel must put the event id under in saved state.
         */
        const val EVENT_ID_KEY = "EVENT_ID"
        const val DEBOUNCE_MILLIS = 300L
    }
}
