/*
 * Runs the host side of a live event stream. It keeps the event details in the SavedStateHandle,
 * exposes the screen as a StreamingState and one-shot StreamingEvents through LiveData, and tells
 * LiveEventRepository when the event starts, pauses, resumes or ends. OpenTok session and
 * publisher callbacks drive the state: a connected session lets a ten-second pre-stream countdown
 * emit PublishStream, and a connected publisher enters Streaming with a timer running toward
 * endDateTime. When the publisher disconnects, endRequested decides whether the event is ended or
 * paused. Chat and viewer counts are fetched on self-rearming ten-second delays, and all timers
 * and requests are observed on the main thread and released in onCleared.
 */
package com.melrerex.ui.liveevents.streaming

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.data.LiveEventRepository
import com.melrerex.dispose
import com.melrerex.ui.liveevents.LiveEventChatMessage
import com.melrerex.ui.liveevents.LiveEventDetails
import com.melrerex.ui.liveevents.LiveEventStatus
import com.melrerex.ui.liveevents.LiveEventType
import com.opentok.android.OpentokError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

/**
 * LiveEventDetails must already be stored under DETAILS_KEY when this is constructed, because the
 * initial state reads it with !! and creation throws without it.
 */
class LiveEventStreamingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val liveEventsRepository: LiveEventRepository,
) : ViewModel() {

    companion object {

        /**
         * Key under which the saved state must hold LiveEventDetails. Status changes written
         * through _detailsLiveData go back into the handle under this key.
         */
        const val DETAILS_KEY = "LIVE_EVENT_DETAILS"

        /**
         * Saved-state flag that limits the practice prompt to one showing for the lifetime of the
         * saved state.
         */
        private const val PRACTICE_TOOLTIP_KEY = "PRACTICE_MODE_TOOLTIP_SHOWN"

        private const val POLL_INTERVAL_SECONDS = 10L

        /**
         * 5 * 60 = 300 seconds. The stream timer raises the end warning only when timeLeft equals
         * exactly 300, so a stream started with fewer than 300 seconds left never shows it.
         */
        private const val WARNING_THRESHOLD_SECONDS = 5 * 60L

        /**
         * The stream timer keeps counting below zero. On every tick where timeLeft is -30 or
         * lower, that is 30 seconds or more past endDateTime, it requests an unpublish.
         */
        private const val RESUME_THRESHOLD_SECONDS = -30L

        private const val CHAT_POLL_INTERVAL_SECONDS = POLL_INTERVAL_SECONDS

        private const val VIEWERS_POLL_INTERVAL_SECONDS = POLL_INTERVAL_SECONDS
    }

    /**
     * Shared by startStream, updateStreamStatus and endStream. Each new request disposes the
     * previous one, so only the latest request's callbacks run.
     */
    private var streamDisposable: Disposable? = null

    private var countdownDisposable: Disposable? = null

    private var streamTimerDisposable: Disposable? = null

    /**
     * Holds the delay before the next chat fetch, while chatLoadDisposable holds the fetch itself.
     * Each of the two disposes the other's predecessor, so at most one of them is active.
     */
    private var chatPollDisposable: Disposable? = null

    private var chatLoadDisposable: Disposable? = null

    /**
     * Works like chatPollDisposable, but for the viewer count fetch held in viewersLoadDisposable.
     */
    private var viewersPollDisposable: Disposable? = null

    private var viewersLoadDisposable: Disposable? = null

    /**
     * Read by onPublisherDisconnected: true ends the event, false pauses it. It is set by the
     * cancel dialog results, by onCancelStreamClick and by the stream timer overrun.
     */
    private var endRequested = false

    /**
     * Backed by the SavedStateHandle, so assignments made in markEventStarted and markEventEnded
     * are stored in the handle.
     */
    private val _detailsLiveData = savedStateHandle.getLiveData<LiveEventDetails>(DETAILS_KEY)

    val detailsLiveData: LiveData<LiveEventDetails>
        get() = _detailsLiveData

    /**
     * Any status other than Pending counts as resuming. That same test later chooses
     * setEventPaused over startEvent when the countdown begins.
     */
    private val _stateLiveData = MutableLiveData<StreamingState>(
        StreamingState.Idle(
            isTestMode = _detailsLiveData.value!!.isTestStream,
            isResuming = _detailsLiveData.value!!.status != LiveEventStatus.Pending
        )
    )

    val stateLiveData: LiveData<StreamingState>
        get() = _stateLiveData

    /**
     * Holds the pending one-shot event until clearEvent resets it to NoEvent.
     */
    private val _eventLiveData = MutableLiveData<StreamingEvent>(StreamingEvent.NoEvent)

    val eventLiveData: LiveData<StreamingEvent>
        get() = _eventLiveData

    /**
     * Set true when a countdown starts and set false only on the paths that close the screen.
     */
    private val _cancelDialogVisible = MutableLiveData(false)

    val cancelDialogVisible: LiveData<Boolean>
        get() = _cancelDialogVisible

    /**
     * Mirrors the OpenTok session connection. It gates starting a countdown and emitting
     * PublishStream when the countdown ends.
     */
    private val _sessionConnectedLiveData = MutableLiveData(false)

    val sessionConnectedLiveData: LiveData<Boolean>
        get() = _sessionConnectedLiveData

    /**
     * Runs only after endEvent succeeds. Until then the saved status keeps its previous value.
     */
    private fun markEventEnded() {
        Timber.d("Event Ended!!!")
        _detailsLiveData.value = _detailsLiveData.value!!.copy(status = LiveEventStatus.Ended)
    }

    private fun pauseStream() {
        updateStreamStatus(isStopped = true)
    }

    /**
     * isStopped true pauses the event and false resumes it. Failures are only logged, so the
     * streaming state and the saved status stay as they were.
     */
    private fun updateStreamStatus(isStopped: Boolean) {
        dispose(streamDisposable)
        val details = _detailsLiveData.value!!
        streamDisposable = liveEventsRepository
            .setEventPaused(details.id, details.isTestStream, isStopped)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { logPauseState(isStopped) },
                StreamPauseErrorHandler::logError
            )
    }

    private object StreamPauseErrorHandler {

        fun logError(e: Throwable) {
            Timber.e(e)
        }
    }

    private fun logPauseState(isStopped: Boolean) {
        if (isStopped) {
            Timber.d("Event Paused!!!")
        } else {
            Timber.d("Event Resumed!!!")
        }
    }

    private fun resumeStream() {
        updateStreamStatus(isStopped = false)
    }

    /**
     * On success the status becomes Live, so later Idle states report isResuming and later
     * countdowns call resumeStream instead of startEvent again. On failure the screen moves to
     * Failed and keeps the current viewer count.
     */
    private fun startStream() {
        dispose(streamDisposable)
        val details = _detailsLiveData.value!!
        streamDisposable = liveEventsRepository
            .startEvent(details.id, details.isTestStream)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { markEventStarted() },
                { throwable ->
                    Timber.e(throwable)
                    // Stopping the countdown here keeps it from reaching zero and emitting
                    // PublishStream for an event that failed to start.
                    dispose(countdownDisposable)
                    dispose(streamTimerDisposable)
                    _stateLiveData.value = StreamingState.Failed(
                        ex = throwable,
                        viewersCount = computeViewersCount()
                    )
                }
            )
    }

    private fun markEventStarted() {
        Timber.d("Event Started!!!")
        _detailsLiveData.value = _detailsLiveData.value!!.copy(status = LiveEventStatus.Live)
    }

    /**
     * The interval's first tick comes after 10 seconds and calls loadChatMessages, which disposes
     * this interval. It therefore works as a single 10-second delay that is re-armed only after
     * each fetch completes, so fetches never overlap.
     */
    private fun startChatPolling() {
        dispose(chatPollDisposable)
        chatPollDisposable = Observable
            .interval(
                CHAT_POLL_INTERVAL_SECONDS,
                CHAT_POLL_INTERVAL_SECONDS,
                TimeUnit.SECONDS
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { loadChatMessages() },
                ChatPollErrorHandler::logWarning
            )
    }

    /**
     * Same single-delay pattern as chat: the first tick's loadViewersCount disposes this interval
     * and re-arms it only after the count request finishes.
     */
    private fun startViewersPolling() {
        dispose(viewersPollDisposable)
        viewersPollDisposable = Observable
            .interval(
                VIEWERS_POLL_INTERVAL_SECONDS,
                VIEWERS_POLL_INTERVAL_SECONDS,
                TimeUnit.SECONDS
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { loadViewersCount() },
                ViewersPollErrorHandler::logWarning
            )
    }

    private object ChatPollErrorHandler {

        fun logWarning(e: Throwable) {
            Timber.w(e)
        }
    }

    private object ViewersPollErrorHandler {

        fun logWarning(e: Throwable) {
            Timber.w(e)
        }
    }

    private fun setPracticeTooltipShown(isShown: Boolean) {
        savedStateHandle[PRACTICE_TOOLTIP_KEY] = isShown
    }

    /**
     * The repository call fires at once, before the countdown ends. Example for a Pending event:
     * state starts at timeLeft 10, progress 0; each tick lowers it, 9 gives progress 10 and 5
     * gives 50; at 0 progress is 100, the countdown stops and PublishStream is emitted if
     * connected. A resumed event starts at 0 and 100, so it publishes on the first tick, one
     * second later.
     */
    private fun startPreStreamCountdown() {
        dispose(countdownDisposable)
        _cancelDialogVisible.value = true
        // Pending events are started through startEvent, which marks them Live on success. Any
        // other status is resumed through setEventPaused.
        if (_detailsLiveData.value!!.status == LiveEventStatus.Pending) {
            startStream()
        } else {
            resumeStream()
        }
        // These locals are captured by the tick lambda, so each tick continues from the value left
        // by the previous one.
        var timeLeft = 10
        // A Pending event's countdown state carries details.notificationsCount; resumed events are
        // overwritten to 0 just below.
        var postponed = _detailsLiveData.value!!.notificationsCount
        var progress = 0
        if (_detailsLiveData.value!!.status != LiveEventStatus.Pending) {
            timeLeft = 0
            postponed = 0
            progress = 100
        }
        _stateLiveData.value = StreamingState.PreStreaming(
            timeLeft = timeLeft,
            notificationsCount = postponed,
            progress = progress,
            viewersCount = computeViewersCount()
        )
        countdownDisposable =
            Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The clamp keeps timeLeft at 0 on a resumed event, whose countdown starts
                        // at 0, and on any tick after zero.
                        timeLeft = (timeLeft - 1).coerceAtLeast(minimumValue = 0)
                        val state = _stateLiveData.value
                        // If cancel, failure or a session error moved the state away from
                        // PreStreaming, the countdown stops itself. The zero check below still
                        // runs for that tick.
                        if (state is StreamingState.PreStreaming) {
                            _stateLiveData.value = state.copy(
                                timeLeft = timeLeft,
                                progress = ((10.0f - timeLeft) / 10L * 100).toInt()
                            )
                        } else {
                            dispose(countdownDisposable)
                        }
                        // Reaching zero stops the countdown. PublishStream is emitted only while
                        // the session is connected; otherwise nothing else happens here.
                        if (timeLeft == 0) {
                            dispose(countdownDisposable)
                            if (_sessionConnectedLiveData.value == true) {
                                _eventLiveData.value = StreamingEvent.PublishStream
                            }
                        }
                    },
                    CountdownErrorHandler::logError
                )
    }

    private object CountdownErrorHandler {

        fun logError(e: Throwable) {
            Timber.e(e)
        }
    }

    /**
     * Example with durationSeconds 600: after 300 ticks timeLeft is 300 and the warning turns on;
     * at 0 it turns off; at -30 endRequested is set and UnpublishStream is emitted. That emission
     * repeats each second while the state stays Streaming.
     */
    private fun startStreamTimer(durationSeconds: Int) {
        dispose(streamTimerDisposable)
        var timeLeft = durationSeconds
        streamTimerDisposable =
            Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val state = _stateLiveData.value
                        if (state is StreamingState.Streaming) {
                            timeLeft--
                            var showEndWarning = state.showEndWarning
                            // Once raised, the warning stays until timeLeft reaches 0 or
                            // clearStreamingFlag clears it.
                            if (timeLeft == WARNING_THRESHOLD_SECONDS.toInt()) {
                                showEndWarning = true
                            }
                            if (timeLeft == 0) {
                                showEndWarning = false
                            }
                            // Setting endRequested first makes the publisher disconnect that
                            // follows end the event instead of pausing it.
                            if (timeLeft <= RESUME_THRESHOLD_SECONDS) {
                                endRequested = true
                                _eventLiveData.value = StreamingEvent.UnpublishStream
                            }
                            _stateLiveData.value = state.copy(
                                showEndWarning = showEndWarning,
                                timeLeft = timeLeft
                            )
                        } else {
                            // The timer ends itself on the first tick after the state leaves
                            // Streaming, for example on Idle, Ended or Failed.
                            dispose(streamTimerDisposable)
                        }
                    },
                    StreamTimerErrorHandler::logError
                )
    }

    private object StreamTimerErrorHandler {

        fun logError(e: Throwable) {
            Timber.e(e)
        }
    }

    /**
     * Both handles are disposed before the early returns. A test stream or a non-Streaming state
     * therefore stops chat fetching until onPublisherConnected or refreshStatus calls this again.
     */
    private fun loadChatMessages() {
        dispose(chatPollDisposable)
        dispose(chatLoadDisposable)
        val details = _detailsLiveData.value!!
        if (details.isTestStream) {
            // No chat for test streams
            return
        }
        if (_stateLiveData.value !is StreamingState.Streaming) {
            return
        }
        val state = _stateLiveData.value as StreamingState.Streaming
        // skipFirst is true once the list already holds messages. The fetched page is then merged
        // into the existing list instead of replacing it.
        val skipFirst = state.chatMessages.isNotEmpty()
        chatLoadDisposable = liveEventsRepository
            .getChatMessages(details.type.value, details.id, skipFirst)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { messages ->
                    val innerState = _stateLiveData.value
                    // The state may have changed while the request ran. If it is no longer
                    // Streaming, the result is dropped and polling is not re-armed. The error path
                    // below always re-arms, and the next fetch returns early if streaming has
                    // stopped.
                    if (innerState is StreamingState.Streaming) {
                        var chatMessages = messages
                        if (skipFirst) {
                            chatMessages = (messages + innerState.chatMessages)
                                .sortedWith(ChatMessageComparator)
                        }
                        _stateLiveData.value = innerState.copy(chatMessages = chatMessages)
                        startChatPolling()
                    }
                },
                { e ->
                    Timber.w(e)
                    startChatPolling()
                }
            )
    }

    /**
     * Used to keep the merged chat list newest first after each incremental fetch.
     */
    private object ChatMessageComparator : Comparator<LiveEventChatMessage> {

        /**
         * The arguments are reversed, so messages sort newest createdDate first.
         */
        override fun compare(o1: LiveEventChatMessage, o2: LiveEventChatMessage): Int =
            compareValues(o2.createdDate, o1.createdDate)
    }

    /**
     * Returns early, leaving polling stopped, for test streams, the Ended state, and Showing
     * events whose start time has not passed. A successful result updates the count in Idle,
     * PreStreaming, Streaming or Failed. Polling is re-armed after any completed request, whatever
     * the state.
     */
    private fun loadViewersCount() {
        dispose(viewersPollDisposable)
        dispose(viewersLoadDisposable)
        val details = _detailsLiveData.value!!
        if (details.isTestStream) {
            // Do not fetch viewers/attendees count for test streams
            return
        }
        val state = _stateLiveData.value
        if (state is StreamingState.Ended) {
            // Stop loading viewers for ended streams
            return
        }
        // isScheduled is true once startDateTime is in the past. For example, a start five minutes
        // ago gives true, which fetches with that flag and reports Attendees; a future start
        // reports Participants.
        val isScheduled = details.startDateTime.isBefore(ZonedDateTime.now())
        if (details.type == LiveEventType.Showing && !isScheduled) {
            return
        }
        viewersLoadDisposable = liveEventsRepository
            .getParticipantCount(details.type.value, details.id, isScheduled)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { totalCount ->
                    val viewersCount =
                            if (isScheduled) {
                                StreamingViewersCount.Attendees(totalCount)
                            } else {
                                StreamingViewersCount.Participants(totalCount)
                            }
                    when (val currentState = _stateLiveData.value) {
                        is StreamingState.Idle -> {
                            _stateLiveData.value = currentState.copy(viewersCount = viewersCount)
                        }
                        is StreamingState.PreStreaming -> {
                            _stateLiveData.value = currentState.copy(viewersCount = viewersCount)
                        }
                        is StreamingState.Streaming -> {
                            _stateLiveData.value = currentState.copy(viewersCount = viewersCount)
                        }
                        is StreamingState.Failed -> {
                            _stateLiveData.value = currentState.copy(viewersCount = viewersCount)
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                    startViewersPolling()
                },
                { e ->
                    Timber.w(e)
                    startViewersPolling()
                }
            )
    }

    /**
     * The checks run in priority order and emit at most one event per call: an Ended or NoShow
     * status gives ShowEndedDialog(true), a passed endDateTime gives ShowEndedDialog(false), and
     * otherwise a Pending test stream may get the practice prompt.
     */
    private fun checkEventStatus() {
        _detailsLiveData.value?.let { details ->
            if (details.status in listOf(LiveEventStatus.Ended, LiveEventStatus.NoShow)) {
                _eventLiveData.value = StreamingEvent.ShowEndedDialog(true)
            } else if (ZonedDateTime.now().isAfter(details.endDateTime)) {
                _eventLiveData.value = StreamingEvent.ShowEndedDialog(false)
            } else if (
                !isPracticeTooltipShown() &&
                details.isTestStream &&
                details.status == LiveEventStatus.Pending
            ) {
                // The flag is stored before the event is emitted, so repeated refreshStatus calls
                // do not show the prompt again.
                setPracticeTooltipShown(true)
                _eventLiveData.value = StreamingEvent.ShowPracticePrompt
            }
        }
    }

    private fun isPracticeTooltipShown(): Boolean {
        return savedStateHandle.get<Boolean>(PRACTICE_TOOLTIP_KEY) ?: false
    }

    /**
     * Carries the last known viewer count into the next state on each transition. Ended and any
     * other state yield StreamingViewersCount.Null.
     */
    private fun computeViewersCount(): StreamingViewersCount =
        when (val state = _stateLiveData.value) {
            is StreamingState.Idle -> state.viewersCount
            is StreamingState.PreStreaming -> state.viewersCount
            is StreamingState.Streaming -> state.viewersCount
            is StreamingState.Ended -> StreamingViewersCount.Null
            is StreamingState.Failed -> state.viewersCount
            else -> StreamingViewersCount.Null
        }

    /**
     * shouldEnd sets endRequested, which decides whether the coming disconnect ends or pauses the
     * event. From PreStreaming the countdown stops and the state returns to Idle at once. From
     * Streaming the state changes only when onPublisherDisconnected runs. From any other state the
     * screen closes.
     */
    private fun onCancelDialogResult(shouldEnd: Boolean) {
        val state = _stateLiveData.value
        if (state is StreamingState.PreStreaming) {
            dispose(countdownDisposable)
            endRequested = shouldEnd
            _eventLiveData.value = StreamingEvent.UnpublishStream
            val details = _detailsLiveData.value!!
            // isConnected is copied from the session LiveData, so an Idle state built here still
            // reflects the current connection.
            _stateLiveData.value = StreamingState.Idle(
                isTestMode = details.isTestStream,
                isResuming = details.status != LiveEventStatus.Pending,
                viewersCount = computeViewersCount(),
                isConnected = _sessionConnectedLiveData.value
            )
        } else if (state is StreamingState.Streaming) {
            endRequested = shouldEnd
            _eventLiveData.value = StreamingEvent.UnpublishStream
        } else {
            _cancelDialogVisible.value = false
            _eventLiveData.value = StreamingEvent.CloseScreen
        }
    }

    /**
     * Pause keeps the event open: endRequested stays false.
     */
    fun onCancellationDialogPauseClick() {
        Timber.d("onCancellationDialogPauseClick()")
        onCancelDialogResult(false)
    }

    /**
     * Cancel marks the end as requested, so the disconnect triggered by UnpublishStream ends the
     * event.
     */
    fun onCancellationDialogCancelClick() {
        Timber.d("onCancellationDialogCancelClick()")
        onCancelDialogResult(true)
    }

    /**
     * Called after the state is already Ended. Success only sets the saved status to Ended, and
     * failures are only logged.
     */
    private fun endStream() {
        dispose(streamDisposable)
        val details = _detailsLiveData.value!!
        streamDisposable = liveEventsRepository
            .endEvent(details.id, details.isTestStream)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { markEventEnded() },
                StreamEndErrorHandler::logError
            )
    }

    private object StreamEndErrorHandler {

        fun logError(e: Throwable) {
            Timber.e(e)
        }
    }

    /**
     * Serves as both start and cancel. PreStreaming cancels back to Idle without ending; Streaming
     * asks for confirmation through ShowEndStreamDialog; any other state starts the countdown only
     * while the session is connected, and otherwise does nothing.
     */
    fun onCancelStreamClick() {
        val state = _stateLiveData.value
        if (state is StreamingState.PreStreaming) {
            dispose(countdownDisposable)
            endRequested = false
            _eventLiveData.value = StreamingEvent.UnpublishStream
            val details = _detailsLiveData.value!!
            _stateLiveData.value = StreamingState.Idle(
                isTestMode = details.isTestStream,
                isResuming = details.status != LiveEventStatus.Pending,
                viewersCount = computeViewersCount(),
                isConnected = _sessionConnectedLiveData.value
            )
        } else if (state is StreamingState.Streaming) {
            _eventLiveData.value = StreamingEvent.ShowEndStreamDialog
        } else if (_sessionConnectedLiveData.value == true) {
            startPreStreamCountdown()
        }
    }

    /**
     * Dismisses the end warning. It has no effect outside Streaming.
     */
    fun clearStreamingFlag() {
        val state = _stateLiveData.value
        if (state is StreamingState.Streaming) {
            _stateLiveData.value = state.copy(showEndWarning = false)
        }
    }

    fun onDialogDismissed() {
        _eventLiveData.value = StreamingEvent.CloseScreen
    }

    /**
     * Stops only the chat and viewer fetching and asks the view to unpublish. The countdown, the
     * stream timer and any repository request keep running.
     */
    fun stopTimers() {
        _eventLiveData.value = StreamingEvent.UnpublishStream
        dispose(chatPollDisposable)
        dispose(chatLoadDisposable)
        dispose(viewersPollDisposable)
        dispose(viewersLoadDisposable)
    }

    /**
     * duration is the whole seconds until endDateTime and can be negative. Example: 20 minutes
     * left gives 1200. If the end passed 40 seconds ago, the value is -40 and the first tick (-41)
     * already requests an unpublish. The chat list starts empty, so the first fetch runs at once
     * with skipFirst false.
     */
    fun onPublisherConnected() {
        Timber.d("onPublisherConnected()")
        val details = _detailsLiveData.value!!
        val duration = Duration.between(ZonedDateTime.now(), details.endDateTime).getSeconds()
        _stateLiveData.value = StreamingState.Streaming(
            publisherQuality = null,
            showEndWarning = false,
            timeLeft = duration.toInt(),
            viewersCount = computeViewersCount(),
            chatEnabled = !details.isTestStream,
            chatShown = true,
            chatMessages = emptyList()
        )
        startStreamTimer(durationSeconds = duration.toInt())
        loadChatMessages()
    }

    /**
     * Only Streaming reacts. With endRequested the state becomes Ended with the share and HLS
     * URLs, all fetching stops and endEvent is sent. Otherwise the state returns to Idle and the
     * event is paused while viewer polling continues. isResuming is true there once startEvent has
     * marked the event Live.
     */
    fun onPublisherDisconnected() {
        Timber.d("onPublisherDisconnected()")
        val state = _stateLiveData.value
        if (state !is StreamingState.Streaming) {
            // Ignore disconnects if not streaming
            return
        }
        dispose(chatPollDisposable)
        dispose(chatLoadDisposable)
        if (endRequested) {
            dispose(viewersPollDisposable)
            dispose(viewersLoadDisposable)
            val details = _detailsLiveData.value!!
            val videoShareUrl = details.videoShareUrl
            val hlsUrl = details.hlsUrl
            _stateLiveData.value = StreamingState.Ended(videoShareUrl, hlsUrl)
            endStream()
        } else {
            val details = _detailsLiveData.value!!
            _stateLiveData.value = StreamingState.Idle(
                isTestMode = details.isTestStream,
                isResuming = details.status != LiveEventStatus.Pending,
                viewersCount = computeViewersCount(),
                isConnected = null
            )
            pauseStream()
        }
    }

    /**
     * Only logs. Publisher errors do not change the state.
     */
    fun onPublisherError(opentokError: OpentokError?) {
        Timber.d("onError(Publisher)")
        Timber.e("${opentokError?.errorDomain} - ${opentokError?.errorCode}: ${opentokError?.message}")
    }

    /**
     * Stores the expected video bitrate, or null, only while streaming.
     */
    fun onPublisherQualityUpdated(expectedVideoBitrate: Int?) {
        Timber.d("onPublisherQualityUpdated($expectedVideoBitrate)")
        val state = _stateLiveData.value
        if (state is StreamingState.Streaming) {
            _stateLiveData.value = state.copy(publisherQuality = expectedVideoBitrate)
        }
    }

    /**
     * Because successful chat and viewer fetches re-arm their own polling, calling this restarts
     * polling loops that had stopped.
     */
    fun refreshStatus() {
        checkEventStatus()
        loadChatMessages()
        loadViewersCount()
    }

    /**
     * Only an Idle state stores the connection flag. Other states rely on
     * sessionConnectedLiveData.
     */
    fun onSessionConnected() {
        Timber.d("onSessionConnected()")
        _sessionConnectedLiveData.value = true
        val idleState = _stateLiveData.value as? StreamingState.Idle
        if (idleState != null) {
            _stateLiveData.value = idleState.copy(isConnected = true)
        }
    }

    /**
     * Clearing the flag stops a countdown that is still running from emitting PublishStream when
     * it reaches zero.
     */
    fun onSessionDisconnected() {
        Timber.d("onSessionDisconnected()")
        _sessionConnectedLiveData.value = false
        val idleState = _stateLiveData.value as? StreamingState.Idle
        if (idleState != null) {
            _stateLiveData.value = idleState.copy(isConnected = false)
        }
    }

    /**
     * Moves any state, Streaming or Ended included, to Failed. Timers are not disposed here: the
     * countdown and stream timer stop on their next tick because the state is no longer theirs. A
     * generic Throwable is used when the error or its exception is null.
     */
    fun onSessionError(opentokError: OpentokError?) {
        Timber.d("onError(Session)")
        Timber.e("${opentokError?.errorDomain} - ${opentokError?.errorCode}: ${opentokError?.message}")
        val throwable = opentokError?.exception ?: Throwable("onSessionError()")
        _stateLiveData.value = StreamingState.Failed(
            ex = throwable,
            viewersCount = computeViewersCount()
        )
    }

    fun clearEvent() {
        _eventLiveData.value = StreamingEvent.NoEvent
    }

    /**
     * Releases every subscription this ViewModel holds, so no timer or request callback runs after
     * the ViewModel is cleared.
     */
    override fun onCleared() {
        dispose(streamDisposable)
        dispose(countdownDisposable)
        dispose(streamTimerDisposable)
        dispose(chatPollDisposable)
        dispose(chatLoadDisposable)
        dispose(viewersPollDisposable)
        dispose(viewersLoadDisposable)
    }

    /**
     * Shows or hides the chat panel. It has no effect outside Streaming.
     */
    fun toggleStreamFlag() {
        val state = _stateLiveData.value
        if (state is StreamingState.Streaming) {
            _stateLiveData.value = state.copy(chatShown = !state.chatShown)
        }
    }

    fun onBackPressed() {
        Timber.d("handleOnBackPressed()")
        val state = _stateLiveData.value
        // While counting down or streaming, back asks to end the stream instead of leaving the screen.
        if (state is StreamingState.PreStreaming || state is StreamingState.Streaming) {
            _eventLiveData.value = StreamingEvent.ShowEndStreamDialog
        } else {
            // Outside the countdown and streaming, back hides the cancel dialog and closes the
            // screen directly.
            _cancelDialogVisible.value = false
            _eventLiveData.value = StreamingEvent.CloseScreen
        }
    }
}
