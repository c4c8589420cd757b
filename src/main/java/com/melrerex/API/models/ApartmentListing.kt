/*
 * Carries one apartment listing (rent, bed, bath and square-foot ranges, location, photo and share
 * links, bookmark flag) and turns it into an Android Parcel so it can be passed between components
 * and rebuilt. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order. A Parcel stores no field names, so the two methods must
 * always be changed together.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class ApartmentListing(
    val id: Int,
    val apartmentId: String?,
    val name: String,
    val address: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val minRent: String,
    val maxRent: String,
    val rentRange: String,
    val minBeds: Int,
    val maxBeds: Int,
    val minBaths: Int,
    val maxBaths: Int,
    val minSqft: String,
    val maxSqft: String,
    val maxSqftInt: Int,
    val photo: Uri?,
    val bookmarked: Int,
    val gps: LatLng,
    val numberofunits: String,
    val shareurl: Uri?,
    val yearbuilt: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ApartmentListing> {

        /**
         * Reads each value in the order writeToParcel wrote it; a missing or swapped read shifts
         * every later field. The !! assertions hold because those properties are non-null, so a
         * non-null value was written for each of them. Only apartmentId, photo and shareurl may
         * come back null.
         */
        override fun createFromParcel(parcel: Parcel): ApartmentListing {
            return ApartmentListing(
                id = parcel.readInt(),
                apartmentId = parcel.readString(),
                name = parcel.readString()!!,
                address = parcel.readString()!!,
                city = parcel.readString()!!,
                state = parcel.readString()!!,
                zipCode = parcel.readString()!!,
                minRent = parcel.readString()!!,
                maxRent = parcel.readString()!!,
                rentRange = parcel.readString()!!,
                minBeds = parcel.readInt(),
                maxBeds = parcel.readInt(),
                minBaths = parcel.readInt(),
                maxBaths = parcel.readInt(),
                minSqft = parcel.readString()!!,
                maxSqft = parcel.readString()!!,
                maxSqftInt = parcel.readInt(),
                photo = parcel.readParcelable(ApartmentListing::class.java.classLoader),
                bookmarked = parcel.readInt(),
                gps = parcel.readParcelable(ApartmentListing::class.java.classLoader)!!,
                numberofunits = parcel.readString()!!,
                shareurl = parcel.readParcelable(ApartmentListing::class.java.classLoader),
                yearbuilt = parcel.readString()!!
            )
        }

        /**
         * Used when a Parcel holds an array of listings; every slot starts null until it is
         * filled.
         */
        override fun newArray(size: Int): Array<ApartmentListing?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(apartmentId)
        out.writeString(name)
        out.writeString(address)
        out.writeString(city)
        out.writeString(state)
        out.writeString(zipCode)
        out.writeString(minRent)
        out.writeString(maxRent)
        out.writeString(rentRange)
        out.writeInt(minBeds)
        out.writeInt(maxBeds)
        out.writeInt(minBaths)
        out.writeInt(maxBaths)
        out.writeString(minSqft)
        out.writeString(maxSqft)
        out.writeInt(maxSqftInt)
        // The flags are passed on to the nested Uri and LatLng writes so that they are parceled
        // under the same flags as this listing.
        out.writeParcelable(photo, flags)
        out.writeInt(bookmarked)
        out.writeParcelable(gps, flags)
        out.writeString(numberofunits)
        out.writeParcelable(shareurl, flags)
        out.writeString(yearbuilt)
    }
}
