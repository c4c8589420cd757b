/*
 * Turns the tax appraisal series parsed by Gson, where every entry is a string, into a numeric
 * ListingTaxAppraisal. Each list is parsed entry by entry. Null or unparseable years and values
 * become 0, and price per square foot becomes 0F. Missing optional lists become empty lists.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class ListingTaxAppraisalContainer(
    @SerializedName("years") val years: List<String?>,
    @SerializedName("pricesqft") val priceSqFt: List<String?>,
    @SerializedName("market_values") val marketValues: List<String?>?,
    @SerializedName("market_change") val marketChanges: List<String?>?,
    @SerializedName("values") val taxValues: List<String?>,
    @SerializedName("tax_change") val taxChanges: List<String?>?
) {
    fun toListingTaxAppraisal() = ListingTaxAppraisal(
        years.map { it?.toIntOrNull() ?: 0 },
        priceSqFt.map { it?.toFloatOrNull() ?: 0F },
        (marketValues ?: emptyList()).map { it?.toIntOrNull() ?: 0 },
        (marketChanges ?: emptyList()).map { it?.toFloatOrNull() }.nullFirstItem(),
        taxValues.map { it?.toIntOrNull() ?: 0 },
        (taxChanges ?: emptyList()).map { it?.toFloatOrNull() }.nullFirstItem()
    )

    /**
     * Returns a copy of the list with its first item replaced by null.
     */
    private fun List<Float?>.nullFirstItem(): List<Float?> = toMutableList().apply {
        // The guard keeps an empty list empty, because setting index 0 on it would throw.
        if (isNotEmpty()) {
            this[0] = null
        }
    }.toList()
}
