/*
 * Gson and Parcelable model pairing an id with a type code; the type getters compare the code
 * case-insensitively against fixed values.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HarIdTranslationResponse(@SerializedName("id") val id: String, @SerializedName("htype") val type: String) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HarIdTranslationResponse> = object : Parcelable.Creator<HarIdTranslationResponse> {
            // Reads id then type, matching writeToParcel's order; the !! throws if either string
            // was written as null.
            override fun createFromParcel(`in`: Parcel) = HarIdTranslationResponse(`in`.readString()!!, `in`.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<HarIdTranslationResponse?>(size)
        }
    }

    // Home Value Type
    val isHomeValue: Boolean get() = type.equals("hv", true)

    // Sold Type
    val isSold: Boolean get() = type.equals("s", true)

    // Listing Type
    val isActive: Boolean get() = type.equals("active", true)

    override fun describeContents() = 0

    /**
     * Order must match createFromParcel: id first, then type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
    }

}
