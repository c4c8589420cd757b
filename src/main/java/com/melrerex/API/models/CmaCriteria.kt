/*
 * Keeps the search settings used to pick comparable listings (location, sale window, price, size,
 * year, stories, bedrooms, pool), plus the active, pending and sold listings found and their
 * averages, and flattens them into an Android Parcel by hand. writeToParcel writes every field in
 * one fixed order, and Creator.createFromParcel reads them back in that same order, so adding or
 * reordering a field means changing both. Nullable values are preceded by a 0/1 flag int, and
 * lists by their size. buildDefault builds starting criteria from a CmaSource, with no listings
 * yet.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CmaCriteria(
    val locationOption: CmaCriteriaLocationOption,
    val locationRadius: Double,
    val locationSubdivision: String?,
    val locationZipCode: String?,
    val locationShape: String?,

    val soldWithinMonth: Int,
    val priceRangeIndex: Int,
    val priceMin: Int,
    val priceMax: Int,

    val sqftRange: Int,
    val yearMin: Int,
    val yearMax: Int,
    val forSale: Boolean,
    val stories: Double,
    val bedroomsMin: Int,
    val bedroomsMax: Int,
    val privatePool: Int,

    val activeListingsIds: String,
    val pendingListingsIds: String,
    val soldListingsIds: String,

    val activeListings: List<Listing>,
    val pendingListings: List<Listing>,
    val soldListings: List<Listing>,

    val averagePrice: Double?,
    val averageSqFt: Double?,
    val averageSoldPriceSqFt: Double?,

    val adjustments: List<CmaCriteriaAdjustment>?
) : Parcelable {
    /**
     * Returns a copy with only the three listing lists replaced. The id strings, averages and
     * adjustments are carried over as they are, and the receiver is left unchanged.
     */
    fun withListings(
        activeListings: List<Listing>,
        pendingListings: List<Listing>,
        soldListings: List<Listing>
    ): CmaCriteria {
        return copy(
            activeListings = activeListings,
            pendingListings = pendingListings,
            soldListings = soldListings
        )
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by its name, and Creator rebuilds it with valueOf, which throws if
        // the name read back is not a constant of CmaCriteriaLocationOption.
        out.writeString(locationOption.name)
        out.writeDouble(locationRadius)
        out.writeString(locationSubdivision)
        out.writeString(locationZipCode)
        out.writeString(locationShape)
        out.writeInt(soldWithinMonth)
        out.writeInt(priceRangeIndex)
        out.writeInt(priceMin)
        out.writeInt(priceMax)
        out.writeInt(sqftRange)
        out.writeInt(yearMin)
        out.writeInt(yearMax)
        // The boolean is written as 1 or 0. On reading, any nonzero value counts as true.
        out.writeInt(if (forSale) 1 else 0)
        out.writeDouble(stories)
        out.writeInt(bedroomsMin)
        out.writeInt(bedroomsMax)
        out.writeInt(privatePool)
        out.writeString(activeListingsIds)
        out.writeString(pendingListingsIds)
        out.writeString(soldListingsIds)
        // Each list's size is written before its items so the reader knows how many Listing bodies
        // follow. For example, two active listings write 2, then two Listing records with no class
        // information, which matches parcelableCreator on read.
        out.writeInt(activeListings.size)
        activeListings.forEach { it.writeToParcel(out, flags) }
        out.writeInt(pendingListings.size)
        pendingListings.forEach { it.writeToParcel(out, flags) }
        out.writeInt(soldListings.size)
        soldListings.forEach { it.writeToParcel(out, flags) }
        // A flag of 0 means null and nothing follows. A flag of 1 is followed by the double, so an
        // averagePrice of 250000.0 writes 1, then 250000.0.
        if (averagePrice == null) out.writeInt(0) else { out.writeInt(1); out.writeDouble(averagePrice) }
        if (averageSqFt == null) out.writeInt(0) else { out.writeInt(1); out.writeDouble(averageSqFt) }
        if (averageSoldPriceSqFt == null) out.writeInt(0) else { out.writeInt(1); out.writeDouble(averageSoldPriceSqFt) }
        // When adjustments is null, only 0 is written. An empty list writes 1 and then a size of
        // 0, so null and empty stay distinct after a round trip.
        if (adjustments == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(adjustments.size)
            adjustments.forEach { it.writeToParcel(out, flags) }
        }
    }

    /**
     * Returning 0 declares that the flattened data contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CmaCriteria> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them. The !! on the enum name
         * and on the three id strings throws if a null string is read. MutableList(n) runs its
         * initializer n times in order, so each list reads its count and then that many items.
         */
        override fun createFromParcel(parcel: Parcel): CmaCriteria = CmaCriteria(
            locationOption = CmaCriteriaLocationOption.valueOf(parcel.readString()!!),
            locationRadius = parcel.readDouble(),
            locationSubdivision = parcel.readString(),
            locationZipCode = parcel.readString(),
            locationShape = parcel.readString(),
            soldWithinMonth = parcel.readInt(),
            priceRangeIndex = parcel.readInt(),
            priceMin = parcel.readInt(),
            priceMax = parcel.readInt(),
            sqftRange = parcel.readInt(),
            yearMin = parcel.readInt(),
            yearMax = parcel.readInt(),
            forSale = parcel.readInt() != 0,
            stories = parcel.readDouble(),
            bedroomsMin = parcel.readInt(),
            bedroomsMax = parcel.readInt(),
            privatePool = parcel.readInt(),
            activeListingsIds = parcel.readString()!!,
            pendingListingsIds = parcel.readString()!!,
            soldListingsIds = parcel.readString()!!,
            activeListings = MutableList(parcel.readInt()) { parcelableCreator<Listing>().createFromParcel(parcel) },
            pendingListings = MutableList(parcel.readInt()) { parcelableCreator<Listing>().createFromParcel(parcel) },
            soldListings = MutableList(parcel.readInt()) { parcelableCreator<Listing>().createFromParcel(parcel) },
            averagePrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
            averageSqFt = if (parcel.readInt() == 0) null else parcel.readDouble(),
            averageSoldPriceSqFt = if (parcel.readInt() == 0) null else parcel.readDouble(),
            adjustments = if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { CmaCriteriaAdjustment.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int) = arrayOfNulls<CmaCriteria>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CmaCriteria> = Creator()

        @JvmStatic
        fun buildDefault(cmaSource: CmaSource): CmaCriteria {
            // Starts with a RADIUS location of 1.5, the source's subdivision and zip code, a sold
            // window of 12 and an sqftRange of 500. It has no listings, empty id strings, averages
            // of 0.0 rather than null, and an empty (non-null) adjustments list. Stories and
            // privatePool start at -1, and the min/max bounds start at 0.
            return CmaCriteria(
                locationOption = CmaCriteriaLocationOption.RADIUS,
                locationRadius = 1.5,
                locationSubdivision = cmaSource		.subdivision,
                locationZipCode = cmaSource.zipCode,
                soldWithinMonth = 12,
                sqftRange = 500,
                forSale = true,
                stories = -1.0,
                bedroomsMax = 0,
                activeListingsIds = "",
                pendingListingsIds = "",
                soldListingsIds = "",
                activeListings = emptyList(),
                pendingListings = emptyList(),
                soldListings = emptyList(),
                averagePrice = 0.0,
                averageSqFt = 0.0,
                averageSoldPriceSqFt = 0.0,
                adjustments = emptyList(),
                locationShape = null,
                priceRangeIndex = 20,
                priceMin = 0,
                priceMax = 0,
                yearMin = 0,
                yearMax = 0,
                bedroomsMin = 0,
                privatePool = -1
            )
        }
    }
}
