/*
 * Holds one business card background choice: an id, string and drawable resource ids, and whether
 * it is selected. It is made Parcelable by hand, with writeToParcel writing four ints and the
 * Parcel constructor reading them back.
 */
package com.melrerex.ui.dashboard.account

import android.os.Parcel
import android.os.Parcelable

data class BusinessCardBackground(
    val id: Int,
    val nameResId: Int,
    val drawableResId: Int,
    val isSelected: Boolean = false
) : Parcelable {

    /**
     * Reads must follow the exact order of writeToParcel. Reordering either side would shift every
     * field, and the flag comes back true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(nameResId)
        dest.writeInt(drawableResId)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BusinessCardBackground> {
        override fun createFromParcel(parcel: Parcel) = BusinessCardBackground(parcel)
        override fun newArray(size: Int) = arrayOfNulls<BusinessCardBackground>(size)
    }
}
