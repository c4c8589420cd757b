/*
 * Turns the quick-search JSON results, which Gson maps into these containers, into QuickSearchItem
 * subclasses for the UI. toItems sends each raw result through toItem and drops every null, so a
 * missing results list gives an empty list. toItem picks the subclass from the type string. City,
 * zipcode and street results need a non-blank value, and are otherwise dropped without logging.
 * Address results decode listing status and sale/lease codes into enums. Any other type is logged
 * and dropped.
 */
package com.melrerex.API.models

import com.melrerex.ui.dashboard.search.quick_search.QuickSearchItem.AListing as Address
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchItem.City
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchItem.Street
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchItem.ZipCode as Zipcode

import timber.log.Timber

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.melrerex.API.models.ListingStatus.ACTIVE
import com.melrerex.API.models.ListingStatus.COMING_SOON
import com.melrerex.API.models.ListingStatus.EXPIRED
import com.melrerex.API.models.ListingStatus.OPTION_PENDING
import com.melrerex.API.models.ListingStatus.PENDING
import com.melrerex.API.models.ListingStatus.PENDING_CONTINUE_TO_SHOW
import com.melrerex.API.models.ListingStatus.SOLD
import com.melrerex.API.models.ListingStatus.TERMINATED
import com.melrerex.API.models.ListingStatus.WITHDRAWN
import com.melrerex.API.models.ListingType.FOR_LEASE
import com.melrerex.API.models.ListingType.FOR_SALE

@Keep
data class RecentlySoldQuickSearchResultsContainer(
    @SerializedName("total") val total: Int?,
    @SerializedName("results") val results: List<QuickSearchResultContainer>?
) {
    // helper function to get results as a list of quick search items instead of `QuickSearchResultContainer`
    fun toItems() = results.orEmpty().mapNotNull { it.toItem() }

    /**
     * One raw result from the response; every field is nullable because any key may be absent from
     * the JSON.
     */
    data class QuickSearchResultContainer(
        @SerializedName("value") val value: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("location") val location: String?,
        @SerializedName("mlsnum") val mlsNumber: String?,
        @SerializedName("for") val forSale: String?,
        @SerializedName("list_type") val listingType: String?,
        @SerializedName("for_sale") val activeListingsCount: String?
    ) {
        // helper function to turn a `QuickSearchResultContainer` into the relevant quick search item sub-class
        fun toItem() = when (type) {
            "city" -> value?.let { if (it.isNotBlank()) City(it) else null }
            "zipcode" -> value?.let { if (it.isNotBlank()) Zipcode(it) else null }
            "street" -> value?.let { if (it.isNotBlank()) Street(it, location.orEmpty()) else null }
            "address" -> {
                // Decodes the short status code, so "op" becomes OPTION_PENDING; "s" and "closd"
                // both become SOLD; any other code, including null, gives a null status.
                val listingStatus = when (listingType) {
                    "a" -> ACTIVE
                    "p" -> PENDING
                    "s" -> SOLD
                    "cs" -> COMING_SOON
                    "op" -> OPTION_PENDING
                    "ps" -> PENDING_CONTINUE_TO_SHOW
                    "exp" -> EXPIRED
                    "term" -> TERMINATED
                    "with" -> WITHDRAWN
                    "closd" -> SOLD
                    else -> null
                }

                // This local shadows the listingType property, so from here on the name means the
                // enum derived from forSale; "rent" gives FOR_LEASE, and an unknown value gives
                // null.
                val listingType = when (forSale) {
                    "leased", "rent" -> FOR_LEASE
                    "sale", "sold" -> FOR_SALE
                    else -> null
                }

                // Unlike the other branches, an address is kept even when its fields are missing,
                // with each absent string turned into an empty one.
                Address(
                    mlsNumber.orEmpty(), value.orEmpty(), location.orEmpty(),
                    listingStatus, listingType
                )
            }
            else -> {
                // unknown result type is logged as an error
                Timber.e(RuntimeException(type))
                // A null type also ends up here, because it matches none of the strings; returning
                // null lets toItems filter it out.
                null
            }
        }
    }
}
