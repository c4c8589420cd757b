/*
 * Holds one dictionary term and its text as read from the JSON keys "termname" and "termtext",
 * either of which may be null. It converts to a MortgageDictionary built from two strings, and it
 * can be written to and rebuilt from an Android Parcel.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MortgageDictionaryContainer(
    @SerializedName("termname")
    val termName: String?,
    @SerializedName("termtext")
    val termText: String?
) : Parcelable {

    /**
     * Null fields become empty strings, so the result never carries a null.
     */
    fun toMortgageDictionary(): MortgageDictionary {
        return MortgageDictionary(
            termName ?: "",
            termText ?: ""
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The two strings must be written in the same order that createFromParcel reads them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(termName)
        out.writeString(termText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MortgageDictionaryContainer> {
            override fun createFromParcel(parcel: Parcel): MortgageDictionaryContainer {
                // Null strings are read back as null.
                return MortgageDictionaryContainer(
                    termName = parcel.readString(),
                    termText = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MortgageDictionaryContainer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
