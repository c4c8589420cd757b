package com.melrerex.workers

import android.location.Address
import com.melrerex.ProcessStartRunner
import com.melrerex.Utils.AppHelpers
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.dashboard.FromTheStart.launch
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.location.Geocoder
import java.util.Locale

/** Job: the start turns the device's location into its Texas city and keeps that city's search region. */
@RunWith(ProcessStartRunner::class)
@Config(shadows = [SearchRegionJobTest.HoustonGeocoder::class])
class SearchRegionJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() {
            FromTheStart.startApiStandIn()
        }
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun theStartKeepsTheSearchRegionOfTheDevicesCity() {
        val activity = launch()
        FromTheStart.networkComesUp(activity)
        // The worker the start enqueued keeps the region the server gives for Houston (none is saved before).
        idle { AppHelpers.getSearchRegion() == 1 }
    }

    /** The device's geocoder (Robolectric's answers no address to a Geocoder the app makes itself): the location is in Houston. */
    @Implements(Geocoder::class)
    class HoustonGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.US).apply { adminArea = "Texas"; locality = "Houston"; this.latitude = latitude; this.longitude = longitude })
    }
}
