/*
 * Checks that BoundsUrlMapper turns a lot's location id and outline points into a pair of map
 * image URIs. One URI asks for the parcels layer and the other highlights the lot by its id. Both
 * share one bounding box padded beyond the lot's corners.
 */
package com.melrerex.data

import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.ParcelStreamLotInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BoundsUrlMapperTest {

    @Test
    fun lotReportImagesShareAPaddedBoxAndHighlightTheLot() {
        val lot = ParcelStreamLotInfo("candy", "user", "LOC-7", listOf(LatLng(29.759, -95.371), LatLng(29.761, -95.368)))

        val images = BoundsUrlMapper().apply(lot)

        val parcels = images.first!!
        val highlighted = images.second!!
        assertEquals("Dmp_License/Parcels", parcels.getQueryParameter("layers"))
        assertEquals("LOC-7", highlighted.getQueryParameter("showValues"))
        assertEquals(parcels.getQueryParameter("bbox"), highlighted.getQueryParameter("bbox"))
        // west,south,east,north, padded past the lot's own corners
        val (west, south, east, north) = parcels.getQueryParameter("bbox")!!.split(",").map { it.toDouble() }
        // The lot spans longitude -95.371 to -95.368 and latitude 29.759 to 29.761, and each bbox
        // edge must lie strictly outside that span.
        assertTrue(west < -95.371 && south < 29.759 && east > -95.368 && north > 29.761)
    }
}
