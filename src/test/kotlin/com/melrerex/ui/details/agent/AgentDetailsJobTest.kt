/*
 * Opens an agent's profile from a web link aimed at DashboardActivity, then checks what it shows
 * and where its rows lead: the photo viewer, the team and the sell-your-home form. openAna
 * launches that link and waits, through idle, for AgentDetailsFragment to be resumed. row then
 * finds an item in that fragment's DetailsAdapter, scrolls to it and returns its bound view for a
 * tap. One test converts a review container directly and needs no UI.
 */
package com.melrerex.ui.details.agent

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.melrerex.API.models.AgentDetailsContainer
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.dashboard.explore.sell_your_home.SellYourHomeFragment
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.details.team.TeamDetailsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** Job 10: an agent's profile opens from a deep link at the launcher and shows the agent and the broker. */
@RunWith(ProcessStartRunner::class)
class AgentDetailsJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun deepLinkOpensTheAgentProfile() {
        // setClassName sends the VIEW intent straight to DashboardActivity, so the link is handled
        // by that activity without any intent resolution.
        val activity = FromTheStart.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.homes.example/houston/agent_AG100"))
            .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name))

        // The profile must be resumed first. The next condition holds only once both the agent's
        // and the broker's names appear among the activity's texts.
        FromTheStart.idle { FromTheStart.shown(activity).any { it is AgentDetailsFragment && it.isResumed } }
        FromTheStart.idle { FromTheStart.texts(activity).containsAll(listOf("Ana Reyes", "Bayou City Realty")) }

        // the header's photo opens the agent's photo under a toolbar that names the agent
        // the header's row may be bound again as the profile loads: the photo that shows is the one tapped
        fun photo() = activity.shown<AgentDetailsFragment>()!!.requireView().findViewById<View>(R.id.agentPhoto)
        // The photo view is looked up again on each check, because a rebound row may replace it.
        // Until the view is shown with a non-zero width and height, a tap would land on nothing.
        FromTheStart.idle { photo()?.let { it.isShown && it.width > 0 && it.height > 0 } == true }
        FromTheStart.tap(photo())
        FromTheStart.idle { activity.shown<AgentPhotoFragment>()?.isResumed == true }
        // The agent's name is read from the photo screen's toolbar title, not from the screen's
        // texts.
        assertEquals("Ana Reyes", activity.shown<AgentPhotoFragment>()!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar).title)
    }

    @Test
    fun theAgentsTeamRowOpensTheTeam() {
        val activity = openAna()
        FromTheStart.tap(row(activity) { it is DetailItems.Team })

        FromTheStart.idle { activity.shown<TeamDetailsFragment>()?.isResumed == true }
        // The Team row hands its team id to TeamDetailsFragment in the TEAM_ID argument, and the
        // test compares that argument with 41.
        assertEquals(41, activity.shown<TeamDetailsFragment>()!!.requireArguments().getInt("TEAM_ID"))
    }

    @Test
    fun thePlatinumAgentsSellYourHomeCardOpensTheSellForm() {
        val activity = openAna()
        // The tap goes to the card's action button rather than the whole row. The form receives
        // the link's agent key, AG100, as AGENT_KEY.
        FromTheStart.tap(row(activity) { it is DetailItems.AgentSellYourHome }.findViewById<View>(R.id.card_action_button))

        FromTheStart.idle { activity.shown<SellYourHomeFragment>()?.isResumed == true }
        assertEquals("AG100", activity.shown<SellYourHomeFragment>()!!.requireArguments().getString("AGENT_KEY"))
    }

    @Test
    fun aReviewKeepsTheDayItWasWritten() {
        // the profile's reviews row shows this day; a review without one still shows
        fun review(date: String?) = AgentDetailsContainer.AgentReviewContainer(date, "5", "HAR", "Great", "Found us a home").toAgentReview()
        // toAgentReview keeps only the day of the timestamp and drops the time of day. A review
        // whose date is null converts without error and gets a null date.
        assertEquals(LocalDate.of(2026, 11, 12), review("2026-11-12 10:15:00").date)
        assertEquals(null, review(null).date)
    }

    /** Ana's profile, from its link at the launcher. */
    private fun openAna(): DashboardActivity {
        val activity = FromTheStart.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.homes.example/houston/agent_AG100"))
            .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name))
        FromTheStart.idle { activity.shown<AgentDetailsFragment>()?.isResumed == true }
        return activity
    }

    /** The profile's row holding the first item that [matches], scrolled into view. */
    private fun row(activity: DashboardActivity, matches: (DetailItems) -> Boolean): View {
        val list = activity.shown<AgentDetailsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as DetailsAdapter
        // The adapter's list can fill after the fragment resumes, so the item is awaited first.
        // That way indexOfFirst below does not return -1.
        FromTheStart.idle { adapter.currentList.any(matches) }
        val position = adapter.currentList.indexOfFirst(matches)
        // scrollToPosition only asks for the row. findViewHolderForAdapterPosition stays null
        // until layout has bound it, hence the second wait before the non-null assertion.
        list.scrollToPosition(position)
        FromTheStart.idle { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
