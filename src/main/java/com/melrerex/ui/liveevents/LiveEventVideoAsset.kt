/*
 * Describes a recorded live event video as a Parcelable. writeToParcel and createFromParcel must
 * write and read id, url, duration and date in the same order.
 */
package com.melrerex.ui.liveevents

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.ZonedDateTime

data class LiveEventVideoAsset(
    val id: String,
    val url: Uri?,
    val duration: Float,
    val createdDate: ZonedDateTime,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeParcelable(url, flags)
        out.writeFloat(duration)
        // ZonedDateTime goes through Java serialization, so the reader casts readSerializable back
        // to ZonedDateTime.
        out.writeSerializable(createdDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveEventVideoAsset> {
            // This class's class loader is passed so the Uri Parcelable can be resolved.
            override fun createFromParcel(source: Parcel) = LiveEventVideoAsset(
                id = source.readString()!!,
                url = source.readParcelable(LiveEventVideoAsset::class.java.classLoader),
                duration = source.readFloat(),
                createdDate = source.readSerializable() as ZonedDateTime,
            )

            override fun newArray(size: Int) = arrayOfNulls<LiveEventVideoAsset>(size)
        }
    }
}
