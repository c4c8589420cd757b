/*
 * Holds a CMA request's subject listing, client and criteria, and turns them into a nested
 * key-value map for submission. A request starts from forListingDetails with no client or
 * criteria. It is filled in through the with* copy methods. Only after that can buildToSubmit run,
 * because it rejects a missing client or criteria.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@Parcelize
data class CmaDetails(
    val cmaId: Int?,
    val harId: Int,
    val mlsNumber: String?,
    val client: CmaClient?,
    val source: CmaSource,
    val criteria: CmaCriteria?
): Parcelable {


    companion object {
        /**
         * Formats to at most one decimal place, always with a dot separator whatever the device
         * locale, so 2.0 becomes "2" and 1.5 stays "1.5".
         */
        private val decimalsDF = DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US))

        @JvmStatic
        fun forListingDetails(listingDetails: ListingDetails): CmaDetails {
            // Home-value entries use the listing's own id. Every other status needs a non-null
            // harId, or the !! throws.
            val harId = if (listingDetails.status == ListingStatus.HOME_VALUE) {
                listingDetails.id
            } else {
                listingDetails.harId!!
            }
            // cmaId, client and criteria start as null and must be set through withClient and
            // withCriteria before buildToSubmit.
            return CmaDetails(
                cmaId = null,
                harId = harId,
                mlsNumber = listingDetails.mlsNumber,
                client = null,
                source = CmaSource.forListingDetails(listingDetails),
                criteria = null
            )
        }
    }

    fun buildToSubmit(preview: Boolean): Map<String, Any?> {
        // Both checks throw IllegalArgumentException when the value is missing, and they
        // smart-cast client and criteria to non-null below.
        requireNotNull(client) {
            "client must not be null"
        }
        requireNotNull(criteria) {
            "criteria must not be null"
        }

        // Null values are dropped at each level, so a null cmaId leaves the "cma_id" key out
        // entirely instead of sending null.
        return mutableMapOf<String, Any?>().apply {
            put("cma_id", cmaId)

            put("preview", if (preview) "1" else "0")

            put("subject", mapOf(
                "address" to source.address,
                "harid" to harId,
                "mlsnum" to mlsNumber
            ).filter { it.value != null })

            put("client", mapOf(
                "name" to client.name
            ).filter { it.value != null })

            put("criteria", mapOf(
                "location_opt" to criteria.locationOption.value,
                "location_radius" to criteria.locationRadius.let { decimalsDF.format(it) },
                "location_subdivision" to criteria.locationSubdivision,
                "location_zip" to criteria.locationZipCode,
                "location_shape" to criteria.locationShape,
                "sold_within_month" to criteria.soldWithinMonth,
                "price" to criteria.priceRangeIndex.takeIf { it > 0 },
                "price_from" to criteria.priceMin,
                "price_to" to criteria.priceMax,
                "sqft" to criteria.sqftRange,
                "yearbuilt_from" to criteria.yearMin,
                "yearbuilt_to" to criteria.yearMax,
                "for_sale" to if (criteria.forSale) "1" else "0",
                "stories" to criteria.stories.let { decimalsDF.format(it) },
                "bed_min" to criteria.bedroomsMin,
                "bed_max" to criteria.bedroomsMax,
                "pool" to criteria.privatePool,
                "sold_listings" to criteria.soldListingsIds,
                "pending_listings" to criteria.pendingListingsIds,
                "active_listings" to criteria.activeListingsIds,
                "avg_sold_price_sqft" to null,
                "avg_sqft" to criteria.averageSqFt.let { decimalsDF.format(it) },
                "avg_price" to criteria.averagePrice.let { decimalsDF.format(it) },
                "adjustment" to criteria.adjustments?.map {
                    mapOf("name" to it.description, "value" to it.value)
                }
            ).filter { it.value != null })

        }.filter { it.value != null }.toMap()
    }

    /**
     * Each with* method returns a new copy and leaves the receiver unchanged.
     */
    fun withClient(cmaClient: CmaClient) = copy(client = cmaClient)

    fun withCriteria(criteria: CmaCriteria) = copy(criteria = criteria)

    fun withSource(cmaSource: CmaSource) = copy(source = cmaSource)

}
