/*
 * Runs the agent's contact jobs end to end in the agent-branded app. Each test first shapes the
 * server's data with FromTheStart.send and signs in as an agent. It then drives the screens by
 * taps and typed text and checks the outcome either on screen or by reading the server back
 * through server(...). openContacts is the shared way into the contacts list: launch, the agent
 * tabs row on the account screen, then the list tab, each waiting for its fragment to resume. The
 * server is restarted before every test, so data one test sends never reaches the next.
 */
package com.melrerex.ui.agent_branded

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.android.material.appbar.MaterialToolbar
import com.melrerex.API.models.HarDeepLink
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.agent_branded.agent.AgentActivitiesFragment
import com.melrerex.ui.agent_branded.agent.AgentListFragment
import com.melrerex.ui.agent_branded.agent.AgentTabsFragment
import com.melrerex.ui.agent_branded.agent.ContactDetailsFragment
import com.melrerex.ui.agent_branded.agent.CustomerFavoritesFragment
import com.melrerex.ui.agent_branded.agent.CustomerRecentlyViewedFragment
import com.melrerex.ui.agent_branded.agent.RequestReviewBottomSheet
import com.melrerex.ui.agent_branded.agent.UpdateContactFragment
import com.melrerex.ui.agent_branded.agent.invitecontacts.InviteContactsBottomSheetFragment
import com.melrerex.ui.agent_branded.agent.recommendlistings.RecommendListingsBottomSheetFragment
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.AgentSteps.openAccountRow
import com.melrerex.ui.AgentSteps.tapListing
import com.melrerex.ui.AgentSteps.tapMenuItem
import com.melrerex.ui.dashboard.FromTheStart.scrollTo
import com.melrerex.ui.dashboard.FromTheStart.server
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.dashboard.FromTheStart.texts
import com.melrerex.ui.listings.listmap.ListingsListMapFragment2
import com.melrerex.ui.multiselect.MultiSelectOptionsFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The agent's contacts in the agent-branded app, each job from the launcher, signed in as the stand-in's agent (ana). */
@RunWith(ProcessStartRunner::class)
class AgentContactsJobsTest {

    /**
     * The server starts once for the class; the Before hook below restarts it per test.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    /** Each job starts from the stand-in's own data. */
    @Before fun freshStandIn() = FromTheStart.restartApiStandIn()

    @Test
    fun `an agent opens a customer from the contacts list and updates their notes`() {
        // The connection is made before signIn and launch, so the customer is already among the
        // contacts when the list first loads.
        FromTheStart.send("POST", "/contacts/connect/100/5001", 5001, "") // the customer connected with ana
        FromTheStart.signIn("ana", "agent")
        val activity = openContacts()

        FromTheStart.tap("Demo User")
        // Waiting for the email inside the details view, not just for the fragment, makes sure the
        // contact's data has loaded before the edit item is tapped.
        idle { activity.shown<ContactDetailsFragment>()?.view?.let { "demo@users.invalid" in texts(it) } == true }
        // The toolbar is taken from the details fragment's own view, since other shown fragments
        // may hold a toolbar with the same id.
        tapMenuItem(activity.shown<ContactDetailsFragment>()!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar), R.id.actionEdit)
        idle { activity.shown<UpdateContactFragment>()?.isResumed == true }
        val form = activity.shown<UpdateContactFragment>()!!.requireView()
        FromTheStart.type(form.findViewById<EditText>(R.id.notesInput), "Wants a yard")
        tapMenuItem(form.findViewById<MaterialToolbar>(R.id.toolbar), R.id.menu_save)

