/*
 * Carries one search criterion through Android parcels. writeToParcel and createFromParcel handle
 * the four strings in the same order, so a change to either must be matched in the other.
 * SavedSearch reads these inline while rebuilding its list.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class SavedSearchCriteria(
    val name: String,
    val label: String,
    val value: String,
    val valueLabel: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(label)
        out.writeString(value)
        out.writeString(valueLabel)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SavedSearchCriteria> {
            override fun createFromParcel(parcel: Parcel): SavedSearchCriteria {
                return SavedSearchCriteria(
                    name = parcel.readString()!!,
                    label = parcel.readString()!!,
                    value = parcel.readString()!!,
                    valueLabel = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SavedSearchCriteria?> = arrayOfNulls(size)
        }
    }
}
