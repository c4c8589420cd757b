/*
 * Holds two optional Uri values and makes the pair Parcelable by writing and reading each Uri in
 * turn.
 */
package com.melrerex.API.response

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class BusinessCard(val cardUrl: Uri?, val shareUrl: Uri?): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads in the same order, cardUrl then shareUrl, so changing the order
        // on only one side would swap the two values.
        out.writeParcelable(cardUrl, flags)
        out.writeParcelable(shareUrl, flags)
    }

    companion object CREATOR : Parcelable.Creator<BusinessCard> {

        override fun createFromParcel(parcel: Parcel) =
            BusinessCard(
                parcel.readParcelable(BusinessCard::class.java.classLoader),
                parcel.readParcelable(BusinessCard::class.java.classLoader)
            )

        override fun newArray(size: Int) = arrayOfNulls<BusinessCard?>(size)
    }
}
