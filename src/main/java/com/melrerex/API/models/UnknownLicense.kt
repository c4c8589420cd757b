/*
 * License name and link made Parcelable so they can travel in a Bundle or Intent.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class UnknownLicense(
    val name: String,
    val url: String,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UnknownLicense> {
        override fun createFromParcel(parcel: Parcel): UnknownLicense {
            // Reads in the order writeToParcel wrote, name then url; a null string would throw
            // here.
            return UnknownLicense(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UnknownLicense?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnknownLicense> = Creator()
    }
}
