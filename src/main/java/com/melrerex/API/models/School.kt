/*
 * Parcelable school record with name, grades, district, address, an optional link, ratings and an
 * optional map position, so it can be passed between Android components inside a Parcel.
 * writeToParcel flattens the fields in a fixed order, and the nested Creator, exposed as CREATOR,
 * rebuilds a School by reading them back in that same order.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

data class School(val id: Long,
                  val name: String,
                  val grade: String,
                  val grades: String,
                  val district: String,
                  val address: String,
                  val url: Uri?,
                  val ratingLetter: String,
                  val ratingText: String,
                  val ratingIndex: Int,
                  val ratingIndexMax: Int,
                  val ratingDistinctive: Int,
                  val ratingDistinctiveMax: Int,
                  val latLng: LatLng?) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcels are read by position, so any field added here or moved must be added or moved the
     * same way in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(grade)
        out.writeString(grades)
        out.writeString(district)
        out.writeString(address)
        out.writeParcelable(url, flags)
        out.writeString(ratingLetter)
        out.writeString(ratingText)
        out.writeInt(ratingIndex)
        out.writeInt(ratingIndexMax)
        out.writeInt(ratingDistinctive)
        out.writeInt(ratingDistinctiveMax)
        out.writeParcelable(latLng, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<School> = Creator()
    }

    class Creator : Parcelable.Creator<School> {
        override fun createFromParcel(parcel: Parcel): School {
            // The !! assertions throw if a string field reads back as null, while url and latLng
            // may come back null.
            return School(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(School::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable(School::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<School?> {
            return arrayOfNulls(size)
        }
    }
}
