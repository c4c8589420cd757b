/*
 * Drives the player screen of a live event: it fetches a session token, emits one-shot player
 * events (start or stop session, ended, token failure, chat sent) through LiveData, polls the
 * event status while no video is arriving, and keeps chat state. All screen state lives in the
 * SavedStateHandle, and playerModel must already hold a model under MODEL_KEY, since every
 * repository call reads its id with !!. The host forwards lifecycle and video session callbacks:
 * onResume starts the status timer, replays the session and registers the participant, while
 * onPause stops the session, cancels polling and unregisters. Status polling is a chain of
 * one-shot five-second timers rearmed by each check, cut off when a subscriber connects and
 * restarted when it disconnects.
 */
package com.melrerex.ui.liveevents.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.response.HARResponse
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.LiveEventRepository
import com.melrerex.disposeSafely
import com.melrerex.ui.liveevents.LiveEventChatMessage
import com.melrerex.ui.liveevents.LiveEventStatus
import com.melrerex.ui.liveevents.LiveEventToken
import com.opentok.android.OpentokError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import org.threeten.bp.LocalDateTime
import retrofit2.HttpException
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LiveEventPlayerLiveViewModel @Inject constructor(
	savedStateHandle: SavedStateHandle,
	private val liveEventsRepository: LiveEventRepository
) : ViewModel() {

	companion object {
		/**
		 * Public so the launching side can put the LiveEventPlayerModel into the saved state under
		 * this key; construction throws without it, because subscribeToToken reads the id outside
		 * any try.
		 */
		const val MODEL_KEY = "LIVE_EVENT_PLAYER_MODEL"
		private const val EVENT_KEY = "LIVE_EVENT_PLAYER_EVENT"
		private const val POPOVER_SHOWN_KEY = "LIVE_POPOVER_SHOWN"
		private const val CHAT_STATE_KEY = "LIVE_EVENT_CHAT_STATE"
		/**
		 * Delay of each one-shot timer in startStatusTimer; a fresh timer is armed after every
		 * successful check, so polls come about every five seconds plus the request time.
		 */
		private const val STATUS_INTERVAL_SECONDS = 5L
	}

	private val playerModel: MutableLiveData<LiveEventPlayerModel> = savedStateHandle.getLiveData(MODEL_KEY)
	/**
	 * Defaults to Null, the value clearPlayerEvent restores, so once the UI clears a handled event
	 * a restored handle does not replay it.
	 */
	private val playerEvent: MutableLiveData<LiveEventPlayerLiveEvent> =
		savedStateHandle.getLiveData(EVENT_KEY, LiveEventPlayerLiveEvent.Null)
	/**
	 * Starts true, turns false when a subscriber connects and true again when it disconnects.
	 */
	private val popoverShown: MutableLiveData<Boolean> = savedStateHandle.getLiveData(POPOVER_SHOWN_KEY, true)
	private val chatState: MutableLiveData<LiveEventChatState> =
		savedStateHandle.getLiveData(CHAT_STATE_KEY, LiveEventChatState())
	/**
	 * Cached result of getEventToken; until it arrives, playVideos emits nothing, and the token
	 * callback calls playVideos itself.
	 */
	private var liveEventToken: LiveEventToken? = null
	private var tokenDisposable: Disposable? = null
	private var statusTimerDisposable: Disposable? = null
	private var checkStatusDisposable: Disposable? = null
	/**
	 * Set by onPause and cleared by onResume; checkStatus returns early while it is set, so a
	 * check reached during pause cannot restart polling.
	 */
	private var isPaused = false
	/**
	 * Written from the io thread by the register and unregister callbacks and read by
	 * updateParticipantsIfRegistered.
	 */
	private var isRegistered = false

	/**
	 * Restores stored chat history first, so a viewer already registered sees signedUp and their
	 * messages, newest first, before any network call; failures here are only logged.
	 */
	init {
		try {
			val registration = liveEventsRepository.getChatRegistration(playerModel.value!!.id)
			if (registration != null) {
				chatState.value?.let { state ->
					chatState.value =
						state.copy(
							signedUp = true,
							chatMessages = registration.chatMessages.sortedWith(ChatMessageComparator)
						)
				}
			}
		} catch (e: Exception) {
			Timber.e(e, "Loading saved chat registration and messages.")
		}
		this.subscribeToToken()
	}

	private fun playVideos() {
		Timber.d("playVideos()")
		// Does nothing until a token is cached; with one, every call emits a fresh StartSession,
		// so onResume restarts the session after onPause sent StopSession.
		liveEventToken?.let {
			playerEvent.value =
				LiveEventPlayerLiveEvent.StartSession(it.tokBoxApiKey, it.tokBoxSessionId, it.tokBoxToken)
		}
	}

	private fun unregisterParticipant() {
		// The result is observed on io, so isRegistered changes off the main thread; errors are
		// only logged.
		liveEventsRepository.deleteParticipant(playerModel.value!!.id)
			.subscribeOn(Schedulers.io())
			.observeOn(Schedulers.io())
			.subscribe(
				{
					isRegistered = false
				},
				PauseErrorLogger
			)
	}

	private fun startStatusTimer() {
		Timber.d("startStatusTimer()")
		// Fires once after STATUS_INTERVAL_SECONDS and calls checkStatus on the main thread;
		// repetition comes from checkStatus arming a new timer on success.
		statusTimerDisposable = Observable.timer(STATUS_INTERVAL_SECONDS, TimeUnit.SECONDS).observeOn(
			AndroidSchedulers.mainThread()
		).subscribe(
			{ checkStatus() },
			StatusTimerErrorLogger
		)
	}

	private fun registerParticipant() {
		liveEventsRepository.registerParticipant(playerModel.value!!.id)
			.subscribeOn(Schedulers.io())
			.observeOn(Schedulers.io())
			.subscribe(
				{
					// Setting the flag first means the call below always reaches
					// updateParticipant.
					isRegistered = true
					updateParticipantsIfRegistered()
				},
				ResumeErrorLogger
			)
	}

	private fun checkStatus() {
		Timber.d("checkStatus()")
		// Cancels any pending timer and in-flight request so only one status chain runs, e.g. when
		// onSubscriberDisconnected calls this while a timer is pending.
		statusTimerDisposable.disposeSafely()
		checkStatusDisposable.disposeSafely()
		if (isPaused) return
		if (statusTimerDisposable?.isDisposed != false && checkStatusDisposable?.isDisposed != false) {
			checkStatusDisposable =
				liveEventsRepository.getEventStatus(playerModel.value!!.id)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(
						{
							// The saved model is replaced with a copy holding the latest status,
							// so observers of getPlayerModelLiveData see each poll.
							playerModel.value = playerModel.value!!.copy(status = it)
							// Ended or NoShow end the chain: LiveEventEnded is emitted and no
							// timer is rearmed.
							if (listOf(
									LiveEventStatus.Ended,
									LiveEventStatus.NoShow
								).contains(it)
							) {
								playerEvent.value =
									LiveEventPlayerLiveEvent.LiveEventEnded(it)
								return@subscribe
							}
							chatState.value?.let { state ->
								chatState.value =
									state.copy(
										enabled = it != LiveEventStatus.Ended
									)
							}
							// Any other status replays StartSession and schedules the next check
							// in five seconds.
							playVideos()
							startStatusTimer()
						},
						{ e ->
							AppHelpers.logError(e)
							// A 404 is read as no event and ends with NoShow; any other error
							// calls checkStatus again at once, with no delay.
							if (e is HttpException && e.code() == 404) {
								playerEvent.value =
									LiveEventPlayerLiveEvent.LiveEventEnded(
										LiveEventStatus.NoShow
									)
							} else {
								checkStatus()
							}
						}
					)
		}
	}

	private fun subscribeToToken() {
		// Drops any earlier token request before starting a new one; the only caller is init, so
		// the token is fetched once per view model.
		tokenDisposable.disposeSafely()
		tokenDisposable =
			liveEventsRepository.getEventToken(playerModel.value!!.id, false)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{
						liveEventToken = it
						playVideos()
					},
					{ e ->
						AppHelpers.logError(e)
						// No retry follows; the UI gets FetchingTokenFailed.
						playerEvent.value =
							LiveEventPlayerLiveEvent.FetchingTokenFailed
					}
				)
	}

	/**
	 * Descending by createdDate, because b and a are swapped.
	 */
	private object ChatMessageComparator : Comparator<LiveEventChatMessage> {
		override fun compare(a: LiveEventChatMessage, b: LiveEventChatMessage): Int =
			compareValues(b.createdDate, a.createdDate)
	}

	/**
	 * This and the three error loggers below behave the same, each passing the throwable to
	 * AppHelpers.logError.
	 */
	private object PauseErrorLogger : Consumer<Throwable> {
		override fun accept(t: Throwable) = handleError(t)

		private fun handleError(it: Throwable) {
			AppHelpers.logError(it)
		}
	}

	private object ResumeErrorLogger : Consumer<Throwable> {
		override fun accept(t: Throwable) = handleError(t)

		private fun handleError(it: Throwable) {
			AppHelpers.logError(it)
		}
	}

	private object StatusTimerErrorLogger : Consumer<Throwable> {
		override fun accept(t: Throwable) = handleError(t)

		private fun handleError(e: Throwable) {
			AppHelpers.logError(e)
		}
	}

	private object NotifyErrorLogger : Consumer<Throwable> {
		override fun accept(t: Throwable) = handleError(t)

		private fun handleError(it: Throwable) {
			AppHelpers.logError(it)
		}
	}

	/**
	 * Ignores the updateParticipant response; only errors are acted on, by logging.
	 */
	private object NoOpResponseConsumer : Consumer<HARResponse> {
		override fun accept(t: HARResponse) = handleResponse(t)

		private fun handleResponse(it: HARResponse) {
		}
	}

	/**
	 * Same newest-first order as ChatMessageComparator, used when adding messages sent in this
	 * session.
	 */
	private object SentChatMessageComparator : Comparator<LiveEventChatMessage> {
		override fun compare(a: LiveEventChatMessage, b: LiveEventChatMessage): Int =
			compareValues(b.createdDate, a.createdDate)
	}

	private fun updateParticipantsIfRegistered() {
		// True only between a successful registerParticipant and a successful unregisterParticipant.
		if (!isRegistered) return

		liveEventsRepository.updateParticipant(playerModel.value!!.id)
			.subscribeOn(Schedulers.io())
			.observeOn(Schedulers.io())
			.subscribe(
				NoOpResponseConsumer,
				NotifyErrorLogger
			)
	}

	/**
	 * Sets isPaused before cancelling polling, so a checkStatus reached later, e.g. from
	 * onSubscriberDisconnected, stops at its early return.
	 */
	fun onPause() {
		Timber.d("onPause()")
		isPaused = true
		playerEvent.value = LiveEventPlayerLiveEvent.StopSession
		statusTimerDisposable.disposeSafely()
		checkStatusDisposable.disposeSafely()
		unregisterParticipant()
	}

	/**
	 * Clears isPaused before arming the timer, since checkStatus would otherwise return at once
	 * when it fires; a successful registration then updates the participant.
	 */
	fun onResume() {
		Timber.d("onResume()")
		isPaused = false
		startStatusTimer()
		playVideos()
		registerParticipant()
	}

	fun onSessionConnected() {
		Timber.d("onSessionConnected()")
	}

	fun onSessionDisconnected() {
		Timber.d("onSessionDisconnected()")
	}

	/**
	 * Session errors are only logged; a null error logs null for each part.
	 */
	fun onSessionError(it: OpentokError?) {
		Timber.d("onError(Session)")
		val domain = it?.errorDomain
		val code = it?.errorCode
		val message = it?.message
		Timber.e("$domain - $code: $message")
	}

	fun onSubscriberConnected() {
		Timber.d("onSubscriberConnected()")
		// Video is arriving, so status polling stops and chat is enabled; polling resumes only
		// through onSubscriberDisconnected or onResume.
		statusTimerDisposable.disposeSafely()
		checkStatusDisposable.disposeSafely()
		chatState.value?.let { state ->
			chatState.value = state.copy(enabled = true)
		}
		popoverShown.value = false
	}

	fun onSubscriberDisconnected() {
		Timber.d("onSubscriberDisconnected()")
		// Starts a status check at once rather than waiting for a timer.
		checkStatus()
		popoverShown.value = true
	}

	fun onSubscriberError(it: OpentokError?) {
		Timber.d("onError(Subscriber)")
		val domain = it?.errorDomain
		val code = it?.errorCode
		val message = it?.message
		Timber.e("$domain - $code: $message")
	}

	/**
	 * Messaging is disabled while the request runs and enabled again on success or failure,
	 * blocking a second send meanwhile.
	 */
	fun sendChatMessage(message: String) {
		chatState.value?.let { state ->
			chatState.value = state.copy(messagingEnabled = false)
		}
		// Taken before sending, so the stored message carries when the user sent it, not when the
		// server answered.
		val createdTime = LocalDateTime.now()
		liveEventsRepository.submitQuestion(playerModel.value!!.id, message)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{
					playerEvent.value =
						LiveEventPlayerLiveEvent.OnChatMessageSentSuccessfully
					// Built locally after the server accepts the text; a failed local save is only
					// logged and the message still appears in the chat.
					val chatMessage =
						LiveEventChatMessage("", message, null, createdTime, true)
					try {
						liveEventsRepository.saveChatMessage(
							playerModel.value!!.id,
							chatMessage
						)
					} catch (e: Exception) {
						Timber.e(e, "Saving chat message.")
					}
					// Appends and re-sorts newest first, e.g. a message sent now lands at index 0
					// ahead of older ones.
					chatState.value?.let { state ->
						chatState.value =
							state.copy(
								messagingEnabled = true,
								chatMessages = (state.chatMessages + chatMessage).sortedWith(
									SentChatMessageComparator
								)
							)
					}
				},
				{ e ->
					AppHelpers.logError(e)
					chatState.value?.let { state ->
						chatState.value = state.copy(messagingEnabled = true)
					}
				}
			)
	}

	fun toggleChatCollapsed() {
		chatState.value?.let { state ->
			chatState.value = state.copy(chatShown = !state.chatShown)
		}
	}

	/**
	 * Only the token and status subscriptions are held; participant and chat requests are not
	 * cancelled here.
	 */
	override fun onCleared() {
		tokenDisposable.disposeSafely()
		statusTimerDisposable.disposeSafely()
		checkStatusDisposable.disposeSafely()
	}

	fun getPopoverShown(): LiveData<Boolean> {
		return popoverShown
	}

	fun getChatStateLiveData(): LiveData<LiveEventChatState> {
		return chatState
	}

	fun getPlayerEventLiveData(): LiveData<LiveEventPlayerLiveEvent> {
		return playerEvent
	}

	fun getPlayerModelLiveData(): LiveData<LiveEventPlayerModel> {
		return playerModel
	}

	/**
	 * Sets signedUp only; chatShown is left as it is.
	 */
	fun expandChat() {
		chatState.value?.let { state ->
			chatState.value = state.copy(signedUp = true)
		}
	}

	/**
	 * Call after handling an event so a new observer or restored state does not act on it twice.
	 */
	fun clearPlayerEvent() {
		playerEvent.value = LiveEventPlayerLiveEvent.Null
	}
}
