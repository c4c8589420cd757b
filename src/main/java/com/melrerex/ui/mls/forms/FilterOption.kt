/*
 * Pairs a filter value string with a label resource id and makes the pair Parcelable, so it can be
 * stored in a SavedStateHandle.
 */
package com.melrerex.ui.mls.forms

import android.os.Parcel
import android.os.Parcelable

data class FilterOption(
    val value: String,
    val labelId: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(value)
        writeInt(labelId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterOption> = object : Parcelable.Creator<FilterOption> {
            // Fields are read in the same order writeToParcel writes them; a null string read here
            // throws.
            override fun createFromParcel(source: Parcel): FilterOption = FilterOption(
                source.readString()!!,
                source.readInt()
            )
            override fun newArray(size: Int): Array<FilterOption?> = arrayOfNulls(size)
        }
    }
}
