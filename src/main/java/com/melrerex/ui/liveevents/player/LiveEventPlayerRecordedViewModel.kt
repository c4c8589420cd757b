/*
 * Runs the recorded live event player: the view forwards player and lifecycle callbacks here, and
 * the view model answers through an event LiveData that the view observes and then clears. The
 * model is read from saved state under MODEL_KEY, and the pending event is also kept in saved
 * state, so both outlast recreation; the player state is held in memory only and starts as
 * Stopped. The error, stuck-playlist and behind-live-window callbacks and onResume all call
 * playVideos, which emits a PlayVideos event only while the tracked state is Stopped.
 */
package com.melrerex.ui.liveevents.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class LiveEventPlayerRecordedViewModel @Inject constructor(savedStateHandle: SavedStateHandle) :
    ViewModel() {

    // Flags
    // - 'paused' is when app went background
    private var paused = false

    // Data
    private val modelData = savedStateHandle.getLiveData<LiveEventPlayerModel?>(MODEL_KEY)
    /**
     * Restored from saved state, so an event that was not cleared is delivered again after
     * recreation; it defaults to Null.
     */
    private val eventData: MutableLiveData<LiveEventPlayerRecordedEvent> =
        savedStateHandle.getLiveData(EVENT_KEY, LiveEventPlayerRecordedEvent.Null)
    private val playerStateData = MutableLiveData<PlayerState>(PlayerState.Stopped)

    // Properties
    val model: LiveData<LiveEventPlayerModel?> get() = modelData
    val event: LiveData<LiveEventPlayerRecordedEvent> get() = eventData
    val playerState: LiveData<PlayerState> get() = playerStateData

    // Player Callbacks
    fun onPlayerIdle() {
        Timber.d("onPlayerIdle()")
        playerStateData.setValue(PlayerState.Stopped)
    }

    fun onPlayerLoading() {
        Timber.d("onPlayerLoading()")
    }

    fun onPlayerPlaying() {
        Timber.d("onPlayerPlaying()")
        playerStateData.setValue(PlayerState.Playing)
    }

    fun onPlayerPaused() {
        Timber.d("onPlayerPaused()")
        playerStateData.setValue(PlayerState.Playing)
    }

    /**
     * Stopped is set before playVideos because playVideos returns early unless the state is
     * Stopped; if the state were still Playing at that call, no event would be emitted.
     */
    fun onPlayerError() {
        Timber.d("onPlayerError()")
        playerStateData.setValue(PlayerState.Stopped)

        // Try to recover
        playVideos(reset = false)
    }

    fun onPlayerPlaylistStuckException() {
        Timber.d("onPlayerPlaylistStuckException()")
        playerStateData.setValue(PlayerState.Stopped)

        // Try to recover
        playVideos(reset = false)
    }

    fun onPlayerBehindLiveWindow() {
        Timber.d("onPlayerBehindLiveWindow()")
        playerStateData.setValue(PlayerState.Stopped)

        // Try to recover
        playVideos(reset = false)
    }

    fun onPlayerStopped() {
        Timber.d("onPlayerStopped()")
        playerStateData.setValue(PlayerState.Stopped)
    }

    // Lifecycle callbacks
    fun onPause() {
        Timber.d("onPause()")
        paused = true
    }

    fun onResume() {
        Timber.d("onResume()")
        paused = false
        playVideos(reset = false)
    }

    /**
     * Call after handling an event so that observers do not act on it a second time.
     */
    fun clearEvent() {
        eventData.setValue(LiveEventPlayerRecordedEvent.Null)
    }

    // Private
    private fun playVideos(reset: Boolean = false) {
        Timber.d("playVideos()")
        if (playerStateData.value != PlayerState.Stopped) {
            return
        }
        val model = modelData.value
        if (model != null) {
            // Assets with a null url are dropped. If none remain, an empty list is still
            // sent.
            val urls = model.videoAssets.mapNotNull { it.url }
            // Every caller in this class passes reset as false.
            eventData.setValue(LiveEventPlayerRecordedEvent.PlayVideos(urls, reset))
        }
    }

    // Constants
    companion object {
        const val MODEL_KEY = "LIVE_EVENT_PLAYER_MODEL"
        private const val EVENT_KEY = "LIVE_EVENT_PLAYER_EVENT"
    }
}
