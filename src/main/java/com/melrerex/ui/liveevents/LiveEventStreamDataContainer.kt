/*
 * Holds a live event id and playback URL string read by Gson, and converts that string into a Uri.
 */
package com.melrerex.ui.liveevents

import android.net.Uri

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.melrerex.toUri

@Keep
data class LiveEventStreamDataContainer(
    @SerializedName("live_event_id")
    val liveEventId: String?,
    @SerializedName("play_back_url")
    val playBackUrl: String?,
) {
    fun hlsUrl(): Uri? = playBackUrl.toUri()
}
