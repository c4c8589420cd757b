/*
 * Holds a neighborhood name with a count and writes them to a Parcel as a string and then an int,
 * the same order createFromParcel reads them back.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class BrokerNeighborhood(
    val name: String,
    val count: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrokerNeighborhood> = object : Parcelable.Creator<BrokerNeighborhood> {
            // Reads must follow writeToParcel's order, and the !! throws if the string read back
            // is null.
            override fun createFromParcel(parcel: Parcel) = BrokerNeighborhood(parcel.readString()!!, parcel.readInt())
            override fun newArray(size: Int): Array<BrokerNeighborhood?> = arrayOfNulls(size)
        }
    }
}
