/*
 * Holds a string-resource title and its list of amenity names, and lets the pair move between
 * Android components as a Parcelable.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class AmenitiesGroup(
    @StringRes val nameResId: Int,
    val amenities: List<String>
) : Parcelable {

    /**
     * Reads the int and then the string list, the same order writeToParcel writes them, so the
     * fields are not misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(nameResId)
        parcel.writeStringList(amenities)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmenitiesGroup> {
        override fun createFromParcel(parcel: Parcel): AmenitiesGroup {
            return AmenitiesGroup(parcel)
        }

        override fun newArray(size: Int): Array<AmenitiesGroup?> {
            return arrayOfNulls(size)
        }
    }
}
