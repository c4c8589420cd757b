/*
 * Checks UrlRouterActivity: a VIEW intent carrying a link is handed to it, it must finish at once,
 * and route returns whatever it started. A supported sale link must lead to DashboardActivity, and
 * that intent, launched, has to show the listing's agent and office. A home value link with a
 * non-numeric id must start nothing and raise a toast instead.
 */
package com.melrerex.ui

import android.content.Intent
import android.net.Uri
import com.melrerex.ProcessStartRunner
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The older link router: a link handed to UrlRouterActivity opens the screen of this version that does
 * its work (DashboardActivity with the link's HarDeepLink), and the router finishes.
 */
@RunWith(ProcessStartRunner::class)
class UrlRouterTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    /**
     * The router is built with an explicit class name so the intent reaches it directly rather
     * than through intent resolution.
     */
    private fun route(link: String): Intent? {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(
            UrlRouterActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(app, UrlRouterActivity::class.java.name)
        ).setup()
        // Finishing is checked before anything else, because the router is expected to finish
        // during setup whether or not the link is supported.
        assertTrue(controller.get().isFinishing)
        val next = shadowOf(app).nextStartedActivity
        // The controller is torn down before returning, so no router activity outlives the test;
        // null comes back when nothing was started.
        controller.pause().stop().destroy()
        return next
    }

    @Test
    fun `a listing's sale link opens the listing's details`() {
        val next = route("https://www.homes.example/1200-westheimer-rd/sale_810001?cid=ana")!!
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)

        // The intent the router produced is launched as is, so the dashboard must act on the deep
        // link the router put into it.
        val activity = FromTheStart.launch(next)
        FromTheStart.idle { FromTheStart.texts(activity).containsAll(listOf("Ana Reyes", "Bayou City Realty")) }
    }

    @Test
    fun `a home value link whose id is not a number is not supported`() {
        // route returns null because no activity was started, and the latest toast then carries
        // the refusal text.
        assertNull(route("har://listing/homevalue/not-a-number"))
        assertEquals("This link is not supported.", ShadowToast.getTextOfLatestToast())
    }
}
