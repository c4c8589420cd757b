/*
 * Lists the kinds of listing groups the details screen can show, each carrying string resource ids
 * for its text and whether it concerns properties for sale. Sale, Lease, Sold, Leased and Showings
 * set a plurals label, the three Similar entries set a plain label instead, every entry sets a
 * title, and only Showings sets a subtitle.
 */
package com.melrerex.ui.details.adapter

import com.melrerex.androidapp.R

/**
 * Ids that an entry does not give stay null.
 */
enum class ListingType2(
    val pluralsLabel: Int? = null,
    val label: Int? = null,
    val title: Int? = null,
    val subtitle: Int? = null,
    val forSale: Boolean
) {
    Sale(
        pluralsLabel = R.plurals.saleCount,
        title = R.string.saleTitle,
        forSale = true
    ),
    Lease(
        pluralsLabel = R.plurals.leaseCount,
        title = R.string.leaseTitle,
        forSale = false
    ),
    Sold(
        pluralsLabel = R.plurals.soldCount,
        title = R.string.soldTitle,
        forSale = true
    ),
    Leased(
        pluralsLabel = R.plurals.leasedCount,
        title = R.string.leasedTitle,
        forSale = false
    ),
    Showings(
        pluralsLabel = R.plurals.showingsCount,
        title = R.string.showingsTitle,
        subtitle = R.string.showingsSubtitle,
        forSale = false
    ),
    SimilarSale(
        label = R.string.similarSaleLabel,
        title = R.string.similarSaleTitle,
        forSale = true
    ),
    SimilarLease(
        label = R.string.similarLeaseLabel,
        title = R.string.similarLeaseTitle,
        forSale = false
    ),
    SimilarSold(
        label = R.string.similarSoldLabel,
        title = R.string.similarSoldTitle,
        forSale = true
    )
}
