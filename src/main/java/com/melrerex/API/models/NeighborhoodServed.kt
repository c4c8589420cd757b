/*
 * Holds one neighborhood's name and id with five listing and showing counts. The class writes
 * these seven values to a Parcel in declaration order and reads them back in the same order.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class NeighborhoodServed(
    val neighborhoodId: Int,
    val name: String,
    val forSale: Int,
    val forRent: Int,
    val sold: Int,
    val leased: Int,
    val showings: Int
) : Parcelable {
    /**
     * Adds the five counts and tests the sum against zero. For example, all zeros except showings
     * = 1 gives true, and all zeros gives false.
     */
    fun hasAny() = listOf(forSale, forRent, sold, leased, showings).sum() > 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(neighborhoodId)
        parcel.writeString(name)
        parcel.writeInt(forSale)
        parcel.writeInt(forRent)
        parcel.writeInt(sold)
        parcel.writeInt(leased)
        parcel.writeInt(showings)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NeighborhoodServed> {
        /**
         * The order of reads must mirror writeToParcel exactly. The !! on readString throws if the
         * string read at the name's position is null.
         */
        override fun createFromParcel(parcel: Parcel): NeighborhoodServed {
            return NeighborhoodServed(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NeighborhoodServed?> {
            return arrayOfNulls(size)
        }
    }
}
