/*
 * Carries six string values and lets Android pass them through a Parcel. writeToParcel writes them
 * in constructor order, and CREATOR reads them back in that same order, so both sequences must
 * change together.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class Meta(
    val name: String,
    val acctRating: String,
    val stars: String,
    val starsText: String,
    val campusCd: String,
    val districtCd: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(acctRating)
        dest.writeString(stars)
        dest.writeString(starsText)
        dest.writeString(campusCd)
        dest.writeString(districtCd)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            // The non-null assertions mean that a null read, such as from a parcel written with
            // fewer strings, throws instead of building a Meta.
            return Meta(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls(size)
        }
    }
}
