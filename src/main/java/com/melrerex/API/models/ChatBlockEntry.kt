/*
 * Parcelable record of a blocked chat user with an optional ban time. It is written as two strings
 * followed by the date as a Serializable, and read back in that order.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.LocalDateTime

data class ChatBlockEntry(
    val userId: String,
    val name: String,
    val bannedDate: LocalDateTime?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(name)
        // writeSerializable accepts null, so a missing ban date comes back as null.
        out.writeSerializable(bannedDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatBlockEntry> {
            override fun createFromParcel(parcel: Parcel) =
                ChatBlockEntry(
                    userId = parcel.readString()!!,
                    name = parcel.readString()!!,
                    bannedDate = parcel.readSerializable() as LocalDateTime?
                )

            override fun newArray(size: Int) = arrayOfNulls<ChatBlockEntry>(size)
        }
    }
}
