/*
 * Pairs the sort key sent to the repository with the string resource that labels it. Both are
 * parceled by hand so an option can travel in a Parcel.
 */
package com.melrerex.ui.dashboard.explore.high_rises.results

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class SortOption(val value: String, @StringRes val labelId: Int) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortOption> = object : Parcelable.Creator<SortOption> {
            override fun createFromParcel(parcel: Parcel) =
                SortOption(parcel.readString()!!, parcel.readInt())

            override fun newArray(n: Int): Array<SortOption?> = arrayOfNulls(n)
        }
    }

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel: the string first, then the int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        out.writeInt(labelId)
    }
}
