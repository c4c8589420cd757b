package com.melrerex.data.remote

import com.melrerex.ui.liveevents.LiveEventStatusContainer
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface LiveEventApi {
    /**
     * The path is relative, so it resolves under BASE_URL's v2/ segment, with eventId filling
     * {event_id}.
     */
    @GET("events/{event_id}/status")
    fun getEventStatus(@Path("event_id") eventId: Int): Single<LiveEventStatusContainer>

    companion object {
        const val BASE_URL = "https://live.portal-tech.example/v2/"
        const val CLIENT_ID = "YOUR_LIVE_EVENTS_CLIENT_ID"
    }
}
