/*
 * Holds a listing's assigned elementary, middle and high schools, which Gson parses from the keys
 * E, M and S; any of them may be absent. toAssignedSchools maps each present SchoolContainer to
 * its school model and leaves absent ones null. writeToParcel and the Parcel constructor share one
 * layout: for elementary, middle and high in that fixed order, an int flag, followed by the
 * school's own parcel data when the flag is 1.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AssignedSchoolsContainer(
    @SerializedName("E") val elementary: SchoolContainer?,
    @SerializedName("M") val middle: SchoolContainer?,
    @SerializedName("S") val high: SchoolContainer?
) : Parcelable {
    // Each school is preceded by a presence flag: 0 = null, 1 = present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SchoolContainer.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SchoolContainer.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SchoolContainer.CREATOR.createFromParcel(parcel)
    )

    fun toAssignedSchools(): AssignedSchools {
        return AssignedSchools(
            elementary = elementary?.toSchool(),
            middle = middle?.toSchool(),
            high = high?.toSchool()
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, with elementary and high present and middle null, this writes 1, the
        // elementary data, 0, 1, then the high data. The order here must match the reads in the
        // Parcel constructor, or every later field is read from the wrong position.
        if (elementary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            elementary.writeToParcel(parcel, flags)
        }
        if (middle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            middle.writeToParcel(parcel, flags)
        }
        if (high == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            high.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AssignedSchoolsContainer> {
            override fun createFromParcel(parcel: Parcel): AssignedSchoolsContainer {
                return AssignedSchoolsContainer(parcel)
            }

            override fun newArray(size: Int): Array<AssignedSchoolsContainer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
