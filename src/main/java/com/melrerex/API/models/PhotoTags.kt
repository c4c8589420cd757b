/*
 * Wraps a list of tag entries and sends it across Android parcels by writing the entry count
 * followed by each entry, then reading them back in that same order.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class PhotoTags(
    val data: List<TagData>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PhotoTags> {
        override fun createFromParcel(parcel: Parcel): PhotoTags = PhotoTags(
            mutableListOf<TagData>().apply {
                // Reads exactly the count written first; an empty list writes 0 and comes back
                // empty.
                repeat(parcel.readInt()) {
                    add(parcelableCreator<TagData>().createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int): Array<PhotoTags?> = arrayOfNulls(size)
    }
}
