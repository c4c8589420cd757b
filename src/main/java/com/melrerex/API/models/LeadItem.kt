/*
 * Holds one lead summary row and flattens it to a Parcel in a fixed field order that the parcel
 * constructor reads back.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class LeadItem(
        val id: Int,
        val type: String,
        val name: String,
        val date: String,
        val viewed: Boolean
) : Parcelable {
    /**
     * The string reads use !! because writeToParcel writes them from non-null properties; viewed
     * comes back true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(date)
        // The Boolean goes through the parcel as 1 or 0.
        parcel.writeInt((if (viewed) 1 else 0))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LeadItem> {
        override fun createFromParcel(parcel: Parcel): LeadItem = LeadItem(parcel)

        override fun newArray(size: Int): Array<LeadItem?> = arrayOfNulls(size)
    }
}
