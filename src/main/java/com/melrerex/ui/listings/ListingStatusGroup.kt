/*
 * Groups listing statuses into the filters a user picks from: Active covers five open or pending
 * statuses, and each other group holds exactly one status.
 */
package com.melrerex.ui.listings

import com.melrerex.API.models.ListingStatus

enum class ListingStatusGroup(val statuses: List<ListingStatus>) {
    Active(
        statuses = listOf(
            ListingStatus.ACTIVE,
            ListingStatus.COMING_SOON,
            ListingStatus.OPTION_PENDING,
            ListingStatus.PENDING_CONTINUE_TO_SHOW,
            ListingStatus.PENDING
        )
    ),
    Sold(
        statuses = listOf(ListingStatus.SOLD)
    ),
    Withdrawn(
        statuses = listOf(ListingStatus.WITHDRAWN)
    ),
    Expired(
        statuses = listOf(ListingStatus.EXPIRED)
    ),
    Terminated(
        statuses = listOf(ListingStatus.TERMINATED)
    )
}
