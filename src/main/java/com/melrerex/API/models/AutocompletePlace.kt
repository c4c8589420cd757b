/*
 * An address paired with its map coordinates. It is parcelled as the string followed by the
 * LatLng, and createFromParcel reads them back in that same order.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class AutocompletePlace(val address: String,
                             val latLng: LatLng) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeParcelable(latLng, flags)
    }

    override fun describeContents() = 0

    /**
     * Returns only the address, so code that shows this object through toString, such as an
     * ArrayAdapter, displays just the address text.
     */
    override fun toString() = address

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<AutocompletePlace> = object : Parcelable.Creator<AutocompletePlace> {

            override fun createFromParcel(parcel: Parcel) =
                    AutocompletePlace(parcel.readString(), parcel.readParcelable<LatLng>(AutocompletePlace::class.java.classLoader))

            override fun newArray(size: Int) = arrayOfNulls<AutocompletePlace>(size)
        }
    }
}
