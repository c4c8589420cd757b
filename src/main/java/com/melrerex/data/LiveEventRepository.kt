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
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface LiveEventRepository {

    fun getLiveEvents(type: String?, client: Boolean): Single<List<LiveEvent>>

    /**
     * Event ids are nullable strings here and in the chat message and unread-count calls, but Int
     * in every other member.
     */
    fun getEventDetails(eventId: String?, page: Int): Single<LiveEventDetails>

    /**
     * Returns the registration directly instead of wrapping it like the other lookups.
     */
    fun getChatRegistration(eventId: Int): LiveEventChatRegistration

    fun getChatMessages(eventId: String?, page: Int, order: Boolean): Single<List<LiveEventChatMessage>>

    fun getUnreadCount(eventId: String?, unreadCount: Int, scrollPosition: Boolean): Single<Int>

    /**
     * disconnectChat, reportChatMessage and leaveEvent return nothing, so callers receive no
     * result or completion signal from them.
     */
    fun disconnectChat()

    fun getEventToken(
        eventId: Int,
        shouldThrowException: Boolean
    ): Single<LiveEventToken>

    fun registerForEvent(
        eventId: Int,
        firstName: String,
        lastName: String,
        emailAddress: String
    ): Single<HARResponse>

    fun setEventPinned(eventId: Int, isPinned: Boolean): Completable

    fun setChatMuted(eventId: Int, isMuted: Boolean): Completable

    fun joinEvent(eventId: Int): Single<HARResponse>

    fun getMyListingShowings(): Single<List<MyListingShowing>>

    fun deleteRegistration(eventId: Int): Single<HARResponse>

    fun reportChatMessage(
        eventId: Int,
        message: LiveEventChatMessage
    )

    fun startEvent(eventId: Int): Single<HARResponse>

    fun getEventStatus(eventId: Int): Single<LiveEventStatus>

    fun getTestEvent(): Single<TestLiveEvent>

    fun updateEventPreferences(eventId: Int, isNotified: Boolean, isMuted: Boolean): Completable

    fun submitQuestion(eventId: Int, question: String?): Single<HARResponse>

    fun leaveEvent(eventId: Int)

    fun submitListingFeedback(
        eventId: Int,
        userId: Int,
        point: String,
        question: String,
        question1: String
    ): Single<HARResponse>
}
