/*
 * An association with an integer id, two names and an optional logo URI, made Parcelable by hand
 * so it can travel in Bundles such as fragment arguments and results.
 */
package com.melrerex.ui.login.realtor

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Association(
    val id: Int,
    val shortName: String,
    val name: String,
    val logo: Uri?
) : Parcelable {

    /**
     * The order of fields written here must match the order read in createFromParcel, or values
     * land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(shortName)
        parcel.writeString(name)
        parcel.writeParcelable(logo, flags)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Association> {
            override fun createFromParcel(parcel: Parcel): Association {
                return Association(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(Association::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Association?> {
                return arrayOfNulls(size)
            }
        }
    }
}
