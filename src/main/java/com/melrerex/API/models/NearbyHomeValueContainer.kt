/*
 * Maps one nearby-home record from the API's JSON into a NearbyHomeValue. Gson fills the
 * container's fields by their serialized names, mostly as nullable strings. toNearbyHomeValue then
 * turns them into typed values, substituting zero or a default wherever a field is missing or
 * won't parse.
 */
package com.melrerex.API.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.melrerex.asUri
import com.melrerex.normalized
import org.apache.commons.lang3.StringUtils

/**
 * Every field but id is nullable because the JSON may omit it, and numbers arrive as text that is
 * parsed only during conversion.
 */
data class NearbyHomeValueContainer(
    @SerializedName("id")
    val id: Int,

    @SerializedName("region_id")
    val regionId: Int?,

    @SerializedName("address")
    val address: String?,

    @SerializedName("city")
    val city: String?,

    @SerializedName("state")
    val state: String?,

    @SerializedName("zipcode")
    val zipCode: String?,

    @SerializedName("price")
    val price: String?,

    @SerializedName("photo")
    val photoUrl: String?,

    @SerializedName("bedrooms")
    val bedrooms: String?,

    @SerializedName("bathrooms")
    val bathrooms: String?,

    @SerializedName("bldgsqft")
    val bldgSqFt: String?,

    @SerializedName("year_built")
    val year: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("mlsnum_for_sale")
    val forSaleMlsNum: String?,

    @SerializedName("mlsnum_for_rent")
    val forRentMlsNum: String?,

    @SerializedName("mlsnum_for_sold")
    val forSoldMlsNum: String?,

    @SerializedName("latitude")
    val latitude: String?,

    @SerializedName("longitude")
    val longitude: String?
) {
    fun toNearbyHomeValue(): NearbyHomeValue = NearbyHomeValue(
        id = id,
        regionId = regionId ?: 0,
        address = address?.normalized(),
        city = city?.normalized(),
        state = state?.normalized(),
        zipCode = StringUtils.substring(zipCode, 0, 5).normalized(),
        price = price?.toDoubleOrNull() ?: 0.0,
        photo = photoUrl.asUri(),
        bedrooms = bedrooms?.toIntOrNull() ?: 0,
        bathrooms = bathrooms?.toIntOrNull() ?: 0,
        bldgSqFt = bldgSqFt?.toIntOrNull() ?: 0,
        year = year?.toIntOrNull() ?: 0,
        status = listingStatusFromString(status ?: ""),
        // A non-blank rental MLS number marks the home as a lease listing
        type = if (forRentMlsNum.isNullOrBlank()) ListingType.FOR_SALE else ListingType.FOR_LEASE,
        forSaleMlsNum = forSaleMlsNum?.normalized(),
        forRentMlsNum = forRentMlsNum?.normalized(),
        forSoldMlsNum = forSoldMlsNum?.normalized(),
        latLng = LatLng(
            latitude?.toDoubleOrNull() ?: 0.0,
            longitude?.toDoubleOrNull() ?: 0.0
        )
    )
}
