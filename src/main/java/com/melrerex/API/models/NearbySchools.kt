/*
 * Groups schools by level and writes them to, and reads them from, an Android Parcel.
 * writeToParcel stores each list as a count followed by its schools. createFromParcel must read
 * them back in the same order: elementary, middle, high, private.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class NearbySchools(
    val elementary: List<School>,
    val middle: List<School>,
    val high: List<School>,
    val `private`: List<School>
): Parcelable {

    fun hasSchools(): Boolean = elementary.isNotEmpty() || middle.isNotEmpty() || high.isNotEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(elementary.size)
        elementary.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(middle.size)
        middle.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(high.size)
        high.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(`private`.size)
        `private`.forEach {
            it.writeToParcel(out, flags)
        }
    }

    /**
     * Named CREATOR so that Android's parceling code, which looks up a static field with that
     * name, can rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<NearbySchools> {

        override fun createFromParcel(parcel: Parcel): NearbySchools = with(parcel) {
            // List(readInt()) reads the count once and then calls the School creator that many
            // times, so a count of 0 gives an empty list.
            val elementary = List(readInt()) { School.CREATOR.createFromParcel(parcel) }
            val middle = List(readInt()) { School.CREATOR.createFromParcel(parcel) }
            val high = List(readInt()) { School.CREATOR.createFromParcel(parcel) }
            val privateSchools = List(readInt()) { School.CREATOR.createFromParcel(parcel) }
            NearbySchools(elementary, middle, high, privateSchools)
        }

        override fun newArray(size: Int): Array<NearbySchools?> = arrayOfNulls(size)
    }
}
