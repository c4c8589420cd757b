/*
 * Turns the quick search JSON, which Gson reads by the @SerializedName keys, into display items.
 * toItems walks the result list, treating a null list as empty, and keeps only the entries that
 * toItem converts. Each entry picks its item kind from its type string. Unknown types are logged
 * and dropped. @Keep stops code shrinking from removing or renaming these classes, so Gson can
 * still find their fields.
 */
package com.melrerex.ui.dashboard.search.quick_search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.ListingType
import timber.log.Timber

@Keep
data class QuickSearchResultsContainer(
    @SerializedName("total")
    val total: Int?,
    @SerializedName("results")
    val results: List<QuickSearchResultContainer>?
) {

    /**
     * For example, a result list holding an "address" entry and an entry of type "agent" yields
     * one AListing, and the second entry is logged and skipped.
     */
    fun toItems() = results.orEmpty().mapNotNull { it.toItem() }

    data class QuickSearchResultContainer(
        @SerializedName("value")
        val value: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("location")
        val location: String?,
        @SerializedName("mlsnum")
        val mlsNumber: String?,
        @SerializedName("for")
        val forSale: String?,
        @SerializedName("list_type")
        val listingType: String?,
        @SerializedName("for_sale")
        val activeListingsCount: String?
    ) {
        fun toItem(): QuickSearchItem? {
            when (type) {
                "address" -> {
                    // A null or unrecognised list_type gives a null status rather than an error,
                    // and both "s" and "closd" map to SOLD.
                    val status = when (listingType) {
                        "a" -> ListingStatus.ACTIVE
                        "p" -> ListingStatus.PENDING
                        "s" -> ListingStatus.SOLD
                        "cs" -> ListingStatus.COMING_SOON
                        "op" -> ListingStatus.OPTION_PENDING
                        "ps" -> ListingStatus.PENDING_CONTINUE_TO_SHOW
                        "exp" -> ListingStatus.EXPIRED
                        "term" -> ListingStatus.TERMINATED
                        "with" -> ListingStatus.WITHDRAWN
                        "closd" -> ListingStatus.SOLD
                        else -> null
                    }

                    // Folds four "for" values into two listing types: "sale" and "sold" become
                    // FOR_SALE, "rent" and "leased" become FOR_LEASE, and anything else gives
                    // null.
                    val forSale = when (forSale) {
                        "sale" -> ListingType.FOR_SALE
                        "sold" -> ListingType.FOR_SALE
                        "rent" -> ListingType.FOR_LEASE
                        "leased" -> ListingType.FOR_LEASE
                        else -> null
                    }

                    // Address entries always produce an item, and any missing mlsnum, value or
                    // location becomes an empty string.
                    return QuickSearchItem.AListing(
                        mlsNumber.orEmpty(),
                        value.orEmpty(),
                        location.orEmpty(),
                        status,
                        forSale
                    )
                }

                "street" -> return value?.takeIf { it.isNotBlank() }?.let {
                    // A null or blank value returns null straight from this branch, so the error
                    // log below is not reached.
                    QuickSearchItem.Street(it, location.orEmpty())
                }

                "city" -> return value?.takeIf { it.isNotBlank() }?.let {
                    QuickSearchItem.City(it)
                }

                "zipcode" -> return value?.takeIf { it.isNotBlank() }?.let {
                    QuickSearchItem.ZipCode(it)
                }
            }

            // Reached only for a type outside the four handled cases, a null type included, and
            // the type string becomes the exception message.
            Timber.e(RuntimeException(type))
            return null
        }
    }
}
