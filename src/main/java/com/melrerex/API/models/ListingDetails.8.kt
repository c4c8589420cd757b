package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDateTime

class ListingDetails : Parcelable {
    val id: Int
    val mlsNumber: String
    val inCMA: Boolean
    val mostRecentlySold: Boolean
    val cmaPriceRecommendationInfo: CMAPriceRecommendationInfo?
    val listingType: ListingType
    val price: Int?
    val forSale: Boolean
    val type: String?
    val listingOnTimestamp: LocalDateTime?
    val picturesUpdated: LocalDateTime?
    val showingDateTo: LocalDateTime?
    val isNotInterested: Boolean
    val status: ListingStatus

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingDetails> = Creator()
    }

    /**
     * Parcel layout is id, status, name, viewedDate, entryDate, a presence flag, then the
     * scheduled data; createFromParcel must read in exactly this order.
     */
    data class RecommendationStatus(val id: Int, val status: String, val name: String, val viewedDate: LocalDateTime?, val entryDate: LocalDateTime?,
        val scheduledData: RecommendationStatusData?
    ) : Parcelable {
        /**
         * Status checks are exact, case-sensitive string comparisons.
         */
        fun isInterested() = status == "interested"
        fun isNotInterested() = status == "notinterest"
        fun isOpen() = status == "open"
        fun isScheduled() = status == "scheduled"
        /**
         * Any other status string, including an empty one, gives false.
         */
        fun isStatusKnown(): Boolean = isOpen() || isInterested() || isScheduled() || isNotInterested()

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(status)
            dest.writeString(name)
            dest.writeSerializable(viewedDate)
            dest.writeSerializable(entryDate)

            // A 0/1 flag tells the reader whether the scheduled data follows
            if (scheduledData == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                // The nested data is written inline rather than through writeParcelable, so the
                // reader calls RecommendationStatusData's creator directly after the flag.
                scheduledData.writeToParcel(dest, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RecommendationStatus> {
                // A null status or name in the parcel throws at the `!!`.
                override fun createFromParcel(source: Parcel) = RecommendationStatus(
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readSerializable() as LocalDateTime?,
                    source.readSerializable() as LocalDateTime?,
                    if (source.readInt() == 0) null else RecommendationStatusData.CREATOR.createFromParcel(source)
                )

                override fun newArray(size: Int): Array<RecommendationStatus?> = arrayOfNulls(size)
            }
        }
    }

    data class RecommendationStatusData(
        val id: Int,
        val showtime: LocalDateTime?,
        val isShowtimeConfirmed: Boolean,
        val showtime2: LocalDateTime?,
        val isShowtime2Confirmed: Boolean,
        val key: String
    ) : Parcelable {
        /**
         * Booleans are stored as ints 1/0, and the reader treats any nonzero int as true; key is
         * read back with `!!`, so it must not be null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeSerializable(showtime)
            dest.writeInt(if (isShowtimeConfirmed) 1 else 0)
            dest.writeSerializable(showtime2)
            dest.writeInt(if (isShowtime2Confirmed) 1 else 0)
            dest.writeString(key)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RecommendationStatusData> {
                override fun createFromParcel(source: Parcel) = RecommendationStatusData(
                    source.readInt(),
                    source.readSerializable() as LocalDateTime?,
                    source.readInt() != 0,
                    source.readSerializable() as LocalDateTime?,
                    source.readInt() != 0,
                    source.readString()!!
                )

                override fun newArray(size: Int): Array<RecommendationStatusData?> = arrayOfNulls(size)
            }
        }
    }

    data class RelatedListing(val id: Int, val forSale: Boolean, val price: Int?) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeInt(if (forSale) 1 else 0)
            // Null price is written as a single 0; otherwise a 1 flag precedes the value
            dest.writeInt(price?.also { dest.writeInt(1) } ?: 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RelatedListing> {
                // For example, (7, true, null) is stored as the ints 7, 1, 0, and (7, true,
                // 350000) as 7, 1, 1, 350000.
                override fun createFromParcel(source: Parcel): RelatedListing = RelatedListing(
                    source.readInt(),
                    source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt()
                )

                override fun newArray(size: Int): Array<RelatedListing?> = arrayOfNulls(size)
            }
        }
    }

    data class SellYourHome(val title: String, val text: String, val url: Uri) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(text)
            // The reader needs SellYourHome's class loader to rebuild the Uri and throws if it
            // comes back null.
            dest.writeParcelable(url, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SellYourHome> {
                override fun createFromParcel(source: Parcel) = SellYourHome(
                    source.readString()!!,
                    source.readString()!!,
                    source.readParcelable(SellYourHome::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<SellYourHome?> = arrayOfNulls(size)
            }
        }
    }

    data class SimilarListingsCounts(val saleListingsCount: Int, val leaseListingsCount: Int, val soldListingsCount: Int) : Parcelable {
        /**
         * For example, counts 0, 0, 2 give true, and all zeros give false.
         */
        fun hasAny(): Boolean = saleListingsCount + leaseListingsCount + soldListingsCount > 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(saleListingsCount)
            dest.writeInt(leaseListingsCount)
            dest.writeInt(soldListingsCount)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SimilarListingsCounts> {
                override fun createFromParcel(source: Parcel): SimilarListingsCounts = SimilarListingsCounts(
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
                )

                override fun newArray(size: Int): Array<SimilarListingsCounts?> = arrayOfNulls(size)
            }
        }
    }

}
