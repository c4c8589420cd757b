package com.melrerex.ui.details.listing

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.web_view.WebViewFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.net.URL

/** A member's reports on a listing's MLS data: the full report, the property's archive report and its tax records. */
@RunWith(ProcessStartRunner::class)
class AgentReportJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    /** Ana (MLS info ACL) opens her listing from My listings: it opens on its MLS data and their action buttons. */
    private fun openMlsData(): DashboardActivity {
        FromTheStart.signIn("ana", "agent", agent = true)
        val activity = FromTheStart.launch()
        DetailsSteps.openAccountRow(activity, activity.getString(R.string.myListingsName))
        DetailsSteps.tapRow(activity, "1200 Maple Street")
        idle { activity.shown<ListingMlsFragment>()?.isResumed == true }
        return activity
    }

    @Test
    fun agentReportOpensTheListingsFullReport() {
        val activity = openMlsData()
        // The action buttons head the MLS data, which opens scrolled to its edit section.
        FromTheStart.scrollTo(activity, activity.getString(R.string.header_button_report))
        FromTheStart.tap(activity.getString(R.string.header_button_report))

        idle { activity.shown<WebViewFragment>() != null }
        val report = activity.shown<WebViewFragment>()!!.requireArguments()
        assertEquals("Full report", report.getString("TITLE"))
        val file = URL(report.getString("URL")).openStream().use { it.readBytes() }
        assertEquals("%PDF", String(file, 0, 4, Charsets.ISO_8859_1))
    }

    @Test
    fun archiveReportListsThePropertysListings() {
        val activity = openMlsData()
        // The action buttons head the MLS data, which opens scrolled to its edit section.
        FromTheStart.scrollTo(activity, activity.getString(R.string.header_button_report))
        // The archive button comes after Report, Documents and Share in the row of action buttons.
        FromTheStart.views(activity.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is HeaderButtonAdapter }
            .let { it.scrollToPosition((it.adapter as HeaderButtonAdapter).currentList.indexOf(HeaderButton.Archive)) }
        idle()
        FromTheStart.tap(activity.getString(R.string.header_button_archive))

        idle { activity.shown<ArchiveFragment>()?.view?.let { FromTheStart.texts(it).contains("MLS# 810001") } == true }
        assertTrue(FromTheStart.texts(activity.shown<ArchiveFragment>()!!.requireView()).contains("Single-Family"))
        // the MLS's own archive, from the link under the listings
        FromTheStart.tap("Property archive")
        idle { activity.shown<WebViewFragment>()?.isResumed == true }
    }

    @Test
    fun taxButtonOpensTheHomesTaxRecords() {
        val activity = openMlsData()
        FromTheStart.scrollTo(activity, activity.getString(R.string.header_button_report))
        FromTheStart.views(activity.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is HeaderButtonAdapter }
            .let { it.scrollToPosition((it.adapter as HeaderButtonAdapter).currentList.indexOf(HeaderButton.Tax)) }
        idle()
        FromTheStart.tap(activity.getString(R.string.header_button_tax))

        idle { activity.shown<WebViewFragment>() != null }
        val records = activity.shown<WebViewFragment>()!!.requireArguments()
        assertEquals("Tax records", records.getString("TITLE"))
        assertEquals(System.getProperty("api.host") + "homevalue/7001/tax", records.getString("URL"))
    }
}
