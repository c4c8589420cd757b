/*
 * Gson builds this class from a JSON filter response, filling each nullable list from its
 * snake_case key. toApartmentFilters then turns it into an ApartmentFilters in which every absent
 * list becomes an empty one.
 */
package com.melrerex.API.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so Gson's
 * reflection still finds them.
 */
@Keep
data class ApartmentFiltersContainer(
        @SerializedName("cities") val cities: List<String>?,
        @SerializedName("zip_codes") val zipCodes: List<String>?,
        @SerializedName("districts") val districts: List<String>?,
        @SerializedName("districts_value") val districtsValue: List<String>?,
        @SerializedName("bedroom") val bedroom: List<String>?,
        @SerializedName("bedroom_value") val bedroomValue: List<String>?,
        @SerializedName("bathroom") val bathroom: List<String>?,
        @SerializedName("bathroom_value") val bathroomValue: List<String>?,
        @SerializedName("min_rent") val minRent: List<String>?,
        @SerializedName("min_rent_value") val minRentValue: List<String>?,
        @SerializedName("max_rent") val maxRent: List<String>?,
        @SerializedName("max_rent_value") val maxRentValue: List<String>?,
        @SerializedName("min_sqft") val minSqft: List<String>?,
        @SerializedName("min_sqft_value") val minSqftValue: List<String>?,
        @SerializedName("max_sqft") val maxSqft: List<String>?,
        @SerializedName("max_sqft_value") val maxSqftValue: List<String>?) {
    /**
     * Arguments are passed by position, so their order must match ApartmentFilters' parameter
     * order.
     */
    fun toApartmentFilters(): ApartmentFilters {
        // orEmpty turns a missing key into an empty list. For example, a response without
        // "zip_codes" leaves zipCodes null, and emptyList() is passed in its place.
        return ApartmentFilters(cities.orEmpty(),
                zipCodes.orEmpty(),
                districts.orEmpty(),
                districtsValue.orEmpty(),
                bedroom.orEmpty(),
                bedroomValue.orEmpty(),
                bathroom.orEmpty(),
                bathroomValue.orEmpty(),
                minRent.orEmpty(),
                minRentValue.orEmpty(),
                maxRent.orEmpty(),
                maxRentValue.orEmpty(),
                minSqft.orEmpty(),
                minSqftValue.orEmpty(),
                maxSqft.orEmpty(),
                maxSqftValue.orEmpty())

    }
}
