/*
 * Holds a consumer's four activity totals and makes them Parcelable so they can be passed between
 * Android components. writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class ConsumerStats(
        val totalRecentlyVisited: Int,
        val totalFavorites: Int,
        val totalSavedSearches: Int,
        val totalRecommendations: Int) : Parcelable {

    /**
     * The write order sets the layout that createFromParcel reads back. Reordering one side
     * without the other swaps the totals silently.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(totalRecentlyVisited)
        out.writeInt(totalFavorites)
        out.writeInt(totalSavedSearches)
        out.writeInt(totalRecommendations)
    }

    /**
     * Returns 0 because the object carries only ints and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparceling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConsumerStats> {
            override fun createFromParcel(source: Parcel): ConsumerStats {
                return ConsumerStats(totalRecentlyVisited = source.readInt(),
                        totalFavorites = source.readInt(),
                        totalSavedSearches = source.readInt(),
                        totalRecommendations = source.readInt())
            }

            override fun newArray(size: Int): Array<ConsumerStats?> {
                return arrayOfNulls(size)
            }
        }
    }
}
