/*
 * Carries an apartment community's name and optional ID between Android components as a
 * Parcelable, writing and reading both strings in the same order.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class ApartmentCommunity(
    val name: String,
    var apartmentId: String?
) : Parcelable {

    /**
     * The name is read with !! because it is never written as null, while apartmentId may come
     * back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(apartmentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApartmentCommunity> {
        override fun createFromParcel(parcel: Parcel): ApartmentCommunity {
            return ApartmentCommunity(parcel)
        }

        override fun newArray(size: Int): Array<ApartmentCommunity?> {
            return arrayOfNulls(size)
        }
    }
}
