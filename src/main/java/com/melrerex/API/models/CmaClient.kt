/*
 * Holds a client name and makes it Parcelable: writeToParcel writes the single string, and
 * Creator.createFromParcel reads it back. The JvmField CREATOR is the entry point the framework
 * looks up to rebuild it.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class CmaClient(
        val name: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CmaClient> = Creator()
    }

    class Creator : Parcelable.Creator<CmaClient> {
        override fun createFromParcel(parcel: Parcel): CmaClient {
            return CmaClient(
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CmaClient?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun describeContents(): Int = 0
}
