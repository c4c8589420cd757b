package com.elviza.android.ads

import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The auction history: bids of one auction are stored under one auction row, read back with it,
 * and cleared together.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackingDbTest {

    /** A new process opens its own database: an earlier test's auctions (BannerAuctionTest's) are not this one's. */
    @Before
    fun newProcess() {
        TrackingDb.close()
    }

    private fun item(auctionId: String, partnerId: String, yieldValue: String) = TrackingDb.AuctionItem().apply {
        this.auctionId = auctionId
        this.partnerId = partnerId
        this.yieldValue = yieldValue
    }

    @Test
    fun bidsOfOneAuctionAreStoredUnderOneAuctionAndClearedTogether() {
        val db = TrackingDb.getInstance(RuntimeEnvironment.getApplication())

        db.insertAuctionItem(item("auc-1", "fyber", "1.20"))
        db.insertAuctionItem(item("auc-1", "facebook", "0.80"))
        db.insertAuctionItem(item("auc-2", "fyber", "0.50"))

        val auctions = db.allAuctions.sortedBy { it.auctionId }
        assertEquals(listOf("auc-1", "auc-2"), auctions.map { it.auctionId })
        assertEquals("5.2.0", auctions[0].sdkVersion)
        assertEquals(setOf("fyber" to "1.20", "facebook" to "0.80"),
            auctions[0].items.map { it.partnerId to it.yieldValue }.toSet())
        assertEquals(1, auctions[1].items.size)

        assertEquals(3, db.deleteAll())
        assertEquals(0, db.allAuctions.size)
    }
}
