/*
 * Signs in as the agent ana or the client demo, launches the dashboard and opens an Account row
 * through AgentSteps.openAccountRow. Each test then follows one listing task to the screen or page
 * it leads to. Some tests first change server data with FromTheStart.send, marking a listing sold
 * or linking a client to an agent. The per-test restart keeps those changes from reaching other
 * tests. Results are read from the shown fragments, their views and the intents the activity
 * starts.
 */
package com.melrerex.ui.mls

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.AgentSteps.openAccountRow
import com.melrerex.ui.AgentSteps.tapListing
import com.melrerex.ui.dashboard.FromTheStart.scrollTo
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.dashboard.account.AgentAccountFragment
import com.melrerex.ui.details.listing.ListingMlsFragment
import com.melrerex.ui.listings.listmap.ListingsListMapFragment2
import com.melrerex.ui.mls.listings.MlsListingsFragment
import com.melrerex.ui.mls.listings.MlsListingsListFragment
import com.google.android.material.tabs.TabLayout
import com.melrerex.ui.mls.mop.MopSearchFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The agent's MLS listing tools, each from the launcher against the API stand-in. */
@RunWith(ProcessStartRunner::class)
class MlsListingsJobsTest {

    companion object {
        /**
         * Started once for the class; freshStandIn below restarts it before each test.
         */
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    /** Each job starts from the stand-in's own data. */
    @Before fun freshStandIn() = FromTheStart.restartApiStandIn()

    @Test
    fun `an agent opens the listings of their office`() {
        // ana/agent is the realtor login that the sign-in tests also use.
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()

        openAccountRow(activity, activity.getString(R.string.listingsPoolName))

        // Bayou City Realty's listings: Carla's (AG300) as well as ana's own
        scrollTo(activity, "5 Willow Bend")
    }

    @Test
    fun `an agent finds their sold listing among their transactions`() {
        // ana closed 48 Oak Hollow Drive on the MLS (what the MLS status edit sends)
        FromTheStart.send("POST", "/listing/810002", 5002, "{\"data\":{\"action\":\"updSold\"}}")
        // 5002 in the request above is the user id ana signs in as in the sign-in tests.
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()

        openAccountRow(activity, activity.getString(R.string.agentTransactionsName))

        scrollTo(activity, "48 Oak Hollow Drive")
    }

    @Test
    fun `the transactions list reports its changes to the screen from the first showing`() {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        openAccountRow(activity, activity.getString(R.string.agentTransactionsName))

        // the screen hears its list's refresh, favorites and not-interested
        idle { activity.shown<MyTransactionsFragment>()?.isResumed == true && activity.shown<ListingsListMapFragment2>() != null }
        // The listener must already be set at the list's first showing, before any refresh
        // happens.
        assertNotNull(activity.shown<ListingsListMapFragment2>()!!.listener)
    }

    @Test
    fun `the MLS listings report their list's changes from the first showing, and their tabs come back after a selection`() {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        openAccountRow(activity, activity.getString(R.string.listingsPoolName))
        scrollTo(activity, "5 Willow Bend")
        assertNotNull(activity.shown<ListingsListMapFragment2>()!!.listener)

        // ana's own listings' tab: a long press selects a listing, Done ends the selection
        val tabs = activity.shown<MlsListingsFragment>()!!.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertTrue(tabs.isShown)
        FromTheStart.tap(tabs.getTabAt(0)!!.view)
        // page takes only a resumed list page whose parent is MlsListingsFragment, skipping any
        // other MlsListingsListFragment in the list.
        fun page() = FromTheStart.shown(activity).filterIsInstance<MlsListingsListFragment>().firstOrNull { it.isResumed && it.parentFragment is MlsListingsFragment }
        idle { page()?.view?.let { FromTheStart.viewWithText(it, "1200 Maple Street") }?.isShown == true }
        var card: View = FromTheStart.viewWithText(page()!!.requireView(), "1200 Maple Street")!!
        // The text view may not take long clicks itself, so the loop climbs its parents to the
        // first one that does, the card.
        while (!card.isLongClickable) card = card.parent as View
        FromTheStart.longPress(card)
        // Selection mode hides the tabs; tapping Done must bring them back.
        idle { !tabs.isShown }
        FromTheStart.tap("Done")
        idle { tabs.isShown }
    }

    @Test
    fun `a client searches their agent's MOP pages from the agent dashboard and opens one`() {
        FromTheStart.send("POST", "/contacts/connect/100/5001", 5001, "") // demo is ana's client
        FromTheStart.signIn("demo", "demo")
        val activity = FromTheStart.launch()
        // demo, now linked as a client, opens the personal agent row. The frameContainer of
        // AgentAccountFragment is tapped to reach the MOP search.
        openAccountRow(activity, activity.getString(R.string.personalAgentName))
        idle { activity.shown<AgentAccountFragment>()?.view?.findViewById<View>(R.id.frameContainer) != null }
        FromTheStart.tap(activity.shown<AgentAccountFragment>()!!.requireView().findViewById<View>(R.id.frameContainer))

        idle { activity.shown<MopSearchFragment>()?.isResumed == true }
        // a search needs the history's key: the screen shows the history once it has it
        idle { (activity.shown<MopSearchFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
        FromTheStart.type(activity.shown<MopSearchFragment>()!!.requireView().findViewById<EditText>(R.id.queryText), "mont")

        // the pages of the agent's property type (Single-Family) whose place matches
        idle { "Montrose" in FromTheStart.texts(activity.shown<MopSearchFragment>()!!.requireView()) }
        FromTheStart.tap("Montrose")
        // The chosen page leaves the app as an intent whose data is the api.host property followed
        // by the MOP path of property type and place.
        assertEquals(System.getProperty("api.host") + "mop/Single-Family/montrose", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun `an agent chooses one of their listings for a quick edit`() {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        openAccountRow(activity, activity.getString(R.string.addEditListingsName))
        // Quick edit opens a chooser listing ana's listings.
        FromTheStart.tap(activity.getString(R.string.edit_listings_options_quick_edit_button))

        // the chooser lists ana's listings; the chosen one opens on its MLS section
        scrollTo(activity, "1200 Maple Street")
        tapListing("1200 Maple Street")
        idle { activity.shown<ListingMlsFragment>()?.isResumed == true }
        // The MLS number lives in the arguments of ListingMlsFragment's parent; 810001 is the
        // number of this address.
        assertEquals("810001", activity.shown<ListingMlsFragment>()!!.requireParentFragment().requireArguments().getString("MLS_NUM"))
    }

    @Test
    fun `an agent opens their listings in the MLS system from the Matrix card`() {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        openAccountRow(activity, activity.getString(R.string.addEditListingsName))
        FromTheStart.tap(activity.getString(R.string.edit_listings_options_matrix_button))

        var page: Intent? = null
        // Robolectric's nextStartedActivity hands each started intent out only once. The lambda
        // therefore stores an ACTION_VIEW intent in page as soon as it sees one, keeps the earlier
        // value on other intents, and the wait ends once page is set.
        idle { page = shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } ?: page; page != null }
        // The expected address is built on the api.host property, so it follows whichever host the
        // tests point at.
        assertEquals(System.getProperty("api.host") + "matrix/edit?member=100&mlsorgid=1", page!!.dataString)
    }
}
