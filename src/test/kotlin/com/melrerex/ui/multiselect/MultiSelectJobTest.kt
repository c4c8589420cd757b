package com.melrerex.ui.multiselect

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.dashboard.FromTheStart.launch
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.dashboard.favorites.FavoritesFragment
import com.melrerex.ui.dashboard.search.SearchListFragment
import com.melrerex.ui.dashboard.search.all
import com.melrerex.ui.dashboard.search.overflow
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchFragment
import com.melrerex.ui.dashboard.search.screen
import com.melrerex.ui.dashboard.search.scrollTo
import com.melrerex.ui.dashboard.search.tap
import com.melrerex.ui.dashboard.search.texts
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.listings.MappedListingsFragment
import com.melrerex.ui.multiselect.agentfullreport.MultiSelectFullReportFragment
import com.melrerex.ui.multiselect.appointments.MultiSelectAppointmentsFragment
import com.melrerex.ui.multiselect.compare.MultiSelectCompareFragment
import com.melrerex.ui.multiselect.documents.MultiSelectDocumentsFragment
import com.melrerex.ui.web_view.WebViewFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** Jobs: select listings and compare them, see their documents, ask for showings of them, an agent's full report. */
@RunWith(ProcessStartRunner::class)
class MultiSelectJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    /** Quick search's multi-select row: picks the two listings by address and opens their options. */
    private fun selectInMultiSelect(activity: DashboardActivity, vararg addresses: String) {
        FromTheStart.tap(activity.getString(R.string.quick_search))
        // The quick search's first suggestion selects several listings.
        idle { (activity.screen<QuickSearchFragment>()?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 }
        FromTheStart.tap(activity.screen<QuickSearchFragment>()!!.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0))
        idle { activity.screen<MultiSelectFragment>() != null }

        // Typing the query fills the list with matching rows; the next wait holds until every
        // requested address is among the screen's texts, so no tap below can miss a row that has
        // not loaded yet.
        FromTheStart.type(activity.screen<MultiSelectFragment>()!!.findViewById<EditText>(R.id.queryEditText), "Street")
        idle { activity.screen<MultiSelectFragment>()!!.texts().containsAll(addresses.toList()) }
        // Each address is tapped once, in the order given; the helper works for any number of
        // addresses, though every caller passes two.
        addresses.forEach { activity.screen<MultiSelectFragment>()!!.tap(it) }
        // Done, in the toolbar's overflow
        FromTheStart.tap("More options")
        FromTheStart.tap("Action done")
        // The options screen counts as ready once it shows the compare entry; callers tap its
        // entries right after this returns.
        idle { activity.screen<MultiSelectOptionsFragment>()?.texts()?.contains("Compare listings") == true }
    }

    @Test
    fun twoSelectedListingsAreCompared() {
        val activity = launch()
        selectInMultiSelect(activity, "1200 Maple Street", "2300 Travis Street #1204")
        activity.screen<MultiSelectOptionsFragment>()!!.tap("Compare listings")

        // The texts are joined into one string so both addresses can be checked in a single
        // condition; a null screen or text list makes the comparison false, and the wait
        // continues.
        idle {
            activity.screen<MultiSelectCompareFragment>()?.texts()?.joinToString()
                ?.let { "1200 Maple Street" in it && "2300 Travis Street #1204" in it } == true
        }
        // a card's options open its listing's details
        FromTheStart.tap(activity.screen<MultiSelectCompareFragment>()!!.findViewById<View>(R.id.card_image))
        // "View details" is an entry of the card's options opened by the image tap; the test ends
        // once the details screen is shown.
        FromTheStart.tap("View details")
        idle { activity.shown<ListingDetailsFragment>() != null }
    }

    @Test
    fun selectedListingsDocumentsAreListed() {
        // The documents entry is reached here with an agent account signed in before launch.
        FromTheStart.signIn("ana", "agent", agent = true)
        val activity = launch()
        selectInMultiSelect(activity, "1200 Maple Street", "2300 Travis Street #1204")
        activity.screen<MultiSelectOptionsFragment>()!!.tap("Listing documents")

        // Each listing with the documents its details name.
        idle { activity.screen<MultiSelectDocumentsFragment>()?.texts()?.contains("1200 Maple Street") == true }
        // The document's row may lie below the first rows shown, so the list is scrolled to it
        // before its texts are read.
        assertTrue(activity.screen<MultiSelectDocumentsFragment>()!!.scrollTo("Seller disclosure").texts().contains("Seller disclosure"))
    }

    @Test
    fun showingsAskedForListingsSelectedInTheList() {
        FromTheStart.signIn()
        // The map-search link sets the area searched; the overflow item then shows the results as
        // a list, whose rows are selected below.
        val activity = launch("https://www.homes.example/mapsearch/11/-95.9/29.5/-95.3/29.9")
        activity.overflow(R.string.search_menu_map)
        idle { activity.screen<SearchListFragment>()?.texts()?.contains("5 Willow Bend") == true }

        // A long press starts selection mode; taps then select the two listings.
        val list = activity.screen<SearchListFragment>()!!
        // The long press goes to the first TextView among all of the list's views whose text
        // equals the listing's name; first throws if no such view exists.
        FromTheStart.longPress(list.all().first { (it as? TextView)?.text?.toString() == "5 Willow Bend" })
        list.tap("5 Willow Bend")
        list.scrollTo("48 Oak Hollow Drive").tap("48 Oak Hollow Drive")
        // The selection mode's compare item.
        FromTheStart.tap("Compare menu")
        idle { activity.screen<MultiSelectOptionsFragment>()?.texts()?.contains("Schedule appointment") == true }
        // A selection made in the list also offers Clear on the options screen.
        assertTrue("Clear" in activity.screen<MultiSelectOptionsFragment>()!!.texts())
        // View on map lists the selection on a list-map screen
        activity.screen<MultiSelectOptionsFragment>()!!.tap("View on map")
        idle { activity.screen<MappedListingsFragment>()?.texts()?.contains("5 Willow Bend") == true }
        // Back from the map screen must return to the same options screen with the selection kept;
        // isShown confirms it is visible again.
        activity.onBackPressedDispatcher.onBackPressed()
        idle { activity.screen<MultiSelectOptionsFragment>()?.isShown == true }
        activity.screen<MultiSelectOptionsFragment>()!!.tap("Schedule appointment")

        // Each listing's agent takes the showing requests: a tap on the row dials the agent.
        idle { activity.screen<MultiSelectAppointmentsFragment>()?.texts()?.contains("Carla Nguyen") == true }
        val appointments = activity.screen<MultiSelectAppointmentsFragment>()!!
        assertTrue(appointments.scrollTo("Ana Reyes").texts().contains("Ana Reyes"))
        // The package manager is told the device has telephony before the row is tapped, so the
        // dial can be checked from the started intent.
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        appointments.scrollTo("Carla Nguyen").tap("Carla Nguyen")
        // nextStartedActivity gives the next intent the activity started that the test has not yet
        // taken; its action and data show a dial of the agent's number rather than a call.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:281-555-0300", dial.data.toString())
    }

    @Test
    fun theBottomBarComesBackWhenTheSelectionModeCloses() {
        FromTheStart.signIn()
        val activity = launch("https://www.homes.example/mapsearch/11/-95.9/29.5/-95.3/29.9")
        activity.overflow(R.string.search_menu_map)
        idle { activity.screen<SearchListFragment>()?.texts()?.contains("5 Willow Bend") == true }
        // a long press starts selection mode; its close button ends it
        FromTheStart.longPress(activity.screen<SearchListFragment>()!!.all().first { (it as? TextView)?.text?.toString() == "5 Willow Bend" })
        // The action mode's own close button from appcompat ends selection mode, as a user would
        // close it.
        FromTheStart.tap(activity.findViewById<View>(androidx.appcompat.R.id.action_mode_close_button))

        // the bottom bar takes the user to another tab again
        FromTheStart.selectTab(activity, R.id.profileButton)
        // Reaching FavoritesFragment through the profile tab shows the bottom bar works again
        // after selection mode.
        idle { activity.shown<FavoritesFragment>()?.isVisible == true }
    }

    @Test
    fun agentOpensTheFullReportOfASelectedListing() {
        FromTheStart.signIn("ana", "agent", agent = true)
        val activity = launch()
        selectInMultiSelect(activity, "1200 Maple Street", "2300 Travis Street #1204")
        activity.screen<MultiSelectOptionsFragment>()!!.tap("Agent full report")

        // The report screen lists the selection; a listing's row asks the server for its agent view's report link.
        idle { activity.screen<MultiSelectFullReportFragment>()?.texts()?.contains("1200 Maple Street") == true }
        // Once the rows are loaded, the report screen must not show the generic error text.
        assertFalse("Generic error message" in activity.screen<MultiSelectFullReportFragment>()!!.texts())
        // The row is found by its texts among the list's laid-out children, and its leftGuide view
        // is tapped to ask for the report link.
        val rows = activity.screen<MultiSelectFullReportFragment>()!!.findViewById<RecyclerView>(R.id.recyclerView)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "1200 Maple Street" in it.texts() }
            .findViewById<View>(R.id.leftGuide).let(FromTheStart::tap)

        idle { activity.shown<WebViewFragment>() != null }
        // The web view screen receives the report's title and link as TITLE and URL arguments; the
        // link is opened directly, and the file must start with the four bytes of "%PDF", read as
        // ISO-8859-1 so that each byte is one character.
        val report = activity.shown<WebViewFragment>()!!.requireArguments()
        assertEquals("Full report", report.getString("TITLE"))
        val file = URL(report.getString("URL")).openStream().use { it.readBytes() }
        assertEquals("%PDF", String(file, 0, 4, Charsets.ISO_8859_1))
    }
}
