package com.melrerex.ui.details.adapter

import app.resources2.ColorResourceIds
import app.resources2.ResourceIds3

/**
 * Count entries set pluralsLabel, Similar entries set label, and no entry sets both. Only Showings
 * has a subtitle. Unset fields stay null.
 */
enum class ListingType2(
    val pluralsLabel: Int? = null,
    val label: Int? = null,
    val title: Int? = null,
    val subtitle: Int? = null,
    val forSale: Boolean
) {
    Sale(
        pluralsLabel = ColorResourceIds.saleCount,
        title = ResourceIds3.saleTitle,
        forSale = true
    ),
    Lease(
        pluralsLabel = ColorResourceIds.leaseCount,
        title = ResourceIds3.leaseTitle,
        forSale = false
    ),
    Sold(
        pluralsLabel = ColorResourceIds.soldCount,
        title = ResourceIds3.soldTitle,
        forSale = true
    ),
    Leased(
        pluralsLabel = ColorResourceIds.leasedCount,
        title = ResourceIds3.leasedTitle,
        forSale = false
    ),
    /**
     * Showings is not for sale. forSale is false here and for Lease, Leased and SimilarLease.
     */
    Showings(
        pluralsLabel = ColorResourceIds.showingsCount,
        title = ResourceIds3.showingsTitle,
        subtitle = ResourceIds3.showingsSubtitle,
        forSale = false
    ),
    SimilarSale(
        label = ResourceIds3.similarSaleLabel,
        title = ResourceIds3.similarSaleTitle,
        forSale = true
    ),
    SimilarLease(
        label = ResourceIds3.similarLeaseLabel,
        title = ResourceIds3.similarLeaseTitle,
        forSale = false
    ),
    SimilarSold(
        label = ResourceIds3.similarSoldLabel,
        title = ResourceIds3.similarSoldTitle,
        forSale = true
    )
}
