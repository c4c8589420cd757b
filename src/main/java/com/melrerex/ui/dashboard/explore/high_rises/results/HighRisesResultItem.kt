/*
 * Defines the rows of the search result list: a wrapped HighRiseResult, or a single loading
 * indicator after the results. Both rows are made Parcelable by hand, so a list of them can be
 * written into a Parcel and read back. Each subtype's CREATOR must read exactly what its
 * writeToParcel wrote.
 */
package com.melrerex.ui.dashboard.explore.high_rises.results

import android.os.Parcel
import android.os.Parcelable
import com.melrerex.API.models.HighRiseResult
import com.melrerex.hashString
import com.melrerex.hashStrings

sealed class HighRisesResultItem : Parcelable {
    abstract val stableId: Long

    data class Item(val highRiseResult: HighRiseResult) : HighRisesResultItem() {
        /**
         * The numeric id is turned into a string so the row is keyed by the result's id alone,
         * whatever its other fields hold.
         */
        override val stableId: Long = hashStrings("high-rise", "${highRiseResult.id}")

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel) = Item(
                    highRiseResult = HighRiseResult.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(n: Int): Array<Item?> = arrayOfNulls(n)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Parceling is handed entirely to HighRiseResult; createFromParcel reads the same data
            // back through HighRiseResult.CREATOR.
            highRiseResult.writeToParcel(out, flags)
        }
    }

    object LoadingIndicator : HighRisesResultItem() {
        private val STABLE_ID = hashString("loading-indicator")

        @JvmField
        val CREATOR: Parcelable.Creator<LoadingIndicator> = object : Parcelable.Creator<LoadingIndicator> {
            override fun createFromParcel(parcel: Parcel): LoadingIndicator {
                // Reading the marker int leaves the parcel at the same position as after any other
                // item; its value is ignored and the shared object is returned.
                parcel.readInt()
                return LoadingIndicator
            }

            override fun newArray(n: Int): Array<LoadingIndicator?> = arrayOfNulls(n)
        }

        override val stableId
            get() = STABLE_ID

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1) // Marker value, read back by CREATOR.
        }
    }
}
