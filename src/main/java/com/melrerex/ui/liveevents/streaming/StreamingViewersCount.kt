/*
 * Holds the viewer figure for a stream: no count, or a count marked as attendees or participants.
 * StreamingState writes it with writeParcelable, so only the recorded class name separates
 * Attendees from Participants, since each carries a single int.
 */
package com.melrerex.ui.liveevents.streaming

import android.os.Parcel
import android.os.Parcelable

sealed class StreamingViewersCount : Parcelable {
    /**
     * Singleton meaning no count. It writes a placeholder int, and its CREATOR reads and discards
     * that int before returning this same object, which keeps the read position aligned.
     */
    object Null : StreamingViewersCount() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Null> {
            override fun createFromParcel(parcel: Parcel): Null {
                parcel.readInt()
                return Null
            }

            override fun newArray(size: Int): Array<Null?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The payload is only the count, so Attendees(12) writes the single int 12.
     */
    data class Attendees(val count: Int) : StreamingViewersCount() {
        constructor(parcel: Parcel) : this(parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(count)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Attendees> {
            override fun createFromParcel(parcel: Parcel): Attendees {
                return Attendees(parcel)
            }

            override fun newArray(size: Int): Array<Attendees?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Participants(val count: Int) : StreamingViewersCount() {
        constructor(parcel: Parcel) : this(parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(count)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Participants> {
            override fun createFromParcel(parcel: Parcel): Participants {
                return Participants(parcel)
            }

            override fun newArray(size: Int): Array<Participants?> {
                return arrayOfNulls(size)
            }
        }
    }
}
