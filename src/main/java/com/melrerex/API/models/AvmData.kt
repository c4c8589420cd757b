/*
 * Holds one valuation record as display-ready values and carries it between Android components as
 * a Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them. CREATOR lets the platform rebuild instances through that constructor.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class AvmData(
    val type: Int,
    val name: String,
    val price: String,
    val priceSqFt: String,
    val valueRange: String,
    val confidenceScore: Float,
    val marginOfError: Float,
    val url: Uri?
) : Parcelable {
    /**
     * The !! reads throw only if a string slot holds null, which writeToParcel never writes for
     * these non-null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readParcelable(AvmData::class.java.classLoader)
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(type)
        writeString(name)
        writeString(price)
        writeString(priceSqFt)
        writeString(valueRange)
        writeFloat(confidenceScore)
        writeFloat(marginOfError)
        // A null url is written as a null marker, so readParcelable returns null for it.
        writeParcelable(url, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AvmData> {
            override fun createFromParcel(parcel: Parcel) = AvmData(parcel)
            override fun newArray(size: Int) = arrayOfNulls<AvmData>(size)
        }
    }
}
