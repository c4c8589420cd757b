/*
 * Parcelable request for where a search should run: either the single `QuickSearch` or a
 * `NearbySearch` carrying a `SearchType`. Each subtype writes its own payload and exposes its own
 * `CREATOR`, so a parcel must be read back with the creator of the subtype that wrote it.
 */
package com.melrerex.ui.dashboard.search

import android.os.Parcel
import android.os.Parcelable

sealed class SearchLocationRequest : Parcelable {
    object QuickSearch : SearchLocationRequest() {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR = Creator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // A placeholder int, read back in `createFromParcel` so reads and writes stay aligned;
            // restoring returns the singleton, so identity checks still hold.
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<QuickSearch> {
            override fun createFromParcel(parcel: Parcel): QuickSearch {
                parcel.readInt()
                return QuickSearch
            }

            override fun newArray(size: Int): Array<QuickSearch?> = arrayOfNulls(size)
        }
    }

    data class NearbySearch(
        val result: SearchType,
    ) : SearchLocationRequest() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // Stored by enum name, so renaming a `SearchType` constant makes `valueOf` throw when
            // restoring an older parcel, and a null string fails at `!!`.
            out.writeString(result.name)
        }

        class NearbySearchCreator : Parcelable.Creator<NearbySearch> {
            override fun createFromParcel(parcel: Parcel): NearbySearch = NearbySearch(SearchType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<NearbySearch?> = arrayOfNulls(size)
        }

        companion object {
            @Suppress("UNUSED")
            @JvmField
            val CREATOR = NearbySearchCreator()
        }
    }
}
