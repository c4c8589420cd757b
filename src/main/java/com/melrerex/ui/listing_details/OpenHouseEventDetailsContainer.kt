/*
 * Mirrors the live-event block of an open-house JSON response as raw nullable strings for Gson.
 * toOpenHouseEventDetails converts it to OpenHouseEventDetails, filling defaults for missing
 * fields and flattening the nested hosting-agent container into agent fields. It goes into a
 * Parcel as five strings plus a flagged hosting agent. Its creator reads them back in that order,
 * getting the agent's creator through parcelableCreator.
 */
package com.melrerex.ui.listing_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.melrerex.toUri
import com.melrerex.ui.liveevents.fromValue
import kotlinx.parcelize.parcelableCreator

@Keep
data class OpenHouseEventDetailsContainer(
    @SerializedName("eventid") val eventId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("has_videos") val hasVideos: String?,
    @SerializedName("play_back_url") val playBackUrl: String?,
    @SerializedName("host_agent") val hostedAgent: OpenHouseEventDetailsHostingAgentContainer?
) : Parcelable {

    fun toOpenHouseEventDetails(): OpenHouseEventDetails? {
        // Without a status that fromValue maps to a LiveEventStatus, no details are built, which
        // leaves OpenHouse.eventDetails null.
        val status = status.fromValue() ?: return null

        // A missing or non-numeric event id becomes -1, the same default OpenHouseContainer uses
        // for its id.
        val eventId = eventId?.toIntOrNull() ?: -1
        val name = name ?: ""
        // Only the exact string "1" counts as having videos, so "true" and "0" both give false.
        val hasVideos = hasVideos == "1"
        val playBackUrl = playBackUrl.toUri()
        // A missing agent or a non-numeric member number gives null rather than a default, so
        // "12a" yields null.
        val memberNumber = hostedAgent?.memberNumber?.toIntOrNull()
        val agentName = hostedAgent?.name ?: ""
        val agentPhoto = hostedAgent?.photo.toUri()
        val agentBrokerName = hostedAgent?.brokerName ?: ""

        return OpenHouseEventDetails(
            eventId = eventId,
            name = name,
            status = status,
            hasVideos = hasVideos,
            hlsUrl = playBackUrl,
            memberNumber = memberNumber,
            agentName = agentName,
            agentPhoto = agentPhoto,
            agentBrokerName = agentBrokerName
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(eventId)
        out.writeString(name)
        out.writeString(status)
        out.writeString(hasVideos)
        out.writeString(playBackUrl)
        // Presence flag, then the hosting agent if any
        if (hostedAgent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The agent's fields follow the flag directly, which is the layout the creator below
            // expects.
            hostedAgent.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenHouseEventDetailsContainer> =
            OpenHouseEventDetailsContainerCreator()
    }

    class OpenHouseEventDetailsContainerCreator : Parcelable.Creator<OpenHouseEventDetailsContainer> {
        override fun createFromParcel(source: Parcel) = OpenHouseEventDetailsContainer(
            eventId = source.readString(),
            name = source.readString(),
            status = source.readString(),
            hasVideos = source.readString(),
            playBackUrl = source.readString(),
            hostedAgent = if (source.readInt() == 0) {
                null
            } else {
                // The creator from parcelableCreator must consume exactly what
                // hostedAgent.writeToParcel wrote, or every later read in the parcel is
                // misaligned.
                parcelableCreator<OpenHouseEventDetailsHostingAgentContainer>().createFromParcel(source)
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<OpenHouseEventDetailsContainer?>(size)
    }
}
