/*
 * Carries the property facts a CMA starts from and lets them cross Android component boundaries as
 * a Parcelable. forListingDetails builds one from a ListingDetails: it puts the listing id into
 * one of four slots by status and type, and pulls bedrooms, stories, year and subdivision from the
 * listing's general detail items. writeToParcel and CREATOR.createFromParcel are a pair. Both must
 * keep the same field order and the same flag-then-value encoding for nullable Ints.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

/**
 * Data class used to pass the source of the CMA.
 */
data class CmaSource(
    val saleListingId: Int?,
    val rentListingId: Int?,
    val soldListingId: Int?,
    val leasedListingId: Int?,
    val address: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val price: Double,
    val photo: Uri?,
    val latLng: LatLng?,
    val subdivision: String?,
    val ptId: Int?,
    val sqFt: Int,
    val year: Int,
    val stories: Float,
    val bedCount: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CmaSource> = object : Parcelable.Creator<CmaSource> {
            // Reads fields in exactly the order writeToParcel writes them. For each nullable Int,
            // a leading 0 means null with no value after it, and anything else means the next int
            // is the value. Reordering either side shifts every later field.
            override fun createFromParcel(source: Parcel): CmaSource {
                return CmaSource(
                    source.let { if (it.readInt() == 0) null else it.readInt() },
                    source.let { if (it.readInt() == 0) null else it.readInt() },
                    source.let { if (it.readInt() == 0) null else it.readInt() },
                    source.let { if (it.readInt() == 0) null else it.readInt() },
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readDouble(),
                    source.readParcelable(CmaSource::class.java.classLoader),
                    source.readParcelable(CmaSource::class.java.classLoader),
                    source.readString(),
                    source.let { if (it.readInt() == 0) null else it.readInt() },
                    source.readInt(),
                    source.readInt(),
                    source.readFloat(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<CmaSource?> = arrayOfNulls(size)
        }

        /**
         * Returns the value of the first item whose key matches exactly, or null when the general
         * details section has no such key.
         */
        private fun ListingDetails.extractListingDetailItem(key: String): String? =
            generalDetailsItemSection.items.firstOrNull { it.key == key }?.value

        /**
         * Sets at most one of the four listing ids. An active or pending FOR_LEASE listing fills
         * rentListingId. A sold non-lease listing fills soldListingId. A status that is neither
         * active/pending nor sold leaves all four null. Missing or unparsable bedrooms, stories,
         * year and price become 0. The zip code is trimmed and cut to five characters, so "
         * 12345-6789" becomes "12345".
         */
        fun forListingDetails(listingDetails: ListingDetails) = CmaSource(
            saleListingId = listingDetails.id.takeIf { listingDetails.status.isActiveOrPending() && listingDetails.type != ListingType.FOR_LEASE },
            rentListingId = listingDetails.id.takeIf { listingDetails.status.isActiveOrPending() && listingDetails.type == ListingType.FOR_LEASE },
            soldListingId = listingDetails.id.takeIf { !listingDetails.status.isActiveOrPending() && listingDetails.status.isSold() && listingDetails.type != ListingType.FOR_LEASE },
            leasedListingId = listingDetails.id.takeIf { !listingDetails.status.isActiveOrPending() && listingDetails.status.isSold() && listingDetails.type == ListingType.FOR_LEASE },
            subdivision = listingDetails.extractListingDetailItem("Subdivision"),
            ptId = listingDetails.ptId,
            sqFt = listingDetails.sqFt,
            bedCount = listingDetails.extractListingDetailItem("Bedrooms")?.toIntOrNull() ?: 0,
            stories = listingDetails.extractListingDetailItem("Stories")?.toFloatOrNull() ?: 0f,
            year = listingDetails.extractListingDetailItem("Year Built")?.toIntOrNull() ?: 0,
            address = listingDetails.address,
            city = listingDetails.city,
            state = listingDetails.state,
            zipCode = listingDetails.zipCode?.trim()?.take(5),
            price = listingDetails.price?.toDouble() ?: 0.0,
            photo = listingDetails.photos.firstOrNull()?.url,
            latLng = listingDetails.latLng
        )
    }

    override fun describeContents() = 0

    // Writes a presence flag (0/1) followed by the value when present.
    private fun Parcel.writeNullableInt(value: Int?) {
        // A null writes only the 0 flag, so the reader must not read a second int in that case.
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(value)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeNullableInt(saleListingId)
            writeNullableInt(rentListingId)
            writeNullableInt(soldListingId)
            writeNullableInt(leasedListingId)
            writeString(address)
            writeString(city)
            writeString(state)
            writeString(zipCode)
            writeDouble(price)
            // Photo and latLng are written as Parcelables and read back with CmaSource's class
            // loader.
            writeParcelable(photo, flags)
            writeParcelable(latLng, flags)
            writeString(subdivision)
            writeNullableInt(ptId)
            writeInt(sqFt)
            writeInt(year)
            writeFloat(stories)
            writeInt(bedCount)
        }
    }
}
