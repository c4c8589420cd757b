/*
 * Parcelable holder for an optional elementary, middle and high school. Each level is written as
 * an int flag (0 absent, 1 present), followed by the School data when present. CREATOR reads the
 * three flags and bodies back in the same elementary, middle, high order.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class AssignedSchools(
    val elementary: School?,
    val middle: School?,
    val high: School?
) : Parcelable {
    /**
     * True when at least one of the three levels is set, and false only when all are null.
     */
    fun hasSchools(): Boolean = elementary != null
            || middle != null
            || high != null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag must come before the body so the reader knows whether a School follows.
        // Dropping it would shift every later read.
        if (elementary == null) out.writeInt(0) else
        {
            out.writeInt(1)
            elementary.writeToParcel(out, flags)
        }

        if (middle == null) out.writeInt(0) else
        {
            out.writeInt(1)
            middle.writeToParcel(out, flags)
        }

        if (high == null) out.writeInt(0) else
        {
            out.writeInt(1)
            high.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AssignedSchools> {
        override fun createFromParcel(parcel: Parcel): AssignedSchools {
            // Kotlin evaluates constructor arguments left to right, so the three reads consume
            // flags and bodies in exactly the order writeToParcel produced them.
            return AssignedSchools(
                if (parcel.readInt() == 0) null else School.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else School.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else School.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AssignedSchools?> = arrayOfNulls(size)
    }
}
