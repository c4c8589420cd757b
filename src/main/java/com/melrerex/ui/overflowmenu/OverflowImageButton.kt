/*
 * A parcelable pair of title and icon resource ids for one icon button; ImageButtonsRow writes and
 * reads these inline through writeToParcel and CREATOR.
 */
package com.melrerex.ui.overflowmenu

import android.os.Parcel
import android.os.Parcelable

data class OverflowImageButton(val titleResId: Int, val iconResId: Int) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleResId)
        dest.writeInt(iconResId)
    }

    companion object CREATOR : Parcelable.Creator<OverflowImageButton> {
        override fun createFromParcel(source: Parcel): OverflowImageButton {
            // Arguments are evaluated left to right, so the reads match the write order: title
            // first, then icon.
            return OverflowImageButton(source.readInt(), source.readInt())
        }

        override fun newArray(size: Int): Array<OverflowImageButton?> {
            return arrayOfNulls(size)
        }
    }
}
