/*
 * Holds one valuation entry as Gson parses it from the JSON keys in the annotations, with every
 * field kept as a nullable string. It is itself Parcelable: the eight strings, nulls included, are
 * written and read in the same order. toAvmData turns it into AvmData, filling gaps with defaults
 * so the non-null fields always hold a value. For example, confidence_score "85" becomes 0.85f, a
 * missing or non-numeric value becomes 0f, and a type of "abc" becomes -1.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils

data class AvmDataContainer(
    @SerializedName("type") val type: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("value") val price: String?,
    @SerializedName("price_sqft") val priceSqFt: String?,
    @SerializedName("range") val range: String?,
    @SerializedName("confidence_score") val confidenceScore: String?,
    @SerializedName("margin_error") val marginOfError: String?,
    @SerializedName("detail_url") val url: String?
) : Parcelable {
    /**
     * readString gives back null for a slot written as null, so missing JSON fields survive the
     * round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * This order must match the Parcel constructor one for one, or fields would be read into the
     * wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(type)
        writeString(name)
        writeString(price)
        writeString(priceSqFt)
        writeString(range)
        writeString(confidenceScore)
        writeString(marginOfError)
        writeString(url)
    }

    override fun describeContents() = 0

    // Confidence score and margin of error arrive as percentages and are stored as fractions
    fun toAvmData() = AvmData(
        confidenceScore = confidenceScore?.toFloatOrNull()?.times(0.01f) ?: 0f,
        marginOfError = marginOfError?.toFloatOrNull()?.times(0.01f) ?: 0f,
        name = name ?: "",
        price = price ?: "",
        priceSqFt = priceSqFt ?: "",
        type = type?.toIntOrNull() ?: -1,
        url = ViewUtils.parseUri(url),
        valueRange = range ?: ""
    )

    companion object CREATOR : Parcelable.Creator<AvmDataContainer> {
        override fun createFromParcel(parcel: Parcel): AvmDataContainer = AvmDataContainer(parcel)
        override fun newArray(size: Int): Array<AvmDataContainer?> = arrayOfNulls(size)
    }
}
