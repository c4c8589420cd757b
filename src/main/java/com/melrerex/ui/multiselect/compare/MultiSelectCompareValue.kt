/*
 * A single display value for the comparison table, made of a header flag and ready-to-show text.
 * It implements Parcelable by hand, with the flag stored as an int.
 */
package com.melrerex.ui.multiselect.compare

import android.os.Parcel
import android.os.Parcelable

data class MultiSelectCompareValue(
    val isHeader: Boolean,
    val label: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isHeader) 1 else 0)
        out.writeString(label)
    }

    companion object CREATOR : Parcelable.Creator<MultiSelectCompareValue> {
        override fun createFromParcel(parcel: Parcel): MultiSelectCompareValue {
            // Fields are read in the order they were written. The !! throws if the parcel holds a
            // null string, which writeToParcel never produces because label is non-null.
            return MultiSelectCompareValue(parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MultiSelectCompareValue?> {
            return arrayOfNulls(size)
        }
    }
}
