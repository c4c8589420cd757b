/*
 * Carries a live event agent's key, optional member number, name and photo as a Parcelable.
 * writeToParcel and LiveEventAgentDataCreator, published as CREATOR, use the same field order, so
 * a change must be made on both sides together.
 */
package com.melrerex.ui.liveevents

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class LiveEventAgentData(
    val agentKey: String,
    val memberNumber: Int?,
    val firstName: String,
    val lastName: String,
    val photo: Uri?
) : Parcelable {
    class LiveEventAgentDataCreator : Parcelable.Creator<LiveEventAgentData> {
        override fun createFromParcel(parcel: Parcel): LiveEventAgentData {
            return LiveEventAgentData(
                agentKey = parcel.readString()!!,
                memberNumber = if(parcel.readInt() != 0) parcel.readInt() else null,
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                photo = parcel.readParcelable(LiveEventAgentData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<LiveEventAgentData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(agentKey)
        // A nullable Int is written as a presence flag and is followed by its value only when
        // present. For example, 42 becomes the ints 1 and 42, while null becomes the single int 0.
        if(memberNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(memberNumber)
        }
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeParcelable(photo, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveEventAgentData> = LiveEventAgentDataCreator()
    }
}
