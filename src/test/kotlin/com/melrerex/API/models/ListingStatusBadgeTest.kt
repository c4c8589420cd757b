/*
 * Checks that the listing card's badge background depends on both status and type. A sold sale
 * gets the sold drawable and a sold lease gets the leased one. With no type there is no badge. The
 * three pending statuses share one pending drawable.
 */
package com.melrerex.API.models

import com.melrerex.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The status badge a listing card shows: sold and active depend on the listing's type. */
class ListingStatusBadgeTest {

    @Test
    fun theBadgeFollowsStatusAndType() {
        assertEquals(R.drawable.bg_listing_status_sold, listingStatusBadgeBackgroundResId(ListingStatus.SOLD, ListingType.FOR_SALE))
        assertEquals(R.drawable.bg_listing_status_leased, listingStatusBadgeBackgroundResId(ListingStatus.SOLD, ListingType.FOR_LEASE))
        // Without a type no drawable is chosen, for a sold listing here and for an active one on
        // the next line.
        assertEquals(null, listingStatusBadgeBackgroundResId(ListingStatus.SOLD, null))
        assertEquals(null, listingStatusBadgeBackgroundResId(ListingStatus.ACTIVE, null))
        assertEquals(
            List(3) { R.drawable.bg_listing_status_pending },
            listOf(ListingStatus.PENDING, ListingStatus.OPTION_PENDING, ListingStatus.PENDING_CONTINUE_TO_SHOW)
                .map { listingStatusBadgeBackgroundResId(it, ListingType.FOR_SALE) }
        )
    }
}
