/*
 * Represents one property record as Gson reads it from JSON, with every field kept as a nullable
 * string, and turns it into a typed CmaSource in one step. Calling toCmaSource is the only
 * conversion. Listing ids and ptId stay nullable when they cannot be parsed. Text fields fall back
 * to empty strings and measures to zero.
 */
package com.melrerex.API.models

import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils

/**
 * Gson fills fields by the SerializedName keys. Any key missing from the JSON comes in as null,
 * whatever the Kotlin type says.
 */
data class CmaSourceContainer @JvmOverloads constructor(@SerializedName("sale_listingid") val saleListingId: String?,
                                                        @SerializedName("rent_listingid") val rentListingId: String?,
                                                        @SerializedName("sold_listingid") val soldListingId: String?,
                                                        @SerializedName("leased_listingid") val leasedListingId: String?,
                                                        @SerializedName("fullstreetaddress") val address: String?,
                                                        @SerializedName("city") val city: String?,
                                                        @SerializedName("state") val state: String?,
                                                        @SerializedName("zip") val zipCode: String?,
                                                        @SerializedName("price") val price: String?,
                                                        @SerializedName("photoprimary") val photoUrl: String?,
                                                        @SerializedName("latitude") val latitude: String?,
                                                        @SerializedName("longitude") val longitude: String?,
                                                        @SerializedName("subdivision") val subdivision: String?,
                                                        @SerializedName("ptid") val ptId: String?,
                                                        @SerializedName("bldgsqft") val sqft: String?,
                                                        @SerializedName("year_built") val year: String?,
                                                        @SerializedName("stories") val stories: String?,
                                                        @SerializedName("bedrooms") val bedrooms: String?) {

    // Arguments are passed by position, so their order must match CmaSource's parameter order.
    // Text that does not parse falls back: price "$350,000" gives 0.0, and a missing latitude puts
    // the point at LatLng(0.0, 0.0).
    fun toCmaSource(): CmaSource {
        // Integer fields use toIntOrNull, so "12.5" or "abc" becomes null, or 0 where a default
        // follows. Only stories is read as a float, so "1.5" stories keeps 1.5F while "1.5"
        // bedrooms becomes 0.
        return CmaSource(saleListingId?.toIntOrNull(),
            rentListingId?.toIntOrNull(),
            soldListingId?.toIntOrNull(),
            leasedListingId?.toIntOrNull(),
            address ?: "",
            city ?: "",
            state ?: "",
            zipCode,
            price?.toDoubleOrNull() ?: 0.0,
            ViewUtils.parseUri(photoUrl),
            LatLng(latitude?.toDoubleOrNull()?: 0.0, longitude?.toDoubleOrNull() ?: 0.0),
            subdivision,
            ptId?.toIntOrNull(),
            sqft?.toIntOrNull() ?: 0,
            year?.toIntOrNull() ?: 0,
            stories?.toFloatOrNull() ?: 0F,
            bedrooms?.toIntOrNull() ?: 0)
    }
}
