/*
 * Converts a Gson-read chat payload into LiveEventChatMessage objects, one per container, and
 * gives an empty list when data is absent.
 */
package com.melrerex.ui.liveevents

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LiveEventsChatContainer(
    @SerializedName("data")
    var messages: List<LiveEventChatMessageContainer>?,
) {
    fun toLiveEventChatMessageList(): List<LiveEventChatMessage> = messages.orEmpty()
        .map { it.toLiveEventChatMessage() }
}
