/*
 * Carries a live event host's approval, date, agent key, member number, names and photo as a
 * Parcelable, so it can pass between Android components. writeToParcel and
 * LiveEventHostedDataCreator must write and read the same fields in the same order, with the
 * optional member number preceded by a presence marker.
 */
package com.melrerex.ui.liveevents

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime

data class LiveEventHostedData(
    val isApproved: Boolean,
    val date: ZonedDateTime?,
    val agentKey: String,
    val memberNumber: Int?,
    val firstName: String,
    val lastName: String,
    val photo: Uri?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveEventHostedData> = LiveEventHostedDataCreator()

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isApproved) 1 else 0)
        out.writeSerializable(date)
        out.writeString(agentKey)
        // A 1 marker precedes the number and a lone 0 stands for null, so a member number of 0
        // still round-trips because the reader checks the marker first.
        memberNumber?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeParcelable(photo, flags)
    }

    class LiveEventHostedDataCreator : Parcelable.Creator<LiveEventHostedData> {
        override fun createFromParcel(parcel: Parcel): LiveEventHostedData {
            return LiveEventHostedData(
                isApproved = (parcel.readInt() != 0),
                date = parcel.readSerializable() as ZonedDateTime?,
                agentKey = parcel.readString()!!,
                memberNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                photo = parcel.readParcelable(LiveEventHostedData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<LiveEventHostedData?> {
            return arrayOfNulls(size)
        }
    }
}
