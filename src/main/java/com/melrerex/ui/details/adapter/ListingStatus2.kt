/*
 * Pairs each listing status with label and title string resources and two flags. Both flags
 * default to true, so only Lease and Leased are not for sale, and only Showings is not clickable.
 */
package com.melrerex.ui.details.adapter

import com.melrerex.androidapp.R

enum class ListingStatus2(
    val label: Int,
    val title: Int,
    val forSale: Boolean = true,
    val clickable: Boolean = true,
) {
    Sale(label = R.string.saleLabel, title = R.string.saleTitle),
    Lease(label = R.string.leaseLabel, title = R.string.leaseTitle, forSale = false),
    Sold(label = R.string.soldLabel, title = R.string.soldTitle),
    Leased(label = R.string.leasedLabel, title = R.string.leasedTitle, forSale = false),
    Showings(label = R.string.showingsLabel, title = R.string.showingsTitle, clickable = false),
}
