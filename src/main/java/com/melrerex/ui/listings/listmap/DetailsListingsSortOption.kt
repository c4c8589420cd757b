/*
 * Carries a sort option's label, value and two flags through an Android Parcel. writeToParcel and
 * SortOptionCreator must handle the same four fields in the same order, with each Boolean stored
 * as the int 1 or 0.
 */
package com.melrerex.ui.listings.listmap

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class representing a sort option for the details listings screen.
 */
data class DetailsListingsSortOption constructor(
    val label: String,
    val value: String,
    val enabledForSoldOnly: Boolean = false,
    val enabledForShowings: Boolean = true,
) : Parcelable {
    class SortOptionCreator : Parcelable.Creator<DetailsListingsSortOption> {
        override fun createFromParcel(parcel: Parcel): DetailsListingsSortOption {
            // Reads the fields back in the order writeToParcel writes them. A null label or value
            // throws at the !! assertion.
            return DetailsListingsSortOption(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<DetailsListingsSortOption?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(value)
        out.writeInt(if (enabledForSoldOnly) 1 else 0)
        out.writeInt(if (enabledForShowings) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DetailsListingsSortOption> = SortOptionCreator()
    }
}
