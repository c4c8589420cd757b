/*
 * Carries one listing showing as display-ready values and passes it between Android components as
 * a Parcelable. The Parcel constructor must read fields in exactly the order and types that
 * writeToParcel writes them, so any added field needs matching changes in both.
 */
package com.melrerex.ui.liveevents

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime

data class MyListingShowing(
    val id: Int,
    val name: String,
    val address1: String,
    val address2: String,
    val photoUrl: Uri?,
    val startDateTime: ZonedDateTime,
    val endDateTime: ZonedDateTime,
    val agentName: String,
    val agentMemberNumber: Int,
    val agentKey: String,
    val agentPhotoUrl: Uri?,
    val reportUrl: Uri?
) : Parcelable {
    /**
     * The !! on each string assumes the non-null String fields were written, so null is never read
     * back; the two timestamps come back through Java serialization and are cast back to
     * ZonedDateTime.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(MyListingShowing::class.java.classLoader),
        parcel.readSerializable() as ZonedDateTime,
        parcel.readSerializable() as ZonedDateTime,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readParcelable(MyListingShowing::class.java.classLoader),
        parcel.readParcelable(MyListingShowing::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(address1)
        out.writeString(address2)
        // The nullable Uris are written with writeParcelable, which also records null, so a
        // missing photo, agent photo or report URL survives the round trip.
        out.writeParcelable(photoUrl, flags)
        out.writeSerializable(startDateTime)
        out.writeSerializable(endDateTime)
        out.writeString(agentName)
        out.writeInt(agentMemberNumber)
        out.writeString(agentKey)
        out.writeParcelable(agentPhotoUrl, flags)
        out.writeParcelable(reportUrl, flags)
    }

    companion object CREATOR : Parcelable.Creator<MyListingShowing> {
        override fun createFromParcel(parcel: Parcel) = MyListingShowing(parcel)

        /**
         * The Creator contract expects an array of nulls of the requested size, which Parcel fills
         * when reading arrays of this type.
         */
        override fun newArray(size: Int) = arrayOfNulls<MyListingShowing>(size)
    }
}
