/*
 * Holds one apartment listing as Gson reads it from JSON, with every field nullable, and turns it
 * into an ApartmentListing whose fields have fixed fallbacks. Missing strings become empty,
 * missing counts become 0, and a missing or short gps list yields 0.0 for each absent coordinate.
 */
package com.melrerex.API.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.melrerex.Utils.AppHelpers
import com.melrerex.toSafeInt
import com.melrerex.toSafeLong
import com.melrerex.toSafeString
import com.melrerex.toSafeUri

data class ApartmentListingContainer(
    @SerializedName("id") val id: Int?,
    @SerializedName("apartmentid") val apartmentId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("zip") val zipCode: String?,
    @SerializedName("minrent") val minRent: String?,
    @SerializedName("maxrent") val maxRent: String?,
    @SerializedName("minbeds") val minBeds: String?,
    @SerializedName("maxbeds") val maxBeds: String?,
    @SerializedName("minbaths") val minBaths: String?,
    @SerializedName("maxbaths") val maxBaths: String?,
    @SerializedName("minsqft") val minSqft: String?,
    @SerializedName("maxsqft") val maxSqft: String?,
    @SerializedName("photo") val photo: String?,
    @SerializedName("favorited") val bookmarked: Int?,
    @SerializedName("gps") val gps: List<Double>?,
    @SerializedName("numberofunits") val numberofunits: String?,
    @SerializedName("shareurl") val shareurl: String?,
    @SerializedName("yearbuilt") val yearbuilt: String?,
) {
    /**
     * Fills ApartmentListing by position, so the argument order here must follow that
     * constructor's parameter order; swapping two arguments of the same type would still compile.
     */
    fun toApartmentListing(): ApartmentListing {
        // Bed and bath counts parse as Float and then truncate, so "2.5" gives 2 and "abc" gives
        // 0; the combined rent text is the short-formatted minimum, a newline, then the
        // short-formatted maximum, with a missing or unparsable rent formatted as 0.
        return ApartmentListing(
            id ?: 0,
            toSafeString(apartmentId),
            name ?: "",
            address ?: "",
            city ?: "",
            state ?: "",
            zipCode ?: "",
            minRent ?: "",
            maxRent ?: "",
            AppHelpers.formatShortNumber(minRent?.toSafeLong() ?: 0L) + "\n" +
                    AppHelpers.formatShortNumber(maxRent?.toSafeLong() ?: 0L),
            minBeds?.toFloatOrNull()?.toInt() ?: 0,
            maxBeds?.toFloatOrNull()?.toInt() ?: 0,
            minBaths?.toFloatOrNull()?.toInt() ?: 0,
            maxBaths?.toFloatOrNull()?.toInt() ?: 0,
            minSqft ?: "",
            maxSqft ?: "",
            maxSqft?.toSafeInt() ?: 0,
            photo?.toSafeUri(),
            bookmarked ?: 0,
            LatLng(gps?.getOrNull(0) ?: 0.0,
                gps?.getOrNull(1) ?: 0.0),
            numberofunits ?: "",
            shareurl.toSafeUri(),
            yearbuilt ?: ""
        )
    }
}
