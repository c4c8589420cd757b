/*
 * Gson model for an event payload; toTestLiveEvent checks the stream data and builds a
 * TestLiveEvent only when both a stream id and a stream URL are present.
 */
package com.melrerex.ui.liveevents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.melrerex.toNormalizedHttpUri
import timber.log.Timber

@Keep
data class TestLiveEventContainer(
    @SerializedName("event_id") val id: String?,
    @SerializedName("view_url") val shareUrl: String?,
    @SerializedName("stream_data") val streamData: LiveEventStreamDataContainer?
)  {
    fun toTestLiveEvent(): TestLiveEvent? {
        val liveEventId = streamData?.liveEventId
        val hlsUri = streamData?.hlsUrl()

        // A blank stream id or missing stream URL drops the event and logs the three values for
        // debugging.
        return if (
            liveEventId.isNullOrBlank() ||
            hlsUri == null
        ) {
            Timber.d("id=$id\nliveEventId=$liveEventId\nhlsUrl=$hlsUri")
            null
        } else {
            TestLiveEvent(
                id = (id?.toIntOrNull() ?: -1),
                shareUrl = shareUrl.toNormalizedHttpUri(),
                liveEventId = liveEventId,
                hlsUrl = hlsUri
            )
        }
    }
}
