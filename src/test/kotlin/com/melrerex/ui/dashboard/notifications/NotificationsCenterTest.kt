/*
 * Opens the notifications tab from the dashboard's messages button, checks that two of the
 * signed-in user's notifications are listed, and taps one of them. The test then waits for the
 * listing details screen to show. It polls the server's notification list until a read date
 * appears there.
 */
package com.melrerex.ui.dashboard.notifications

import android.view.View
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.details.listing.ListingDetailsFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(ProcessStartRunner::class)
class NotificationsCenterTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `the notifications tab lists the user's notifications, and one tapped is read and opens its screen`() {
        FromTheStart.signIn()
        val activity = FromTheStart.launch()
        FromTheStart.tap(activity.findViewById<View>(R.id.messagesButton))
        FromTheStart.idle { "Price reduced: 915 Pecan Lane" in FromTheStart.texts(activity) }
        // The message argument is the full text list, so a failure shows what the screen held.
        assertTrue(FromTheStart.texts(activity).toString(), "New homes in Montrose" in FromTheStart.texts(activity))

        FromTheStart.tap("Price reduced: 915 Pecan Lane")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ListingDetailsFragment } }
        // This is polled and not asserted once, because the read call may reach the server after
        // the details screen has already shown.
        FromTheStart.idle { "\"readdate\"" in FromTheStart.server("GET", "/notification?type=all") }
    }
}
