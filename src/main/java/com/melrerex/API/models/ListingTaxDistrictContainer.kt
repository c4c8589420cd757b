/*
 * Gson-mapped tax district payload, turned into a ListingTaxDistrict by passing each nested
 * container through its own converter. A missing title becomes an empty string.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class ListingTaxDistrictContainer(
    @SerializedName("title") val title: String?,
    @SerializedName("info") val infoContainers: List<ListingTaxDataContainer>,
    @SerializedName("taxhistory") val historyContainers: List<ListingTaxDataContainer>,
    @SerializedName("appraisal_values") val appraisalContainer: ListingTaxAppraisalContainer
) {
    /**
     * Info and history rows keep their order. Only the title gets a fallback, so the lists and the
     * appraisal must be present.
     */
    fun toListingTaxDistrict(): ListingTaxDistrict =
        ListingTaxDistrict(
            title ?: "",
            infoContainers.map { it.toListingTaxData() },
            historyContainers.map { it.toListingTaxData() },
            appraisalContainer.toListingTaxAppraisal()
        )
}
