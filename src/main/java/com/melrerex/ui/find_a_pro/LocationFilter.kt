package com.melrerex.ui.find_a_pro

import android.os.Parcel
import android.os.Parcelable

/** A sealed class for a location filter to be used when querying "Find a Pro" */
sealed class LocationFilter : Parcelable {
    /** The string value to use in an API query */
    abstract val value: String?

    /** The string value to use for display **/
    abstract val displayValue: String?

    /** A by-city filter for API queries */
    data class City(val city: String) : LocationFilter() {
        // The API query uses the city text exactly as it is displayed.
        override val value get() = displayValue
        override val displayValue get() = city
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(city)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<City> = object : Parcelable.Creator<City> {
                override fun createFromParcel(parcel: Parcel) = City(
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<City>(size)
            }
        }
    }

    /** A by-zip-code filter for API queries */
    data class ZipCode(val zipCode: Int) : LocationFilter() {
        override val value get() = displayValue
        /**
         * The same string serves both query and display. For example, 77002 becomes "77002".
         */
        override val displayValue get() = zipCode.toString()
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeInt(zipCode)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ZipCode> = object : Parcelable.Creator<ZipCode> {
                override fun createFromParcel(parcel: Parcel) = ZipCode(
                    parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<ZipCode>(size)
            }
        }
    }

    /** A no-location-filter API filter object */
    object Null : LocationFilter() {
        /**
         * Both values are null, which stands for no location filter.
         */
        override val value: String? get() = null
        override val displayValue: String? get() = null
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // One int is written so this object still leaves an entry in the parcel.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Null> = object : Parcelable.Creator<Null> {
            // This consumes the int written by writeToParcel and always returns the single Null
            // instance, so identity checks against Null still hold after unparceling.
            override fun createFromParcel(parcel: Parcel) = Null.also { parcel.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<Null>(size)
        }
    }
}
