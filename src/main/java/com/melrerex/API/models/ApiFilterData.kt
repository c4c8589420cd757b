/*
 * Label and value lists for a filter's choices, paired by position. They are parcelled as two
 * string lists in a fixed order.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiFilterData(
        @SerializedName("labels") val labels: List<String>,
        @SerializedName("values") val values: List<String>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(labels)
        out.writeStringList(values)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiFilterData> = object: Parcelable.Creator<ApiFilterData> {
            // Reads the lists in the order writeToParcel wrote them, labels first and then values.
            // Swapping these calls would swap the two lists.
            override fun createFromParcel(parcel: Parcel) = ApiFilterData(
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList())
            override fun newArray(size: Int) = arrayOfNulls<ApiFilterData>(size)
        }
    }

}
