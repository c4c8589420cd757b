/*
 * Stores a saved search as a timestamp and filter pairs, flattened into a Parcel by hand: the
 * timestamp, the entry count, then alternating keys and values, which createFromParcel must read
 * back in the same order.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class SearchHistory(
    val timestamp: Long,
    val filters: Map<String, String>
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(timestamp)
        out.writeInt(filters.size)
        filters.forEach { (k, v) ->
            out.writeString(k)
            out.writeString(v)
        }
    }

    /**
     * A count of zero gives the empty range 1..0, so an empty filter map round-trips as empty.
     */
    class Creator : Parcelable.Creator<SearchHistory> {
        // Entries are read back as written, without null checks on keys or values.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = SearchHistory(
            parcel.readLong(),
            (1..parcel.readInt()).map { parcel.readString() to parcel.readString() }.toMap() as Map<String, String>
        )

        override fun newArray(size: Int) = arrayOfNulls<SearchHistory?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchHistory> = Creator()
    }
}
