/*
 * Carries one saved search between Android components as a Parcel. writeToParcel writes the scalar
 * fields, then both flags as ints, then a criteria count followed by each criterion. CREATOR reads
 * them back in exactly that order, so any field added or moved must change both sides together.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class SavedSearch(
    var id: Long,
    var name: String,
    var createdTime: Long,
    var modifiedTime: Long,
    var emailNotifications: Boolean,
    var pushNotifications: Boolean,
    var criteria: List<SavedSearchCriteria>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeLong(createdTime)
        out.writeLong(modifiedTime)
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (emailNotifications) 1 else 0)
        out.writeInt(if (pushNotifications) 1 else 0)
        // The count prefix tells the reader how many criteria follow, because their strings sit
        // inline with nothing else marking where the list ends.
        out.writeInt(criteria.size)
        for (c in criteria) c.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SavedSearch> {
            override fun createFromParcel(parcel: Parcel): SavedSearch {
                return SavedSearch(
                    id = parcel.readLong(),
                    name = parcel.readString()!!,
                    createdTime = parcel.readLong(),
                    modifiedTime = parcel.readLong(),
                    emailNotifications = parcel.readInt() != 0,
                    pushNotifications = parcel.readInt() != 0,
                    criteria = parcel.readInt().let { count ->
                        ArrayList<SavedSearchCriteria>(count).apply {
                            // Each criterion reads its own fields in place from the same parcel,
                            // advancing its position for the next one.
                            for (i in 0 until count) add(SavedSearchCriteria.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<SavedSearch?> = arrayOfNulls(size)
        }
    }
}