        // The save is checked on the server's copy of member 100's contacts, so notes changed only
        // on screen would fail.
        idle { "Wants a yard" in server("GET", "/contacts/100") }
    }

    @Test
    fun `an agent invites a kept contact to the agent-branded app`() {
        // This contact is posted directly as a kept contact rather than connected, so it has no
        // invite yet; its names are what the invite sheet must list.
        FromTheStart.send("POST", "/contacts/100", 5002, "{\"firstname\":\"Bo\",\"lastname\":\"Buyer\",\"email\":\"bo@buyers.invalid\"}")
        FromTheStart.signIn("ana", "agent")
        val activity = openContacts()

        tapMenuItem(activity.shown<AgentTabsFragment>()!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar), R.id.addMenuItem)
        // The add item opens a dialog of choices, and its invite entry is tapped by text only once
        // that dialog is showing.
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        FromTheStart.tap(activity.getString(R.string.agent_list_invite_contacts))
        idle { activity.shown<InviteContactsBottomSheetFragment>()?.view?.let { "Bo Buyer" in texts(it) } == true }
        // the sheet reads its title; its search field finds the contact, whose row selects it, and Send invites it
        idle { activity.getString(R.string.agent_list_invite_contacts) in texts(activity.shown<InviteContactsBottomSheetFragment>()!!.requireView()) }
        // labelled finds the search field by its label; typing narrows the list before the
        // contact's row is tapped.
        FromTheStart.type(FromTheStart.labelled(activity.getString(R.string.search))!!, "Bo")
        FromTheStart.tap("Bo Buyer")
        FromTheStart.tap(activity.getString(R.string.send))
        // A sent_date appearing in the server's contact record shows the invite went out.
        idle { "sent_date" in server("GET", "/contacts/100") }

        // the contacts list, opened again, shows the invited contact as invited
        FromTheStart.finish()
        val again = openContacts()
        idle { texts(again).containsAll(listOf("Bo Buyer", again.getString(R.string.statusInvited))) }
    }

    @Test
    fun `an agent sees the listings a customer viewed`() {
        FromTheStart.send("POST", "/contacts/connect/100/5001", 5001, "")
        FromTheStart.send("GET", "/listing/810002", 5001, null) // the customer looked at 48 Oak Hollow Drive
        FromTheStart.signIn("ana", "agent")
        val activity = openContacts()

        FromTheStart.tap("Demo User")
        idle { activity.shown<ContactDetailsFragment>()?.view?.let { "demo@users.invalid" in texts(it) } == true }
        FromTheStart.tap(activity.getString(R.string.recentlyViewedTitle))

        idle { activity.shown<CustomerRecentlyViewedFragment>()?.isResumed == true }
        // The test ends on this scroll: the viewed listing must be found in the customer's
        // recently viewed list.
        scrollTo(activity, "48 Oak Hollow Drive")
    }

    @Test
    fun `a customer's recently viewed list reports its changes to the screen from the first showing`() {
        FromTheStart.send("POST", "/contacts/connect/100/5001", 5001, "")
        FromTheStart.signIn("ana", "agent")
        val activity = openContacts()
        FromTheStart.tap("Demo User")
        idle { activity.shown<ContactDetailsFragment>()?.view?.let { "demo@users.invalid" in texts(it) } == true }
        FromTheStart.tap(activity.getString(R.string.recentlyViewedTitle))

        // the screen hears its list's refresh, favorites and not-interested
        idle { activity.shown<CustomerRecentlyViewedFragment>()?.isResumed == true && activity.shown<ListingsListMapFragment2>() != null }
        // The listener is checked as soon as the inner list-map fragment first appears, so a
        // listener attached only later, after a refresh, would fail here.
        assertNotNull(activity.shown<ListingsListMapFragment2>()!!.listener)
    }

    @Test
    fun `an agent follows a customer's activity in the activities tab`() {
        FromTheStart.send("POST", "/contacts/connect/100/5001", 5001, "")
        FromTheStart.send("GET", "/listing/810002", 5001, null) // the customer looked at 48 Oak Hollow Drive
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        // This reaches the agent tabs the same way openContacts does, but then picks the
        // activities tab instead of the list tab.
        openAccountRow(activity, activity.getString(R.string.agentTabsFragmentName))
        idle { activity.shown<AgentTabsFragment>()?.isResumed == true }

        FromTheStart.tap(activity.getString(R.string.agent_tab_activities))
        idle { activity.shown<AgentActivitiesFragment>()?.isResumed == true }
        // The expected line joins the customer's name with the listing viewed above, tying the
        // activity entry to that GET.
        scrollTo(activity, "Demo User viewed 48 Oak Hollow Drive")
    }

    @Test
    fun `an agent recommends listings from the search list to a customer`() {
        FromTheStart.send("POST", "/contacts/connect/100/5001", 5001, "")
        FromTheStart.signIn("ana", "agent")
        // Launching with a map search link opens the search on an area that holds both listings
        // selected below.
        val activity = FromTheStart.launch("https://www.homes.example/mapsearch/11/-95.9/29.5/-95.3/29.9")
        FromTheStart.openSearchList(activity)
        idle { "5 Willow Bend" in texts(activity) }

        // a long press starts selection mode, taps select the listings; their options offer the recommendation
        var card: View? = FromTheStart.viewWithText(activity.window.decorView, "5 Willow Bend")
        while (!card!!.isLongClickable) card = card.parent as View
        FromTheStart.longPress(card)
        tapListing("5 Willow Bend")
        // The second listing may be below the visible rows, so it is scrolled into view before
        // tapListing selects it.
        scrollTo(activity, "48 Oak Hollow Drive")
        tapListing("48 Oak Hollow Drive")
        FromTheStart.tap("Compare menu")
        idle { activity.shown<MultiSelectOptionsFragment>()?.isResumed == true }
        scrollTo(activity, "Recommend")
        FromTheStart.tap("Recommend")
        idle { activity.shown<RecommendListingsBottomSheetFragment>()?.view?.let { "Demo User" in texts(it) } == true }
        // The sheet's view is captured before the customer is tapped, so the button below is
        // looked up inside the sheet and not in another view using the same id.
        val sheet = activity.shown<RecommendListingsBottomSheetFragment>()!!.requireView()
        FromTheStart.tap("Demo User")
        FromTheStart.tap(sheet.findViewById<View>(R.id.button))

        // The recommendations are read back with 5001 as the third argument, and both selected
        // listings must be in them.
        idle { server("GET", "/recommend", 5001).let { "5 Willow Bend" in it && "48 Oak Hollow Drive" in it } }
    }

    @Test
    fun `an agent sees a customer's favorites`() {
        FromTheStart.send("POST", "/contacts/connect/100/5001", 5001, "")
        // The bookmark is made before the agent signs in, so the favorites screen finds it on its
        // first load.
        FromTheStart.send("POST", "/bookmarks?listingid=810002", 5001, null) // the customer keeps 48 Oak Hollow Drive
        FromTheStart.signIn("ana", "agent")
        val activity = openContacts()

        FromTheStart.tap("Demo User")
        idle { activity.shown<ContactDetailsFragment>()?.view?.let { "demo@users.invalid" in texts(it) } == true }
        FromTheStart.tap(activity.getString(R.string.favoritesTitle))

        idle { activity.shown<CustomerFavoritesFragment>()?.isResumed == true }
        scrollTo(activity, "48 Oak Hollow Drive")
    }

    @Test
    fun `an agent opens a customer's request to connect from its notification`() {
        FromTheStart.signIn("ana", "agent")

        // DashboardActivity is launched with the contact-request deep link as an extra, the path
        // that opens request 21 straight into its review sheet.
        val activity = FromTheStart.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name)
            .putExtra(DashboardActivity.EXTRA_DEEP_LINK, HarDeepLink.AbaContactRequest(21)))

        // the request is looked up, then its review sheet shows who asked
        val asks = activity.getString(R.string.APP__ACTIVITIES__REQUEST_REVIEW__TITLE, "Demo User")
        idle { activity.shown<RequestReviewBottomSheet>()?.view?.let { asks in texts(it) } == true }
    }

    @Test
    fun `a new contact with a malformed email is refused before anything is sent`() {
        FromTheStart.signIn("ana", "agent")
        val activity = openContacts()
        tapMenuItem(activity.shown<AgentTabsFragment>()!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar), R.id.addMenuItem)
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        FromTheStart.tap(activity.getString(R.string.agent_list_add_contact))
        idle { activity.shown<UpdateContactFragment>()?.isResumed == true }

        val form = activity.shown<UpdateContactFragment>()!!.requireView()
        FromTheStart.type(form.findViewById<EditText>(R.id.firstNameInput), "Bo")
        FromTheStart.type(form.findViewById<EditText>(R.id.lastNameInput), "Buyer")
        // First and last names are valid, so the address, lacking a dot after the at sign, is the
        // only thing the form can refuse.
        FromTheStart.type(form.findViewById<EditText>(R.id.emailInput), "bo@buyers")
        tapMenuItem(form.findViewById<MaterialToolbar>(R.id.toolbar), R.id.menu_save)

        // The toast shows the form refused the save; the server check after it shows no contact
        // was posted either.
        idle { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.toast_invalid_email) }
        assertFalse("Bo" in server("GET", "/contacts/100"))
    }

    /**
     * Each step waits for its fragment to resume, because the next tap looks for text within that
     * fragment's view.
     */
    private fun openContacts(): DashboardActivity {
        val activity = FromTheStart.launch()
        openAccountRow(activity, activity.getString(R.string.agentTabsFragmentName))
        idle { activity.shown<AgentTabsFragment>()?.isResumed == true }
        FromTheStart.tap(activity.getString(R.string.agent_tab_list))
        idle { activity.shown<AgentListFragment>()?.isResumed == true }
        return activity
    }
}
