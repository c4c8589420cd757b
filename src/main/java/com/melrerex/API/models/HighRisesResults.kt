/*
 * Holds a page of HighRiseResult items plus the start, stop, max and total counters, and carries
 * them through a Parcel. The list is written as a count followed by each item's own fields.
 * Reading must consume exactly that layout before it reaches the four ints.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class HighRisesResults(
    val results: List<HighRiseResult>,
    val start: Int, val stop: Int, val max: Int, val total: Int
): Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<HighRiseResult>().also { list ->
            repeat(parcel.readInt()) {
                // Rebuilds each item straight from the shared parcel; a count of 0 gives an empty
                // list.
                list.add(HighRiseResult.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many item records follow before the counters.
        parcel.writeInt(results.size)
        results.forEach {
            // Items are written inline with no class information, which is why the reader calls
            // HighRiseResult.CREATOR directly.
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(start)
        parcel.writeInt(stop)
        parcel.writeInt(max)
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HighRisesResults> {
        override fun createFromParcel(parcel: Parcel): HighRisesResults {
            return HighRisesResults(parcel)
        }

        override fun newArray(size: Int): Array<HighRisesResults?> {
            return arrayOfNulls(size)
        }
    }
}
