/*
 * Immutable snapshot of a CMA's comparable listings, split into sold, pending and active, with
 * averaged price and size figures that default to zero when not given.
 */
package com.melrerex.ui.cma.new_cma

import com.melrerex.API.models.CmaDetails
import com.melrerex.API.models.Listing

data class CmaPriceRecommendationStateModel(
    val cmaDetails: CmaDetails,
    val soldListings: List<Listing>,
    val pendingListings: List<Listing>,
    val activeListings: List<Listing>,
    val averagePrice: Int = 0,
    val averageSqft: Int = 0,
    val averagePriceSqft: Double = 0.0,
    val propertySqft: Int = 0,
    val propertyPriceSqftBalanced: Int = 0
)
