/*
 * Models quick search outcomes as a closed set of parcelable cases: the current location, a map
 * bounds area, a street address, a city, or zip zones. The last three carry an optional for-sale
 * flag. CurrentLocation implements its parcel code by hand, while the data classes get theirs from
 * @Parcelize.
 */
package com.melrerex.ui.dashboard.search.quick_search

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.parcelize.Parcelize

sealed class QuickSearchResult : Parcelable {

    object CurrentLocation : QuickSearchResult() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes one marker int for this case, so createFromParcel must read back exactly one int
         * to keep the parcel aligned.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CurrentLocation> = CurrentLocationCreator()

        class CurrentLocationCreator : Parcelable.Creator<CurrentLocation> {
            override fun createFromParcel(parcel: Parcel): CurrentLocation {
                // The marker written by writeToParcel is consumed; the singleton is returned.
                parcel.readInt()
                return CurrentLocation
            }

            override fun newArray(size: Int): Array<CurrentLocation?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Parcelize
    data class Place(val latLngBounds: LatLngBounds) : QuickSearchResult()

    @Parcelize
    data class StreetAddress(
        val streetAddress: String,
        val cityId: String,
        val needSearchForSale: Boolean? = null
    ) : QuickSearchResult()

    @Parcelize
    data class City(val cityId: String, val needSearchForSale: Boolean? = null) : QuickSearchResult()

    @Parcelize
    data class ZipCode(val zoneIds: String, val needSearchForSale: Boolean? = null) : QuickSearchResult()
}
