/*
 * The two parcelable player states the view model tracks: Playing and Stopped.
 */
package com.melrerex.ui.liveevents.player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PlayerState: Parcelable {

    @Parcelize
    object Playing: PlayerState()

    @Parcelize
    object Stopped: PlayerState()
}
