/*
 * Parcelable snapshot of the chat UI: whether chat is on, the user signed up, messaging allowed,
 * chat shown, and its messages.
 */
package com.melrerex.ui.liveevents.player

import android.os.Parcelable
import com.melrerex.ui.liveevents.LiveEventChatMessage
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveEventChatState(
    val enabled: Boolean = false,
    val signedUp: Boolean = false,
    val messagingEnabled: Boolean = true,
    val chatShown: Boolean = true,
    val chatMessages: List<LiveEventChatMessage> = emptyList()
) : Parcelable
