package com.melrerex.data.filters

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchFilterListingStatusTest {

    @Test
    fun savedStatusesBecomeTheSearchsStatusCodes() {
        val saved = mapOf("listingstatus_selected_ordinals" to "2|6|7")

        // A consumer with an agent (ABA) connection may ask for Coming Soon; Expired is agents' only.
        val filter = SearchFilter.ListingStatus(isAbaConnected = true).withValues(saved)

        assertEquals(mapOf("property_status" to "cs,s"), filter.getFilterValues())
        assertTrue(filter.hasSold)
        assertFalse(filter.hasPendingStatus)
        assertEquals(
            listOf(ListingStatusFilter.ComingSoon, ListingStatusFilter.Sold),
            filter.selectedOptions,
        )
    }

    @Test
    fun aSavedSearchsSoldStatusStaysSoldForAConsumer() {
        // Coming Soon and the agents' statuses are not offered to a plain consumer.
        val filter = SearchFilter.ListingStatus()
            .withSearchCriteria(emptyList(), mapOf("property_status" to "s"))

        assertEquals(mapOf("property_status" to "s"), filter.getFilterValues())
        assertTrue(filter.hasSold)
    }
}
