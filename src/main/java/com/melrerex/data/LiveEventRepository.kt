package com.melrerex.data

import com.melrerex.API.models.LiveEventChatRegistration
import com.melrerex.API.response.HARResponse
import com.melrerex.ui.liveevents.LiveEvent
import com.melrerex.ui.liveevents.LiveEventChatMessage
import com.melrerex.ui.liveevents.LiveEventDetails
import com.melrerex.ui.liveevents.LiveEventStatus
import com.melrerex.ui.liveevents.LiveEventToken
import com.melrerex.ui.liveevents.MyListingShowing
import com.melrerex.ui.liveevents.TestLiveEvent
import io.reactivex.rxjava3.core.d_2
import io.reactivex.rxjava3.core.s0_2

interface LiveEventRepository {

    fun getLiveEvents(type: String?, client: Boolean): s0_2<List<LiveEvent>>

    /**
     * Event ids are nullable strings here and in the chat message and unread-count calls, but Int
     * in every other member.
     */
    fun getEventDetails(eventId: String?, page: Int): s0_2<LiveEventDetails>

    /**
     * Returns the registration directly instead of wrapping it like the other lookups.
     */
    fun getChatRegistration(eventId: Int): LiveEventChatRegistration

    fun getChatMessages(eventId: String?, page: Int, order: Boolean): s0_2<List<LiveEventChatMessage>>

    fun getUnreadCount(eventId: String?, unreadCount: Int, scrollPosition: Boolean): s0_2<Int>

    /**
     * disconnectChat, reportChatMessage and leaveEvent return nothing, so callers receive no
     * result or completion signal from them.
     */
    fun disconnectChat()

    fun getEventToken(
        eventId: Int,
        shouldThrowException: Boolean
    ): s0_2<LiveEventToken>

    fun registerForEvent(
        eventId: Int,
        firstName: String,
        lastName: String,
        emailAddress: String
    ): s0_2<HARResponse>

    fun setEventPinned(eventId: Int, isPinned: Boolean): d_2

    fun setChatMuted(eventId: Int, isMuted: Boolean): d_2

    fun joinEvent(eventId: Int): s0_2<HARResponse>

    fun getMyListingShowings(): s0_2<List<MyListingShowing>>

    fun deleteRegistration(eventId: Int): s0_2<HARResponse>

    fun reportChatMessage(
        eventId: Int,
        message: LiveEventChatMessage
    )

    fun startEvent(eventId: Int): s0_2<HARResponse>

    fun getEventStatus(eventId: Int): s0_2<LiveEventStatus>

    fun getTestEvent(): s0_2<TestLiveEvent>

    fun updateEventPreferences(eventId: Int, isNotified: Boolean, isMuted: Boolean): d_2

    fun submitQuestion(eventId: Int, question: String?): s0_2<HARResponse>

    fun leaveEvent(eventId: Int)

    fun submitListingFeedback(
        eventId: Int,
        userId: Int,
        point: String,
        question: String,
        question1: String
    ): s0_2<HARResponse>
}
