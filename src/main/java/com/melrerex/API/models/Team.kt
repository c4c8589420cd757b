/*
 * Team is a model that is made Parcelable by hand. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order and with matching types, or every field read after a
 * mismatch gets the wrong value.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class Team(
    val id: Int,
    val name: String,
    val membersCount: Int,
    val logoUrl: Uri?,
    val url: Uri?,
    val isLeader: Boolean,
    val address: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val latLng: LatLng?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeInt(membersCount)
        // writeParcelable accepts null, and readParcelable returns it as null, so these nullable
        // fields survive the round trip.
        out.writeParcelable(logoUrl, flags)
        out.writeParcelable(url, flags)
        // Parcel has no call for Boolean here, so it is stored as 1 or 0 and read back as != 0.
        out.writeInt(if (isLeader) 1 else 0)
        out.writeString(address)
        out.writeString(city)
        out.writeString(state)
        out.writeString(zipCode)
        out.writeParcelable(latLng, flags)
    }

    class Creator : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel): Team {
            return Team(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                membersCount = parcel.readInt(),
                logoUrl = parcel.readParcelable(Team::class.java.classLoader),
                url = parcel.readParcelable(Team::class.java.classLoader),
                isLeader = parcel.readInt() != 0,
                address = parcel.readString(),
                city = parcel.readString(),
                state = parcel.readString(),
                zipCode = parcel.readString(),
                latLng = parcel.readParcelable(Team::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Team?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Team> = Creator()
    }
}
