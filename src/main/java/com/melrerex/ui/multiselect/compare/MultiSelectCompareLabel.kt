/*
 * A row label for the comparison table, made of a header flag and a string resource id. It
 * implements Parcelable by hand so it can be stored in bundles.
 */
package com.melrerex.ui.multiselect.compare

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class MultiSelectCompareLabel(
    val isHeader: Boolean,
    @StringRes val label: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The boolean is stored as an int, 1 or 0. createFromParcel reads these two ints back in
        // exactly this order, so any new field must be added in the same position on both sides.
        out.writeInt(if (isHeader) 1 else 0)
        out.writeInt(label)
    }

    companion object CREATOR : Parcelable.Creator<MultiSelectCompareLabel> {
        override fun createFromParcel(parcel: Parcel): MultiSelectCompareLabel {
            return MultiSelectCompareLabel(parcel.readInt() != 0, parcel.readInt())
        }

        override fun newArray(size: Int): Array<MultiSelectCompareLabel?> {
            return arrayOfNulls(size)
        }
    }
}
