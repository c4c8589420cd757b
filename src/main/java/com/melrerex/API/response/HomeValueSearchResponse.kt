/*
 * Holds a search total and a list of HomeValue items read from JSON. The Parcel code writes both
 * and rebuilds them in the same order.
 */
package com.melrerex.API.response

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName
import com.melrerex.API.models.HomeValue

data class HomeValueSearchResponse(
    @SerializedName("total")
    val total: Int,
    @SerializedName("result")
    val result: List<HomeValue>
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The total is stored separately from the list and need not equal result.size.
        out.writeInt(total)
        out.writeInt(result.size)
        // Each item writes itself with HomeValue's own writeToParcel, so its layout must match
        // what HomeValue.CREATOR reads back.
        result.forEach { homeValue -> homeValue.writeToParcel(out, flags) }
    }

    companion object CREATOR : Creator<HomeValueSearchResponse> {
        override fun createFromParcel(parcel: Parcel): HomeValueSearchResponse {
            return HomeValueSearchResponse(
                total = parcel.readInt(),
                // The item count precedes the items themselves
                result = List(parcel.readInt()) { HomeValue.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<HomeValueSearchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
