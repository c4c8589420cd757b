/*
 * Holds the CMA search criteria read from JSON by Gson, with every scalar field kept as a nullable
 * string, and toCmaCriteria turns them into a typed CmaCriteria. Each numeric field is parsed
 * leniently and falls back to a fixed default when it is null or not a valid number. Listing id
 * strings are trimmed, the listing lists start out empty, and each adjustment is converted in
 * turn.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class CmaCriteriaContainer(
    @SerializedName("location_opt") val locationOption: String?,
    @SerializedName("location_radius") val locationRadius: String?,
    @SerializedName("location_subdivision") val locationSubdivision: String?,
    @SerializedName("location_zip") val locationZipCode: String?,
    @SerializedName("location_shape") val locationShape: String?,
    @SerializedName("sold_within_month") val soldWithinMonth: String?,
    @SerializedName("price") val priceRangeIndex: String?,
    @SerializedName("price_from") val priceMin: String?,
    @SerializedName("price_to") val priceMax: String?,
    @SerializedName("sqft") val sqftRangeIndex: String?,
    @SerializedName("yearbuilt_from") val yearMin: String?,
    @SerializedName("yearbuilt_to") val yearMax: String?,
    @SerializedName("for_sale") val forSale: String?,
    @SerializedName("stories") val stories: String?,
    @SerializedName("bed_min") val bedroomsMin: String?,
    @SerializedName("bed_max") val bedroomsMax: String?,
    @SerializedName("pool") val privatePool: String?,
    @SerializedName("active_listings") val activeListingsIds: String?,
    @SerializedName("pending_listings") val pendingListingsIds: String?,
    @SerializedName("sold_listings") val soldListingsIds: String?,
    @SerializedName("avg_price") val averagePrice: String?,
    @SerializedName("avg_sqft") val averageSqFt: String?,
    @SerializedName("sold_price_sqft") val averageSoldPriceSqFt: String?,
    @SerializedName("adjustment") val adjustments: List<CmaCriteriaAdjustmentContainer>?,
) {
    // Only the location option can make this conversion fail; every other field either has a
    // default or is passed through as it is.
    fun toCmaCriteria(): CmaCriteria {
        // The lookup compares against each entry's Int value written as a string, so "3" gives
        // ZIP_CODE, while "03", " 3", null or an unknown code makes single throw
        // NoSuchElementException.
        val locationOption = CmaCriteriaLocationOption.entries.single { it.value.toString() == this.locationOption }
        // A missing or unparseable radius becomes 1.5, so "abc" gives 1.5 and "2" gives 2.0.
        val locationRadius = this.locationRadius?.toDoubleOrNull() ?: 1.5
        val soldWithinMonth = this.soldWithinMonth?.toIntOrNull() ?: 0
        val priceRangeIndex = this.priceRangeIndex?.toIntOrNull() ?: 0
        val priceMin = this.priceMin?.toIntOrNull() ?: 0
        val priceMax = this.priceMax?.toIntOrNull() ?: 0
        val sqftRangeIndex = this.sqftRangeIndex?.toIntOrNull() ?: 0
        val yearMin = this.yearMin?.toIntOrNull() ?: 0
        val yearMax = this.yearMax?.toIntOrNull() ?: 0
        // The result is true only when the string parses to exactly 1; "0", "2", "true" and null
        // all give false.
        val forSale = this.forSale?.toIntOrNull() == 1

        // This is parsed as a Double, so a value such as "1.5" keeps its fraction.
        val stories = this.stories?.toDoubleOrNull() ?: 0.0

        val bedroomsMin = this.bedroomsMin?.toIntOrNull() ?: 0
        val bedroomsMax = this.bedroomsMax?.toIntOrNull() ?: 0
        // The default here is -1 rather than 0, so a missing value stays distinct from an explicit
        // "0".
        val privatePool = this.privatePool?.toIntOrNull() ?: -1

        // A null id string becomes empty, and trim strips only the surrounding whitespace, not any
        // inner separators.
        val activeListingsIds = this.activeListingsIds?.trim() ?: ""
        val pendingListingsIds = this.pendingListingsIds?.trim() ?: ""
        val soldListingsIds = this.soldListingsIds?.trim() ?: ""

        // These lists start as new empty mutable lists, and nothing in this method turns the id
        // strings into Listing objects.
        val activeListings = emptyList<Listing>().toMutableList()
        val pendingListings = emptyList<Listing>().toMutableList()
        val soldListings = emptyList<Listing>().toMutableList()

        val averagePrice = this.averagePrice?.toDoubleOrNull() ?: 0.0
        val averageSqFt = this.averageSqFt?.toDoubleOrNull() ?: 0.0
        val averageSoldPriceSqFt = this.averageSoldPriceSqFt?.toDoubleOrNull() ?: 0.0

        // A null adjustments list becomes an empty one, and each element is converted in its
        // original order.
        val adjustments = (this.adjustments ?: emptyList()).map { it.toCmaCriteriaAdjustment() }

        // Subdivision, zip code and shape pass through unparsed, including null.
        return CmaCriteria(
            locationOption = locationOption,
            locationRadius = locationRadius,
            locationSubdivision = this.locationSubdivision,
            locationZipCode = this.locationZipCode,
            locationShape = this.locationShape,
            soldWithinMonth = soldWithinMonth,
            priceRangeIndex = priceRangeIndex,
            priceMin = priceMin,
            priceMax = priceMax,
            sqftRange = sqftRangeIndex,
            yearMin = yearMin,
            yearMax = yearMax,
            forSale = forSale,
            stories = stories,
            bedroomsMin = bedroomsMin,
            bedroomsMax = bedroomsMax,
            privatePool = privatePool,
            activeListingsIds = activeListingsIds,
            pendingListingsIds = pendingListingsIds,
            soldListingsIds = soldListingsIds,
            activeListings = activeListings,
            pendingListings = pendingListings,
            soldListings = soldListings,
            averagePrice = averagePrice,
            averageSqFt = averageSqFt,
            averageSoldPriceSqFt = averageSoldPriceSqFt,
            adjustments = adjustments,
        )
    }
}
