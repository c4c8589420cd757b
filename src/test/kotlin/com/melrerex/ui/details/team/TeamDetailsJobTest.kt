/*
 * Drives the team details screen inside the app process, starting from the Find a Pro link,
 * against the API server that the class hooks start and stop. Each UI test calls openTeam to reach
 * a resumed TeamDetailsFragment. It then reads the screen through rendered text or through
 * teamItems, which returns the DetailsAdapter's current item list, so sections are checked by type
 * rather than by what is drawn. A row is reached by scrolling the RecyclerView to its adapter
 * position and waiting for its view holder before tapping, since a row off screen has no view to
 * tap. The last test needs no screen: it parses a team from JSON.
 */
package com.melrerex.ui.details.team

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.melrerex.API.models.TeamDetailsContainer
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.details.AgentRecommendationsFragment
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.details.adapter.DetailsButton
import com.melrerex.ui.details.adapter.ListingType2
import com.melrerex.ui.details.broker.BrokerDetailsFragment
import com.melrerex.ui.details.listing.DetailsSteps
import com.melrerex.ui.details.listing.ListingDetailsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** A team's page, opened from Find a Pro's agents tab at the launcher: its agents' listings and their recommendations. */
@RunWith(ProcessStartRunner::class)
class TeamDetailsJobTest {

    /**
     * The server starts once before the first test and stops after the last, with no reset between
     * tests, so every test here sees the same data.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `the team's page lists its agents' listings and the ones they show`() {
        val activity = openTeam()
        // Carla's listing for lease, among the team's; none of Ben's (he is on no team)
        FromTheStart.scrollTo(activity, "77 Cedar Court")
        // Reading the adapter's list rather than rendered text checks every section, including
        // rows the RecyclerView has not bound to a view.
        val sections = teamItems(activity).filterIsInstance<DetailItems.Listings>()
        assertTrue(sections.flatMap { it.listings }.none { it.address == "2300 Travis Street #1204" })
        // single fails unless there is exactly one Showings section, and comparing the whole
        // address list fails on any extra or missing listing.
        assertEquals(listOf("48 Oak Hollow Drive"), sections.single { it.type == ListingType2.Showings }.listings.map { it.address })
        // a listing's card opens the listing
        DetailsSteps.tapRow(activity, "48 Oak Hollow Drive")
        // The MLS_NUM argument shows that the tap opened that particular listing, not just some
        // listing screen.
        FromTheStart.idle { activity.shown<ListingDetailsFragment>()?.let { it.isResumed && it.requireArguments().getString("MLS_NUM") == "810002" } == true }
    }

    @Test
    fun `the team's page shows its agents' recommendations and opens all of them`() {
        val activity = openTeam()
        FromTheStart.scrollTo(activity, "Ana found us a home in the Heights")
        // the page shows the newest two; its button opens all three, Carla's too
        val list = activity.shown<TeamDetailsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // This is a local function so that each wait reads the current list again; indexOfFirst
        // gives -1 until the button item has arrived.
        fun position() = teamItems(activity).indexOfFirst { (it as? DetailItems.Button)?.button is DetailsButton.AllTeamRecommendationsButton }
        // the button comes with the recommendations' section, which may still be loading
        FromTheStart.idle { position() >= 0 }
        val position = position()
        // scrollToPosition only requests the scroll, and the view holder exists only after the
        // next layout, so the test waits for it before tapping.
        list.scrollToPosition(position)
        FromTheStart.idle { list.findViewHolderForAdapterPosition(position) != null }
        FromTheStart.tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
        FromTheStart.idle { activity.shown<AgentRecommendationsFragment>()?.isResumed == true }
        // This text lies in the full list and not on the team page's newest two, so finding it
        // shows that the full list opened.
        FromTheStart.scrollTo(activity, "Carla leased us a townhouse")
    }

    @Test
    fun `the team's broker row opens the broker`() {
        val activity = openTeam()
        val list = activity.shown<TeamDetailsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for the broker item, because the team's sections can arrive after the screen has
        // resumed.
        FromTheStart.idle { teamItems(activity).any { it is DetailItems.TeamBroker } }
        val position = teamItems(activity).indexOfFirst { it is DetailItems.TeamBroker }
        list.scrollToPosition(position)
        FromTheStart.idle { list.findViewHolderForAdapterPosition(position) != null }
        FromTheStart.tap(list.findViewHolderForAdapterPosition(position)!!.itemView)

        FromTheStart.idle { activity.shown<BrokerDetailsFragment>()?.isResumed == true }
        // BROKER_KEY is the argument the broker screen was opened with, so this checks which
        // broker the row led to.
        assertEquals("BR1", activity.shown<BrokerDetailsFragment>()!!.requireArguments().getString("BROKER_KEY"))
        // the broker's page counts its agents' listings: Ana's and Carla's three for sale, two for lease
        fun brokerItems() = (activity.shown<BrokerDetailsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as DetailsAdapter).currentList
        FromTheStart.idle { brokerItems().any { it is DetailItems.Listings } }
        // associate keys each section by its type and keeps the last one if a type repeats;
        // comparing the whole map fails on any extra type or wrong count.
        val counts = brokerItems().filterIsInstance<DetailItems.Listings>().associate { it.type to it.count }
        assertEquals(mapOf(ListingType2.Sale to 3, ListingType2.Lease to 2), counts)
    }

    @Test
    fun `a team whose leader is not among its members still reads as a team`() {
        // The leader's member number 9 matches no member, whose only number is 5.
        val json = """{"id": 7, "name": "Solo Team", "team_leader": "9", "members": [{"member_number": "5", "agentkey": "AG5"}]}"""
        // Gson fills the container from the JSON keys, and toTeamDetails then builds the team from
        // that container.
        val team = Gson().fromJson(json, TeamDetailsContainer::class.java).toTeamDetails()
        // An unmatched leader gives a null teamLeader rather than an error, while the only member
        // still becomes the team's one agent.
        assertEquals(null, team.teamLeader)
        assertEquals(listOf("AG5"), team.agents.map { it.agentKey })
    }

    /** Find a Pro from its link, then the team its agents tab lists. */
    private fun openTeam(): DashboardActivity {
        val activity = FromTheStart.launch("har-internal://find_a_pro")
        FromTheStart.idle { activity.findViewById<TabLayout>(R.id.tabLayout) != null }
        // getTabAt(0) is the agents tab, and the !! fails the test at once if the tab is missing.
        FromTheStart.tap(activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.view)
        FromTheStart.tap("Reyes Home Team")
        FromTheStart.idle { activity.shown<TeamDetailsFragment>()?.isResumed == true }
        return activity
    }

    /**
     * The cast reads currentList from the team screen's adapter; the !! throws if no
     * TeamDetailsFragment is shown.
     */
    private fun teamItems(activity: DashboardActivity) =
        (activity.shown<TeamDetailsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as DetailsAdapter).currentList
}
