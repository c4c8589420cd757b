/*
 * Loads one showing's details from the repository, turns them into screen rows plus button flags,
 * and publishes the result through state. It also fetches a streaming token and reports the
 * outcome as a one-shot effect through events, while progress carries a string resource id for as
 * long as that request runs. Nothing loads at construction, so load() must be called first. Each
 * new load or token request disposes the previous subscription of its kind, and onCleared disposes
 * both.
 */
package com.melrerex.ui.liveevents.showings_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.ViewUtils
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.LiveEventRepository
import com.melrerex.ui.liveevents.ConfirmedStatus
import com.melrerex.ui.liveevents.LiveEventDetails
import com.melrerex.ui.liveevents.LiveEventStatus
import com.melrerex.ui.liveevents.LiveEventToken
import com.melrerex.ui.liveevents.LiveEventType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

class LiveShowingDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val liveEventsRepository: LiveEventRepository,
) : ViewModel() {

    companion object {
        const val eventIdKey = "EVENT_ID"
        const val debounceMillis = 300L
    }

    /**
     * A missing key makes the !! throw during construction; reading it as Number accepts any
     * numeric type that was saved.
     */
    private val eventId: Int = savedStateHandle.get<Number>(eventIdKey)!!.toInt()
    /**
     * Stays null until the first successful load and keeps the last good details if a later load
     * fails.
     */
    private var _eventDetails: LiveEventDetails? = null

    val eventDetails: LiveEventDetails?
        get() = _eventDetails

    private var loadJob: Disposable? = null
    private var tokenJob: Disposable? = null

    /**
     * Starts as Loading, so observers see a spinner before load() is called.
     */
    private val _state: MutableLiveData<LiveShowingDetailsState> =
        MutableLiveData(LiveShowingDetailsState.Loading)

    val state: LiveData<LiveShowingDetailsState> get() = _state

    /**
     * Effects are one-shot; retry() sets this back to Idle.
     */
    private val _events: MutableLiveData<ShowingsDetailsEffect> =
        MutableLiveData(ShowingsDetailsEffect.Idle)
    val events: LiveData<ShowingsDetailsEffect> get() = _events

    /**
     * 0 means idle; otherwise it holds a string resource id to show while the token request runs.
     */
    private val _progress: MutableLiveData<Int> = MutableLiveData(0)
    val progress: LiveData<Int> get() = _progress


    private fun loadEventDetails() {
        // Dropping the earlier load stops a stale result from overwriting a newer one.
        ViewUtils.dispose(loadJob)

        // Uses value, so load() must be called on the main thread.
        _state.value = LiveShowingDetailsState.Loading

        // Rows are built on the computation scheduler, which is why the results below use
        // postValue.
        loadJob =
            liveEventsRepository.getEventDetails(LiveEventType.Showing.value, eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe({ details ->
                    _eventDetails = details
                    val items: ArrayList<LiveShowingDetailsItem> = arrayListOf()

                    items.add(LiveShowingDetailsItem.Header(details))
                    items.add(LiveShowingDetailsItem.DateTime(details))

                    // Link rows appear only for confirmed showings, and each one only when its URL
                    // is present.
                    if (details.confirmedStatus == ConfirmedStatus.Confirmed) {
                        if (details.linksData?.registeredUrl != null) {
                            // A count of 0 picks the "none" text; any other count, e.g. 3, becomes
                            // ResIdValue(showingRegisteredCount, "3").
                            val container = if (details.registeredCount == 0) {
                                DataValueContainer.ResIdValue(
                                    R.string.showingRegisteredNone,
                                )
                            } else {
                                DataValueContainer.ResIdValue(
                                    R.string.showingRegisteredCount,
                                    details.registeredCount!!.toString(),
                                )
                            }
                            items.add(LiveShowingDetailsItem.ClickableDataValue(
                                R.string.showingRegisteredLabel,
                                container,
                                details.linksData!!.registeredUrl!!,
                                ))
                        }
                        if (details.linksData?.questionsUrl != null) {
                            val container = if (details.questionsCount == 0) {
                                DataValueContainer.ResIdValue(
                                    R.string.showingQuestionsNone,
                                )
                            } else {
                                DataValueContainer.ResIdValue(
                                    R.string.showingQuestionsCount,
                                    details.questionsCount!!.toString(),
                                )
                            }
                            items.add(LiveShowingDetailsItem.ClickableDataValue(
                                R.string.showingQuestionsLabel,
                                container,
                                details.linksData!!.questionsUrl!!,
                            ))
                        }
                        if (details.linksData?.feedbackUrl != null) {
                            val container = if (details.feedbackCount == 0) {
                                DataValueContainer.ResIdValue(
                                    R.string.showingFeedbackNone
                                )
                            } else {
                                DataValueContainer.ResIdValue(
                                    R.string.showingFeedbackCount,
                                    details.feedbackCount.toString(),
                                )
                            }
                            items.add(LiveShowingDetailsItem.ClickableDataValue(
                                R.string.showingFeedbackLabel,
                                container,
                                details.linksData!!.feedbackUrl!!,
                            ))
                        }
                    }

                    // The description row is added in every case, after any link rows.
                    items.add(LiveShowingDetailsItem.DataValue(
                        R.string.showingDescriptionLabel,
                        DataValueContainer.StringValue(details.description),
                    ))
                    // Edit is hidden only for Ended or NoShow showings.
                    val showEditButton =
                        !listOf(LiveEventStatus.Ended, LiveEventStatus.NoShow)
                            .contains(details.status)
                    // Share needs the same status check plus confirmation; e.g. confirmed and
                    // Ended gives false for both flags, while unconfirmed and not ended gives edit
                    // true, share false.
                    val showShareButton =
                        details.confirmedStatus == ConfirmedStatus.Confirmed &&
                                !listOf(LiveEventStatus.Ended, LiveEventStatus.NoShow)
                                    .contains(details.status)
                    _state.postValue(
                        LiveShowingDetailsState.Content(
                            items,
                            showEditButton,
                            showShareButton,
                        ))
                }) {
                    // The error is logged, and the screen switches to Error while _eventDetails
                    // keeps its earlier value.
                    AppHelpers.logError(it)
                    _state.postValue(LiveShowingDetailsState.Error(it))
                }
    }

    /**
     * postValue lets this run from doFinally on whichever thread the stream ends on.
     */
    private fun resetProgress() {
        _progress.postValue(0)
    }

    override fun onCleared() {
        ViewUtils.dispose(loadJob)
        ViewUtils.dispose(tokenJob)
    }

    /**
     * Only clears the last effect; it does not start a new load.
     */
    fun retry() {
        _events.value = ShowingsDetailsEffect.Idle
    }

    fun onResume() {
    }

    fun load() {
        loadEventDetails()
    }

    /**
     * Asks for a token for the given showing, then hands an updated copy of the details to the
     * streaming screen.
     */
    fun fetchToken(liveEventDetails: LiveEventDetails) {
        ViewUtils.dispose(tokenJob)

        tokenJob =
            liveEventsRepository.getEventToken(liveEventDetails.id, true)
                .doOnSubscribe {
                    // Runs on subscription, so the progress text shows before the network call
                    // starts.
                    _progress.postValue(R.string.showingJoinProgress)
                }
                .doFinally {
                    // Resets progress after success, error or disposal.
                    resetProgress()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: LiveEventToken ->
                    _progress.value = 0
                    // Only the three token fields change; the passed-in details and _eventDetails
                    // are left as they were.
                    val updatedDetails =
                        liveEventDetails.copy(
                            tokBoxApiKey = result.tokBoxApiKey,
                            tokBoxSessionId = result.tokBoxSessionId,
                            tokBoxToken = result.tokBoxToken,
                        )

                    // Results are observed on the main thread, so value can be set directly here.
                    _events.value = ShowingsDetailsEffect.OpenStreamingScreen(updatedDetails)
                }
                ) { err ->
                    AppHelpers.logError(err)
                    // The failure is shown as a toast using the join error text, and no screen is
                    // opened.
                    _events.value = ShowingsDetailsEffect.ShowErrorToast(
                        err,
                        R.string.showingJoinError)
                }
    }
}
