/*
 * Declares the data operations for live events: listing and detailing events, joining and leaving
 * chat, getting a session token, registering people and managing participants, and the host
 * controls for starting, pausing and ending an event. Remote calls return an RxJava Single when
 * they produce a value and a Completable when only success or failure matters. The
 * chat-registration lookup and the save and disconnect methods run without Rx.
 */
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

    fun getLiveEvents(eventType: String, isPast: Boolean): Single<List<LiveEvent>>

    fun getEventDetails(eventType: String, id: Int): Single<LiveEventDetails>

    /**
     * Returns the registration directly instead of wrapping it like the other lookups; null when
     * none is stored for the event.
     */
    fun getChatRegistration(id: Int): LiveEventChatRegistration?

    fun getChatMessages(role: String?, id: Int, upcoming: Boolean): Single<List<LiveEventChatMessage>>

    /**
     * isHost is passed in with the event type and id and may change how the count is fetched.
     */
    fun getParticipantCount(eventType: String, id: Int, isHost: Boolean): Single<Int>

    /**
     * disconnectChat, saveChatMessage and saveChatRegistration return nothing, so callers receive no
     * result or completion signal from them.
     */
    fun disconnectChat()

    /**
     * publisher selects which kind of token is requested for the event.
     */
    fun getEventToken(
        eventId: Int,
        publisher: Boolean
    ): Single<LiveEventToken>

    fun registerForEvent(
        eventId: Int,
        firstName: String,
        lastName: String,
        emailAddress: String
    ): Single<HARResponse>

    /**
     * startEvent, endEvent and setEventPaused each take isTest and emit only completion or an
     * error, with no value.
     */
    fun startEvent(eventId: Int, isTest: Boolean): Completable

    fun endEvent(eventId: Int, isTest: Boolean): Completable

    /**
     * deleteParticipant, updateParticipant and registerParticipant take only the event id and
     * return the raw HARResponse.
     */
    fun deleteParticipant(eventId: Int): Single<HARResponse>

    fun getMyListingShowings(): Single<List<MyListingShowing>>

    fun updateParticipant(eventId: Int): Single<HARResponse>

    fun saveChatMessage(
        eventId: Int,
        message: LiveEventChatMessage
    )

    fun registerParticipant(eventId: Int): Single<HARResponse>

    fun getEventStatus(eventId: Int): Single<LiveEventStatus>

    fun getTestEvent(): Single<TestLiveEvent>

    fun setEventPaused(eventId: Int, isTest: Boolean, isPaused: Boolean): Completable

    fun submitQuestion(id: Int, message: String): Single<HARResponse>

    fun saveChatRegistration(eventId: Int)

    /**
     * listing, openHouseType, type and value are passed along with the event id, and the raw
     * HARResponse comes back.
     */
    fun sendEventNotification(
        eventId: Int,
        listing: Int,
        openHouseType: String,
        type: String,
        value: String
    ): Single<HARResponse>
}
