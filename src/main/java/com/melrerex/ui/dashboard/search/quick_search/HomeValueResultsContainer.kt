/*
 * Holds a Gson-parsed home value search response and turns each entry into a
 * QuickSearchItem.HomeValue. Entries without a numeric id are dropped, and the address is split
 * into two display lines.
 */
package com.melrerex.ui.dashboard.search.quick_search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.melrerex.normalizeMls

@Keep
data class HomeValueResultsContainer(
    @SerializedName("total") val total: Int?,
    @SerializedName("result") val results: List<HomeValueResultContainer>?
) {
    data class HomeValueResultContainer(
        @SerializedName("id") val taxIdString: String?,
        @SerializedName("address") val address: String?,
        @SerializedName("mlsnum_for_sale") val mlsNumberForSale: String?,
        @SerializedName("mlsnum_for_rent") val mlsNumberForLease: String?,
        @SerializedName("mlsnum_for_sold") val mlsNumberSold: String?
    ) {
        /**
         * Returns null when the id is missing or not an integer. Otherwise the address is split on
         * commas, keeping only the first two parts, trimmed. For example, "12 Oak St, Springfield,
         * ST" gives "12 Oak St" and "Springfield". A missing part becomes an empty string.
         */
        fun toHomeValueItem(): QuickSearchItem.HomeValue? {
            val addressSplit = address?.split(',')
            val taxId = taxIdString?.toIntOrNull()
            if (taxId == null) return null
            val forSale = normalizeMls(mlsNumberForSale)
            val forLease = normalizeMls(mlsNumberForLease)
            val sold = normalizeMls(mlsNumberSold)
            val address1 = addressSplit?.getOrNull(0)?.trim().orEmpty()
            val address2 = addressSplit?.getOrNull(1)?.trim().orEmpty()
            return QuickSearchItem.HomeValue(
                taxId,
                forSale,
                forLease,
                sold,
                address1,
                address2,
            )
        }
    }

    fun toItems(): List<QuickSearchItem> {
        // A null result list yields an empty list, and entries that map to null are skipped.
        return results.orEmpty().mapNotNull { it.toHomeValueItem() }
    }
}
