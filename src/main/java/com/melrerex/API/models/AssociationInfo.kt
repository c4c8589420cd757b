/*
 * A record of an association's numeric id, names and logo Uri, built by AssociationInfoContainer
 * and passed between Android components as a Parcelable.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class AssociationInfo(
        val id: Int,
        val shortName: String?,
        val name: String?,
        val logo: Uri?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(shortName)
        out.writeString(name)
        // Uri is itself Parcelable, so writeParcelable stores it along with a null marker when
        // logo is null. createFromParcel reads it back with this class's class loader.
        out.writeParcelable(logo, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssociationInfo> = object: Parcelable.Creator<AssociationInfo> {
            override fun createFromParcel(parcel: Parcel) = AssociationInfo(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(AssociationInfo::class.java.classLoader))
            override fun newArray(size: Int) = arrayOfNulls<AssociationInfo>(size)
        }
    }

}
