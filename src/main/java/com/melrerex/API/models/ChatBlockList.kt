/*
 * Moves a block list across a Parcel: total first, then the entry count, then each entry; the
 * private constructor must read these fields in exactly that order.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class ChatBlockList(
    val total: Int,
    val blockEntries: List<ChatBlockEntry>
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        total = parcel.readInt(),
        blockEntries =
            (1..parcel.readInt()).map {
                ChatBlockEntry.CREATOR.createFromParcel(parcel)
            }
    )

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.apply {
            writeInt(total)
            writeInt(blockEntries.size)
            blockEntries.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatBlockList> {
            override fun createFromParcel(parcel: Parcel) = ChatBlockList(parcel)

            override fun newArray(size: Int): Array<ChatBlockList?> = arrayOfNulls(size)
        }
    }
}
