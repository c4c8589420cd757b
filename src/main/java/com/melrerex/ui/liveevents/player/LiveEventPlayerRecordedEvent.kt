package com.melrerex.ui.liveevents.player

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the pending event can be kept in saved state. Null is the resting value that
 * clearEvent restores.
 */
sealed class LiveEventPlayerRecordedEvent : Parcelable {

    /**
     * Indicates there is no event for the player.
     */
    @Parcelize
    object Null : LiveEventPlayerRecordedEvent()

    /**
     * Indicates the player should start playing videos.
     * @param urls The urls of videos to play.
     * @param reset If true, previous state should be cleared.
     */
    @Parcelize
    data class PlayVideos(val urls: List<Uri>, val reset: Boolean) : LiveEventPlayerRecordedEvent()

    /**
     * Indicates the player should stop playing.
     */
    @Parcelize
    object StopPlaying : LiveEventPlayerRecordedEvent()
}
