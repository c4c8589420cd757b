package com.melrerex.ui.details.adapter

import app.resources2.ResourceIds3

/**
 * label and title are resource ids. forSale is false for the lease statuses.
 */
enum class ListingStatus2(
    val label: Int,
    val title: Int,
    val forSale: Boolean = true,
    val clickable: Boolean = true,
) {
    Sale(label = ResourceIds3.saleLabel, title = ResourceIds3.saleTitle),
    Lease(label = ResourceIds3.leaseLabel, title = ResourceIds3.leaseTitle, forSale = false),
    Sold(label = ResourceIds3.soldLabel, title = ResourceIds3.soldTitle),
    Leased(label = ResourceIds3.leasedLabel, title = ResourceIds3.leasedTitle, forSale = false),
    /**
     * Showings is the only status that is not clickable.
     */
    Showings(label = ResourceIds3.showingsLabel, title = ResourceIds3.showingsTitle, clickable = false),
}
