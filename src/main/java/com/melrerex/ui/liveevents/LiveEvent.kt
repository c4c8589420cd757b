/*
 * Holds one live event's details and makes them Parcelable so they can travel in Android Bundles
 * and Intents. writeToParcel writes every field in a fixed order, and LiveEventCreator, published
 * as CREATOR, reads them back in exactly that order to rebuild the object. Enums travel as their
 * names, booleans as 0 or 1 ints.
 */
package com.melrerex.ui.liveevents

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime

data class LiveEvent(
    val id: Int,
    val listingId: Int,
    val mlsNumber: String,
    val name: String,
    val description: String,
    val locationName: String,
    val address1: String,
    val address2: String,
    val photoUrl: Uri?,
    val startDateTime: ZonedDateTime,
    val endDateTime: ZonedDateTime,
    val type: LiveEventType,
    val status: LiveEventStatus,
    val confirmedStatus: ConfirmedStatus?,
    val isHosted: Boolean,
    val isApproved: Boolean,
    val liveEventId: String?,
    val hlsUrl: Uri?,
) : Parcelable {
    class LiveEventCreator : Parcelable.Creator<LiveEvent> {
        override fun createFromParcel(parcel: Parcel): LiveEvent {
            // Reads must mirror writeToParcel field for field, because reordering either side
            // shifts every later value. The strings asserted with !! throw NullPointerException if
            // their slot holds null.
            return LiveEvent(
                id = parcel.readInt(),
                listingId = parcel.readInt(),
                mlsNumber = parcel.readString()!!,
                name = parcel.readString()!!,
                description = parcel.readString()!!,
                locationName = parcel.readString()!!,
                address1 = parcel.readString()!!,
                address2 = parcel.readString()!!,
                photoUrl = parcel.readParcelable(LiveEvent::class.java.classLoader),
                startDateTime = parcel.readSerializable() as ZonedDateTime,
                endDateTime = parcel.readSerializable() as ZonedDateTime,
                type = LiveEventType.valueOf(parcel.readString()!!),
                status = LiveEventStatus.valueOf(parcel.readString()!!),
                confirmedStatus = if(parcel.readInt() != 0) ConfirmedStatus.valueOf(parcel.readString()!!) else null,
                isHosted = parcel.readInt() != 0,
                isApproved = parcel.readInt() != 0,
                liveEventId = parcel.readString(),
                hlsUrl = parcel.readParcelable(LiveEvent::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<LiveEvent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(listingId)
        out.writeString(mlsNumber)
        out.writeString(name)
        out.writeString(description)
        out.writeString(locationName)
        out.writeString(address1)
        out.writeString(address2)
        out.writeParcelable(photoUrl, flags)
        out.writeSerializable(startDateTime)
        out.writeSerializable(endDateTime)
        // Enums are stored by name, so valueOf on the read side throws IllegalArgumentException if
        // a constant is renamed between write and read.
        out.writeString(type.name)
        out.writeString(status.name)
        // A presence flag comes before the optional status: 1 followed by the name, or 0 alone, so
        // the reader only reads a string after a nonzero int.
        if(confirmedStatus != null) {
            out.writeInt(1)
            out.writeString(confirmedStatus.name)
        } else {
            out.writeInt(0)
        }
        out.writeInt(if(isHosted) 1 else 0)
        out.writeInt(if(isApproved) 1 else 0)
        out.writeString(liveEventId)
        out.writeParcelable(hlsUrl, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveEvent> = LiveEventCreator()
    }
}
