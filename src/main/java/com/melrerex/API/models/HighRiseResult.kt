/*
 * Holds one high-rise building's fields in typed form and lets Android pass it between components
 * as a Parcel. A Parcel stores values by position, not by name. So the Parcel constructor and
 * writeToParcel must read and write the fields in the same order.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class HighRiseResult(
    val address: String?, val description: String?, val floors: Int, val id: Int, val latLng: LatLng,
    val name: String, val pentHouses: Int, val photo: Uri?, val units: Int, val yearBuilt: Int, val url: Uri?
): Parcelable {
    /**
     * Reads the eleven values back in exactly the order writeToParcel wrote them. latLng and name
     * are asserted non-null with !!, so a parcel that holds null in either slot throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(HighRiseResult::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readParcelable(HighRiseResult::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(HighRiseResult::class.java.classLoader)
    ) {
    }

    /**
     * Nullable strings and Uris are written as they are. Adding or reordering a field here needs
     * the same change in the Parcel constructor, or every later value will be read into the wrong
     * property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(description)
        parcel.writeInt(floors)
        parcel.writeInt(id)
        parcel.writeParcelable(latLng, flags)
        parcel.writeString(name)
        parcel.writeInt(pentHouses)
        parcel.writeParcelable(photo, flags)
        parcel.writeInt(units)
        parcel.writeInt(yearBuilt)
        parcel.writeParcelable(url, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android runtime finds the static field it uses to rebuild instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<HighRiseResult> {
        override fun createFromParcel(parcel: Parcel): HighRiseResult {
            return HighRiseResult(parcel)
        }

        override fun newArray(size: Int): Array<HighRiseResult?> {
            return arrayOfNulls(size)
        }
    }
}
