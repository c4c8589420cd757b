/*
 * Holds an open house's live-event details in typed form, with status as a LiveEventStatus and the
 * links as Uri, so they can travel in a Parcel. writeToParcel writes each field in declaration
 * order. OpenHouseEventDetailsCreator reads them back in exactly that order, so the two must
 * change together.
 */
package com.melrerex.ui.listing_details

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melrerex.ui.liveevents.LiveEventStatus

data class OpenHouseEventDetails(
    val eventId: Int,
    val name: String,
    val status: LiveEventStatus,
    val hasVideos: Boolean,
    val hlsUrl: Uri?,
    val memberNumber: Int?,
    val agentName: String,
    val agentPhoto: Uri?,
    val agentBrokerName: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(eventId)
        out.writeString(name)
        // The enum is written by name and read back through valueOf, which throws if the name no
        // longer matches a LiveEventStatus constant.
        out.writeString(status.name)
        // The Boolean is stored as 1 or 0, and reading treats any nonzero value as true.
        out.writeInt(if (hasVideos) 1 else 0)
        out.writeParcelable(hlsUrl, flags)
        // Presence flag, then the member number if any
        if (memberNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(memberNumber)
        }
        out.writeString(agentName)
        out.writeParcelable(agentPhoto, flags)
        out.writeString(agentBrokerName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenHouseEventDetails> = OpenHouseEventDetailsCreator()
    }

    class OpenHouseEventDetailsCreator : Parcelable.Creator<OpenHouseEventDetails> {
        /**
         * The non-null String fields are read with !!, so a parcel not laid out by writeToParcel
         * above fails with a NullPointerException. The member number reads its flag first and
         * reads the value only when the flag is nonzero.
         */
        override fun createFromParcel(source: Parcel): OpenHouseEventDetails = OpenHouseEventDetails(
            eventId = source.readInt(),
            name = source.readString()!!,
            status = LiveEventStatus.valueOf(source.readString()!!),
            hasVideos = source.readInt() != 0,
            hlsUrl = source.readParcelable(OpenHouseEventDetails::class.java.classLoader),
            memberNumber = if (source.readInt() == 0) null else source.readInt(),
            agentName = source.readString()!!,
            agentPhoto = source.readParcelable(OpenHouseEventDetails::class.java.classLoader),
            agentBrokerName = source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<OpenHouseEventDetails?>(size)
    }
}
