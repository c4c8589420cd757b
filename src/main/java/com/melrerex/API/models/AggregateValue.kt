/*
 * Holds a single aggregate bucket (value, doc count, term) that parcels as three strings in a
 * fixed order. AggregateSection writes it inline inside its values map.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class AggregateValue(
    val value: String,
    val docCount: String,
    val term: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(docCount)
        dest.writeString(term)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AggregateValue> {
        override fun createFromParcel(parcel: Parcel): AggregateValue {
            // Kotlin evaluates the arguments left to right, so the reads come back as value,
            // docCount and term, matching writeToParcel.
            return AggregateValue(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AggregateValue?> {
            return arrayOfNulls(size)
        }
    }
}
