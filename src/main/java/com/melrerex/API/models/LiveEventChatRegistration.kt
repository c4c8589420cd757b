/*
 * Chat registration for one event, Gson-mapped with its creation time and message list.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.ui.liveevents.LiveEventChatMessage
import org.threeten.bp.LocalDateTime

data class LiveEventChatRegistration(
    @SerializedName("event_id") val eventId: Int,
    @SerializedName("created_time") val createdTime: LocalDateTime,
    @SerializedName("chat_messages") val chatMessages: List<LiveEventChatMessage>
) {
    /**
     * Returns a copy with only the message list replaced. eventId and createdTime carry over, and
     * this instance stays unchanged.
     */
    fun withChatMessages(chatMessages: List<LiveEventChatMessage>): LiveEventChatRegistration =
        copy(chatMessages = chatMessages)
}
