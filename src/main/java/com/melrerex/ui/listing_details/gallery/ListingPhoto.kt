/*
 * An immutable photo entry, holding an image Uri and an optional description, that can be put into
 * a Bundle through Parcelable.
 */
package com.melrerex.ui.listing_details.gallery

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ListingPhoto(val url: Uri?, val description: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingPhoto> =
            object : Parcelable.Creator<ListingPhoto> {
                // Fields must be read in the order writeToParcel writes them, the Uri and then the
                // string, or the two values end up in the wrong fields.
                override fun createFromParcel(parcel: Parcel) = ListingPhoto(
                    parcel.readParcelable<Uri>(ListingPhoto::class.java.classLoader),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<ListingPhoto>(size)
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(url, flags)
        parcel.writeString(description)
    }

    override fun describeContents() = 0
}
