/*
 * Maps the raw tax response into a ListingTax, or into null when tax_year is null or blank; the
 * year itself is not carried into the result.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class ListingTaxContainer(
    @SerializedName("title") val title: String?,
    @SerializedName("tax_rate") val taxRate: String?,
    @SerializedName("tax_info") val taxInfoContainer: List<ListingTaxDataContainer>,
    @SerializedName("tax_district") val taxDistrictContainer: ListingTaxDistrictContainer,
    @SerializedName("tax_year") val taxYear: String?
) {
    fun toListingTax() = if (taxYear.isNullOrBlank()) {
        null
    } else {
        // The rate is read as a percentage and divided by 100, so "2.5" gives 0.025F; a rate that
        // can't be parsed stays null.
        ListingTax(
            title ?: "",
            taxRate?.toFloatOrNull()?.div(100),
            taxInfoContainer.map(ListingTaxDataContainer::toListingTaxData),
            taxDistrictContainer.toListingTaxDistrict()
        )
    }
}
