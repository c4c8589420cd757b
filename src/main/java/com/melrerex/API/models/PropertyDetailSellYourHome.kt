/*
 * Carries a title, text and url for a property detail section, read from JSON by Gson and passed
 * between Android components as a Parcelable, with writeToParcel and CREATOR kept in matching
 * field order.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PropertyDetailSellYourHome(
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("url")
    val url: String?
) : Parcelable {

    /**
     * Field order here must match the constructor arguments read in createFromParcel, since Parcel
     * values carry no names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(text)
        out.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PropertyDetailSellYourHome> =
            object : Parcelable.Creator<PropertyDetailSellYourHome> {
                override fun createFromParcel(parcel: Parcel): PropertyDetailSellYourHome {
                    return PropertyDetailSellYourHome(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PropertyDetailSellYourHome?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
