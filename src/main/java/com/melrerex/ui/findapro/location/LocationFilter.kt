/*
 * Models the location criterion for a pro search as a closed set of cases: none, a zip code, a
 * city name, or a geocoded address. Each case supplies a text to display and a text to send as the
 * search value. Each case also writes itself to a Parcel and has its own CREATOR, so it can travel
 * in a Bundle or saved state. Every CREATOR must read fields in the same order and types that its
 * writeToParcel wrote them.
 */
package com.melrerex.ui.findapro.location

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import java.util.Locale

sealed class LocationFilter : Parcelable {
    abstract fun getDisplayName(): String?

    abstract fun getSearchValue(): String?

    object Null : LocationFilter() {
        override fun getDisplayName(): String? = null
        override fun getSearchValue(): String? = null

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a placeholder int; createFromParcel reads and discards it so the parcel
            // position stays aligned, then returns the singleton.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Null> {
            override fun createFromParcel(parcel: Parcel): Null {
                parcel.readInt()
                return Null
            }

            override fun newArray(size: Int): Array<Null?> = arrayOfNulls(size)
        }
    }

    data class ZipCode(val zipCode: Int) : LocationFilter() {
        override fun getDisplayName(): String = getSearchValue()
        /**
         * Display and search text are the same decimal string, e.g. ZipCode(90210) gives "90210".
         */
        override fun getSearchValue(): String = zipCode.toString()

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(zipCode)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ZipCode> {
                override fun createFromParcel(parcel: Parcel): ZipCode = ZipCode(parcel.readInt())

                override fun newArray(size: Int): Array<ZipCode?> = arrayOfNulls(size)
            }
        }
    }

    data class City(val city: String) : LocationFilter() {
        override fun getDisplayName(): String = getSearchValue()
        override fun getSearchValue(): String = city

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(city)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<City> {
                // The !! throws if the parcel holds a null string.
                override fun createFromParcel(parcel: Parcel): City = City(parcel.readString()!!)

                override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
            }
        }
    }

    data class Address(val address: String, val latLng: LatLng) : LocationFilter() {
        override fun getDisplayName(): String = address
        /**
         * Locale.US keeps the decimal point a period, so the comma stays the only separator;
         * latitude 40.5 and longitude -73.25 give "40.5000000,-73.2500000".
         */
        override fun getSearchValue(): String = "%.7f,%.7f".format(Locale.US, latLng.latitude, latLng.longitude)

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The address string goes first and the LatLng second; the CREATOR reads them back in
            // that order.
            out.writeString(address)
            out.writeParcelable(latLng, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Address> {
                override fun createFromParcel(parcel: Parcel): Address =
                    Address(parcel.readString()!!, parcel.readParcelable(Address::class.java.classLoader)!!)

                override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
            }
        }
    }
}
