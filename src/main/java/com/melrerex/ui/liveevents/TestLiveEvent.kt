/*
 * Holds a live event's id, optional share link, stream id and stream URL, and can be passed
 * between Android components as a Parcelable.
 */
package com.melrerex.ui.liveevents

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class TestLiveEvent(
    val id: Int,
    val shareUrl: Uri?,
    val liveEventId: String,
    val hlsUrl: Uri
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written in constructor order; createFromParcel must read them back in exactly
        // this order.
        out.writeInt(id)
        out.writeParcelable(shareUrl, flags)
        out.writeString(liveEventId)
        out.writeParcelable(hlsUrl, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TestLiveEvent> {
            // The !! on liveEventId and hlsUrl relies on writeToParcel having written these
            // non-null fields; shareUrl may come back null.
            override fun createFromParcel(parcel: Parcel) = TestLiveEvent(
                id = parcel.readInt(),
                shareUrl = parcel.readParcelable<Uri>(TestLiveEvent::class.java.classLoader),
                liveEventId = parcel.readString()!!,
                hlsUrl = parcel.readParcelable<Uri>(TestLiveEvent::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<TestLiveEvent>(size)
        }
    }
}
