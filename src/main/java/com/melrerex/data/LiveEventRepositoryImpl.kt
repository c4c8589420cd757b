/*
 * Wraps the live-event endpoints for RxJava callers and keeps a local record of chat
 * registrations. Most methods pass their arguments to HarApi and map the reply into a UI model, so
 * network and mapping failures arrive as the stream's error. Chat registrations live in
 * PreferenceHelper: each write reads the whole list, changes it and stores it back, and
 * disconnectChat prunes it by age. startEvent and endEvent treat a 400 whose message says the
 * event is already in the wanted state as success.
 */
package com.melrerex.data

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.melrerex.API.models.LiveEventChatRegistration
import com.melrerex.API.response.HARError
import com.melrerex.API.response.HARResponse
import com.melrerex.data.local.PreferenceHelper
import com.melrerex.data.remote.HarApi
import com.melrerex.data.remote.LiveEventApi
import com.melrerex.ui.liveevents.LiveEvent
import com.melrerex.ui.liveevents.LiveEventChatMessage
import com.melrerex.ui.liveevents.LiveEventDetails
import com.melrerex.ui.liveevents.LiveEventStatus
import com.melrerex.ui.liveevents.LiveEventToken
import com.melrerex.ui.liveevents.MyListingShowing
import com.melrerex.ui.liveevents.TestLiveEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.apache.commons.lang3.StringUtils
import org.threeten.bp.LocalDateTime
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * gson is used only to parse error bodies in startEvent and endEvent. harLiveService serves only
 * getEventStatus, and every other remote call goes through harService.
 */
