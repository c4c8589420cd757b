/*
 * Wraps a Gson-parsed school search reply, a reported total plus a nullable list of results. The
 * class converts the results into schools and writes itself to a Parcel and back. The total goes
 * first, then the list as a flag, a size and its elements.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NearbySchoolsSearchContainer(
    @field:SerializedName("total") val total: Int,
    @field:SerializedName("results") val results: List<SchoolContainer>?
) : Parcelable {
    /**
     * A null results list gives an empty list, and results whose toSchool() is null are dropped.
     * Because of this, the size can be smaller than total.
     */
    fun toSchools() = results?.mapNotNull { it.toSchool() } ?: listOf()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        when (results) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(results.size)
                results.forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NearbySchoolsSearchContainer> {
        /**
         * The reads follow writeToParcel's order: the total, then the 0/1 flag, then the count of
         * school records to read.
         */
        override fun createFromParcel(parcel: Parcel) = NearbySchoolsSearchContainer(
            parcel.readInt(),
            if (parcel.readInt() == 0) null else
                (0 until parcel.readInt()).map { SchoolContainer.CREATOR.createFromParcel(parcel) }
        )
        override fun newArray(size: Int): Array<NearbySchoolsSearchContainer?> = arrayOfNulls(size)
    }

}
