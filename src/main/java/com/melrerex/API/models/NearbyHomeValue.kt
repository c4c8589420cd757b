/*
 * Holds one nearby listing's price, address parts, details and map position, and implements
 * Parcelable so it can travel through an Android Parcel. writeToParcel writes the fields in a
 * fixed order, and the CREATOR companion reads them back in that same order. Adding, removing or
 * reordering a field on one side without the other misaligns every later read.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class NearbyHomeValue(
    val id: Int,
    val regionId: Int,
    val address: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val price: Double,
    val photo: Uri?,
    val bedrooms: Int,
    val bathrooms: Int,
    val bldgSqFt: Int,
    val year: Int?,
    val status: ListingStatus,
    val type: ListingType,
    val forSaleMlsNum: String?,
    val forRentMlsNum: String?,
    val forSoldMlsNum: String?,
    val latLng: LatLng,
) : Parcelable {
    /**
     * Built once at construction. A null part is printed as the text null, because %s formats a
     * null argument that way.
     */
    val fullAddress: String = String.format("%s, %s, %s %s", address, city, state, zipCode)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(regionId)
        out.writeString(address)
        out.writeString(city)
        out.writeString(state)
        out.writeString(zipCode)
        out.writeDouble(price)
        // This is written as a nested Parcelable, and the reader rebuilds it with this class's own
        // class loader.
        out.writeParcelable(photo, flags)
        out.writeInt(bedrooms)
        out.writeInt(bathrooms)
        out.writeInt(bldgSqFt)
        // Nullable year: a presence flag, followed by the value when present
        if (year == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(year)
        }
        // Enums are written by constant name and rebuilt with valueOf, which throws if the name
        // read back is not a constant.
        out.writeString(status.name)
        out.writeString(type.name)
        out.writeString(forSaleMlsNum)
        out.writeString(forRentMlsNum)
        out.writeString(forSoldMlsNum)
        out.writeParcelable(latLng, flags)
    }

    companion object CREATOR : Parcelable.Creator<NearbyHomeValue> {
        override fun createFromParcel(parcel: Parcel): NearbyHomeValue {
            // The reader follows the write order exactly. For year it reads the flag first, and
            // reads a second int only when that flag is nonzero.
            return NearbyHomeValue(
                id = parcel.readInt(),
                regionId = parcel.readInt(),
                address = parcel.readString(),
                city = parcel.readString(),
                state = parcel.readString(),
                zipCode = parcel.readString(),
                price = parcel.readDouble(),
                photo = parcel.readParcelable(NearbyHomeValue::class.java.classLoader),
                bedrooms = parcel.readInt(),
                bathrooms = parcel.readInt(),
                bldgSqFt = parcel.readInt(),
                year = if (parcel.readInt() == 0) null else parcel.readInt(),
                status = ListingStatus.valueOf(parcel.readString()!!),
                type = ListingType.valueOf(parcel.readString()!!),
                forSaleMlsNum = parcel.readString(),
                forRentMlsNum = parcel.readString(),
                forSoldMlsNum = parcel.readString(),
                latLng = parcel.readParcelable(NearbyHomeValue::class.java.classLoader)!!,
            )
        }

        /**
         * Returns a null-filled array of the requested size, as the Parcelable.Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<out NearbyHomeValue?> {
            return arrayOfNulls(size)
        }
    }
}
