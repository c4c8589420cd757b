/*
 * Parses a sample listing-search JSON with Gson into SearchResponseContainer and converts it with
 * toSearchResponse. It then checks the mapped fields of the active listing, the sold block, the
 * combined total and the map points.
 */
package com.melrerex.API.response

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.ListingType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

/**
 * Runs under Robolectric with a plain Application, so none of the app's own start-up runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchResponseContainerTest {

    /**
     * The JSON holds two active listings (the second has no mlsnum), a sold block with one lease
     * listing, and two points; the second point's latitude is not numeric.
     */
    private val json = """
        {"listings": [
           {"id": 1, "harid": 11, "mlsorgid": "7", "mlsnum": "84120001", "address": "12 Elm St", "city": "Houston",
            "gps": ["29.76", "-95.37"], "photo": "https://photos.example/hr/1.jpg", "bookmarked": "1",
            "price": 350000, "bed": 3, "fullbath": 2, "sqft": 1800, "lotsize": "0 sqft", "doh": "12",
            "status": "Active", "status_text": "Active", "pricereduced": "Y", "type": "sale",
            "propertytype": "Single Family"},
           {"id": 2, "harid": 12, "status": "Active", "status_text": "Active", "type": "sale", "propertytype": "Condo"}
         ],
         "sold": {"listings": [
           {"id": 3, "harid": 13, "mlsnum": "84120003", "solddate": "2026-03-04", "soldprice": "410000",
            "status": "Sold", "status_text": "Sold", "type": "lease", "propertytype": "Townhouse"}],
           "start": 0, "stop": 1, "total": 1},
         "start": 0, "stop": 2, "total": 2, "regionid": 5,
         "points": [["29.7", "-95.3"], ["bad", "-95.3"]]}
    """.trimIndent()

    @Test
    fun listingSearchParsesIntoListings() {
        val response = Gson().fromJson(json, SearchResponseContainer::class.java).toSearchResponse()

        // the listing without an MLS number is dropped; the counts stay as the server sent them
        assertEquals(listOf("84120001"), response.activeListings.map { it.mlsNumber })
        val listing = response.activeListings.single()
        assertEquals(ListingStatus.ACTIVE, listing.status)
        assertEquals(ListingType.FOR_SALE, listing.type)
        // mlsorgid arrives as the string "7" and comes out as the number 7.
        assertEquals(7, listing.mlsOrgId)
        assertEquals(LatLng(29.76, -95.37), listing.latLng)
        assertEquals("https://photos.example/hr/1.jpg", listing.photo.toString())
        // bookmarked "1" and pricereduced "Y" both map to true.
        assertTrue(listing.isFavored && listing.isPriceReduced)
        // A lot size of "0 sqft" comes out as null.
        assertEquals(null, listing.lotSize)
        // doh arrives as the string "12" and comes out as the number 12.
        assertEquals(12, listing.doh)

        val sold = response.sold!!.listings.single()
        assertEquals(ListingStatus.SOLD, sold.status)
        assertEquals(ListingType.FOR_LEASE, sold.type)
        // solddate's ISO text becomes a threetenbp LocalDate, and the soldprice string becomes a
        // number.
        assertEquals(LocalDate.of(2026, 3, 4), sold.soldDate)
        assertEquals(410000, sold.soldPrice)
        // The 3 here equals the active total of 2 plus the sold total of 1.
        assertEquals(3, response.allTotal)
        // The point whose latitude is "bad" is left out, so only the parsable pair remains.
        assertEquals(listOf(LatLng(29.7, -95.3)), response.points)
    }
}