@Singleton
class LiveEventRepositoryImpl @Inject constructor(
    private val gson: Gson,
    private val harService: HarApi,
    private val harLiveService: LiveEventApi,
    private val preferenceHelper: PreferenceHelper
) : LiveEventRepository {

    /**
     * Past events are the archive: isPast is sent as archive 1, otherwise 0.
     */
    override fun getLiveEvents(eventType: String, isPast: Boolean): Single<List<LiveEvent>> {
        return harService.getLiveEvents(eventType, if (isPast) 1 else 0)
            .map { it.toLiveEventsList() }
    }

    override fun getMyListingShowings(): Single<List<MyListingShowing>> {
        return harService.getMyListingShowings()
            .map { it.toMyListingShowingList() }
    }

    /**
     * If toTestLiveEvent returns null, !! throws inside map, and the Single reports that as an
     * error instead of emitting a value. getEventDetails, getEventToken and getEventStatus behave
     * the same way.
     */
    override fun getTestEvent(): Single<TestLiveEvent> {
        return harService.createTestLiveEvent()
            .map { it.toTestLiveEvent()!! }
    }

    override fun getEventDetails(eventType: String, id: Int): Single<LiveEventDetails> {
        return harService.getLiveEventDetails(id, eventType)
            .map { it.toLiveEventDetails()!! }
    }

    override fun getEventToken(id: Int, publisher: Boolean): Single<LiveEventToken> {
        val role = if (publisher) "publisher" else "subscriber"

        return harService.getLiveEventToken(id, role)
            .map { it.toLiveEventToken()!! }
    }

    /**
     * Appends without looking for an existing entry with the same id, so repeated calls leave
     * several entries and getChatRegistration returns the first one. The list from
     * PreferenceHelper must be mutable, since add is called on it.
     */
    override fun saveChatRegistration(id: Int) {
        val existingRegistrations = preferenceHelper.liveEventChatRegistrations
        // createdTime is set to now, and disconnectChat later uses it to decide whether this
        // registration is kept.
        val newRegistration = LiveEventChatRegistration(id, LocalDateTime.now(), listOf())
        existingRegistrations.add(newRegistration)

        preferenceHelper.setLiveEventChatRegistrations(existingRegistrations)
    }

    override fun updateParticipant(id: Int): Single<HARResponse> {
        return harService.updateEventParticipants(id)
    }

    override fun getChatRegistration(id: Int): LiveEventChatRegistration? {
        return preferenceHelper.liveEventChatRegistrations.find { it.eventId == id }
    }

    override fun getChatMessages(
        role: String?,
        id: Int,
        upcoming: Boolean
    ): Single<List<LiveEventChatMessage>> {
        return harService.getLiveEventChat(id, role, if (upcoming) 1 else 0)
            .map { it.toLiveEventChatMessageList() }
    }

    override fun saveChatMessage(id: Int, chatMessage: LiveEventChatMessage) {
        val existingRegistrations = preferenceHelper.liveEventChatRegistrations

        // Take the event's registration out of the list; it is added back with the new message.
        var newRegistration: LiveEventChatRegistration? = null
        // The iterator allows removal during the loop without a ConcurrentModificationException.
        // break stops after the first match, so any later duplicate for the same id stays in the
        // list.
        val iterator = existingRegistrations.iterator()
        while (iterator.hasNext()) {
            val registration = iterator.next()
            if (registration.eventId == id) {
                iterator.remove()
                newRegistration = registration
                break
            }
        }
        // A missing registration is logged but does not stop the save. A fresh registration with
        // no messages is created in its place.
        if (newRegistration == null) {
            Timber.e(RuntimeException("LiveEventChatRegistration is missing, creating a new one!"))
            newRegistration = LiveEventChatRegistration(id, LocalDateTime.now(), listOf())
        }

        // The message is appended to a copy of the registration's list, and withChatMessages
        // yields the registration that gets stored.
        val updatedMessages = newRegistration.chatMessages.toMutableList()
        updatedMessages.add(chatMessage)
        newRegistration = newRegistration.withChatMessages(updatedMessages)

        // The registration is added back at the end, so each saved message moves this event's
        // entry to the tail of the stored list.
        existingRegistrations.add(newRegistration)
        preferenceHelper.setLiveEventChatRegistrations(existingRegistrations)
    }

    override fun getEventStatus(id: Int): Single<LiveEventStatus> {
        return harLiveService.getEventStatus(id)
            .map { it.toLiveEventStatus()!! }
    }

    override fun registerForEvent(
        id: Int,
        name: String,
        email: String,
        phone: String
    ): Single<HARResponse> {
        return harService.registerEventChatUser(id, name, email, phone)
    }

    override fun submitQuestion(id: Int, message: String): Single<HARResponse> {
        return harService.sendLiveEventChatMessage(id, message)
    }

    override fun registerParticipant(id: Int): Single<HARResponse> {
        return harService.registerEventParticipant(id)
    }

    override fun deleteParticipant(id: Int): Single<HARResponse> {
        return harService.deleteEventParticipant(id)
    }

    /**
     * isTest true sends 2, and false sends null.
     */
    override fun startEvent(id: Int, isTest: Boolean): Completable {
        // A successful response completes. A 400 whose body parses to the message "Your event is
        // already live" also completes, so starting twice is not an error. Any other 400 fails
        // with a bare IOException, and other status codes fail with an HttpException that wraps
        // the response.
        return harService.updateLiveEvent(id, if (isTest) 2 else null, null)
            .flatMapCompletable {
                if (it.isSuccessful) {
                    Completable.complete()
                } else {
                    if (it.code() == 400) {
                        // Reading the error body can throw IOException. That exception is logged
                        // and treated as no body, which leads to the IOException below.
                        val errorBody = try {
                            it.errorBody()?.string()
                        } catch (e: IOException) {
                            Timber.e(e)
                            null
                        }
                        if (errorBody != null) {
                            try {
                                // Malformed JSON throws JsonSyntaxException, which is logged with
                                // the raw body. Gson also returns null for an empty body, which
                                // the null check covers. Both cases fall through to the
                                // IOException.
                                val error = gson.fromJson(errorBody, HARError::class.java)
                                // StringUtils.equals is null-safe, so a missing message field just
                                // fails the match. The comparison is exact and case-sensitive.
                                if (error != null && StringUtils.equals(
                                        error.message,
                                        "Your event is already live"
                                    )
                                ) {
                                    return@flatMapCompletable Completable.complete()
                                }
                            } catch (e: JsonSyntaxException) {
                                Timber.e(e, errorBody)
                            }
                        }

                        // Example: a 400 with body {"message":"Event not found"} parses fine but
                        // does not match, so the caller gets an IOException instead of an
                        // HttpException carrying the status code.
                        Completable.error(IOException())
                    } else {
                        Completable.error(HttpException(it))
                    }
                }
            }
    }

    override fun getParticipantCount(eventType: String, id: Int, isHost: Boolean): Single<Int> {
        val target = if (isHost) "participants" else "attendee"

        return harService.getLiveEventParticipantCount(id, target, eventType)
            .map { it.toTotal() }
    }

    override fun setEventPaused(id: Int, isTest: Boolean, isPaused: Boolean): Completable {
        // isTest maps to 2 or null, as in startEvent. Paused sends "pause", otherwise
        // "resume".
        val mode = if (isTest) 2 else null
        val action = if (isPaused) "pause" else "resume"

        return harService.updateLiveEvent(id, mode, action)
            .flatMapCompletable { response ->
                if (response.isSuccessful) {
                    Completable.complete()
                } else {
                    // No status code gets special handling here, so a 400 fails with HttpException
                    // like any other failure.
                    Completable.error(HttpException(response))
                }
            }
    }

    /**
     * Uses the same 400 handling as startEvent, but the message accepted as success is "Your
     * event was already ended".
     */
    override fun endEvent(id: Int, isTest: Boolean): Completable {
        return harService.deleteEvent(id, if (isTest) 2 else null)
            .flatMapCompletable {
                if (it.isSuccessful) {
                    Completable.complete()
                } else {
                    if (it.code() == 400) {
                        val errorBody = try {
                            it.errorBody()?.string()
                        } catch (e: IOException) {
                            Timber.e(e)
                            null
                        }
                        if (errorBody != null) {
                            try {
                                val error = gson.fromJson(errorBody, HARError::class.java)
                                if (error != null && StringUtils.equals(
                                        error.message,
                                        "Your event was already ended"
                                    )
                                ) {
                                    return@flatMapCompletable Completable.complete()
                                }
                            } catch (e: JsonSyntaxException) {
                                Timber.e(e, errorBody)
                            }
                        }

                        // As in startEvent, a 400 body that does not match fails with IOException.
                        // Calling endEvent twice therefore succeeds only if the server returns
                        // this exact message.
                        Completable.error(IOException())
                    } else {
                        Completable.error(HttpException(it))
                    }
                }
            }
    }

    override fun sendEventNotification(
        id: Int,
        listing: Int,
        openHouseType: String,
        type: String,
        value: String
    ): Single<HARResponse> {
        // Keys are the server's form field names. The two ids are sent as Int and the other fields
        // as String.
        val formData = mapOf(
            "event_id" to id,
            "listing_id" to listing,
            "openhouse_type" to openHouseType,
            "type" to type,
            "contact_value" to value
        )

        return harService.sendEventNotification(formData)
    }

    override fun disconnectChat() {
        // Example: at 10:00 today, endTime is 10:00 yesterday. A registration created at 09:59
        // yesterday is dropped and one from 10:01 is kept. One created at exactly 10:00 is dropped
        // because isAfter is strict.
        val endTime = LocalDateTime.now().minusDays(1L)
        // Keeps only registrations for which createdTime.isAfter(endTime) is true, then stores the
        // filtered list.
        val activeRegistrations = preferenceHelper.liveEventChatRegistrations.filter {
            it.createdTime.isAfter(endTime)
        }

        // The filtered list replaces the whole stored list, so getChatRegistration no longer finds
        // registrations older than a day, and saveChatMessage logs and creates a fresh one for
        // them.
        preferenceHelper.setLiveEventChatRegistrations(activeRegistrations)
    }
}
