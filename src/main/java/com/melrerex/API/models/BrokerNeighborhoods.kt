/*
 * Passes two neighborhood lists, for sale and sold, through a Parcel. Each list is written as its
 * size followed by its entries, with forSale first, and createFromParcel reads that same layout
 * back.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class BrokerNeighborhoods(
    val forSale: List<BrokerNeighborhood>,
    val sold: List<BrokerNeighborhood>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(forSale.size)
        forSale.forEach { it.writeToParcel(out, flags) }
        out.writeInt(sold.size)
        sold.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrokerNeighborhoods> = object : Parcelable.Creator<BrokerNeighborhoods> {
            // Named arguments run in source order, so forSale's size and entries are read before
            // sold's, and a size of 0 gives an empty list.
            override fun createFromParcel(parcel: Parcel) =
                BrokerNeighborhoods(
                    forSale = (1..parcel.readInt()).map { BrokerNeighborhood.CREATOR.createFromParcel(parcel) },
                    sold = (1..parcel.readInt()).map { BrokerNeighborhood.CREATOR.createFromParcel(parcel) }
                )

            override fun newArray(size: Int): Array<BrokerNeighborhoods?> = arrayOfNulls(size)
        }
    }
}
