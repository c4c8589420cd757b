/*
 * Holds Gson-parsed nearby schools in four nullable lists, read from the keys E, M, S and PRIVATE.
 * toNearbySchools turns them into a NearbySchools whose lists are never null. The class also
 * writes itself to a Parcel and reads itself back. Each list is stored as a presence flag, then a
 * size, then its elements, so reading must follow the same list order.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NearbySchoolsContainer(
    @field:SerializedName("E") val elementary: List<SchoolContainer>?,
    @field:SerializedName("M") val middle: List<SchoolContainer>?,
    @field:SerializedName("S") val high: List<SchoolContainer>?,
    @field:SerializedName("PRIVATE") val `private`: List<SchoolContainer>?
) : Parcelable {
    /**
     * Null lists become empty lists, and mapNotNull drops any entry whose toSchool() gives null.
     * For example, with middle holding two containers and one of them unconvertible, the result
     * has a one-item middle list.
     */
    fun toNearbySchools() =
        NearbySchools(
            elementary?.mapNotNull { it.toSchool() } ?: listOf(),
            middle?.mapNotNull { it.toSchool() } ?: listOf(),
            high?.mapNotNull { it.toSchool() } ?: listOf(),
            `private`?.mapNotNull { it.toSchool() } ?: listOf()
        )

    /**
     * Each list is written as 0 when null, or as 1, its size and each element; a two-item list
     * writes 1, 2, then two school records. The order elementary, middle, high, private must match
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (elementary) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(elementary.size)
                elementary.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        when (middle) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(middle.size)
                middle.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        when (high) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(high.size)
                high.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        when (`private`) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(`private`.size)
                `private`.forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NearbySchoolsContainer> {
        /**
         * Arguments are evaluated left to right, so the four groups are read in the order they
         * were written. The flag, not the size, records null, so an empty list comes back empty
         * rather than null.
         */
        override fun createFromParcel(parcel: Parcel) = NearbySchoolsContainer(
            if (parcel.readInt() == 0) null else
                (0 until parcel.readInt()).map { SchoolContainer.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else
                (0 until parcel.readInt()).map { SchoolContainer.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else
                (0 until parcel.readInt()).map { SchoolContainer.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else
                (0 until parcel.readInt()).map { SchoolContainer.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<NearbySchoolsContainer?> {
            return arrayOfNulls(size)
        }
    }
}
