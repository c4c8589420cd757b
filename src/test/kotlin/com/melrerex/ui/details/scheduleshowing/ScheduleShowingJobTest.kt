package com.melrerex.ui.details.scheduleshowing

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.details.ContactAgentBottomSheetFragment
import com.melrerex.ui.details.EmailDetailsFragment
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.details.listing.GeneralFragment
import com.melrerex.ui.details.team.TeamDetailsFragment
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * Job 9: from a listing opened at the launcher, the listing agent's card opens the contact sheet,
 * its "schedule a showing" opens the form, and the request sent from it reaches the agent's leads; so
 * does an email to the agent from the sheet's email form.
 */
@RunWith(ProcessStartRunner::class)
class ScheduleShowingJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    private inline fun <reified T> DashboardActivity.find(): T? = FromTheStart.shown(this).filterIsInstance<T>().firstOrNull()

    @Test
    fun agentCardSendsAShowingRequest() {
        val activity = openContactSheet()
        // the sheet offers the showing for a listing that takes showings
        FromTheStart.tap("Schedule a showing")
        FromTheStart.idle { activity.find<ScheduleShowingFragment>()?.isResumed == true }

        // The first day and time offered in the date sheet.
        val form = activity.find<ScheduleShowingFragment>()!!.requireView()
        FromTheStart.tap(activity.getString(R.string.choose_date))
        FromTheStart.idle { activity.find<ScheduleShowingDialog>()?.isResumed == true }
        val sheet = activity.find<ScheduleShowingDialog>()!!.requireView()
        for (id in listOf(R.id.primaryList, R.id.timeRecyclerView)) {
            val rows = sheet.findViewById<RecyclerView>(id)
            FromTheStart.idle { rows.childCount > 0 }
            FromTheStart.tap(rows.getChildAt(0))
            FromTheStart.idle()
        }
        FromTheStart.tap(activity.getString(R.string.apply))
        FromTheStart.idle { form.findViewById<View>(R.id.dateTime1Button).visibility == View.VISIBLE }

        // The phone is the user's to correct: typed into its field.
        FromTheStart.type(form.findViewById<TextView>(R.id.etPhone), "7135550142")

        FromTheStart.tap(form.findViewById<View>(R.id.scheduleShowingSubmitBtn))
        // The agent's leads already hold an email about this listing: wait for the showing itself.
        fun showings() = JSONObject(FromTheStart.server("GET", "/leads/100")).getJSONArray("showing")
        FromTheStart.idle { showings().length() > 0 }
        assertEquals("810001", showings().getJSONObject(0).getString("mlsnum"))
        assertTrue(showings().getJSONObject(0).toString().contains("7135550142"))
    }

    @Test
    fun agentCardSendsAnEmailToTheAgent() {
        val activity = openContactSheet()
        // the sheet names the agent's team
        val sheet = activity.find<ContactAgentBottomSheetFragment>()!!.requireView()
        assertTrue(FromTheStart.texts(sheet).toString(), "Reyes Home Team" in FromTheStart.texts(sheet))
        FromTheStart.tap(sheet.findViewById<View>(R.id.emailButton))
        FromTheStart.idle { activity.find<EmailDetailsFragment>()?.isResumed == true }

        // the form comes filled with the user's name and email; the message goes in its last field
        val form = activity.find<EmailDetailsFragment>()!!.requireView()
        FromTheStart.type(form.findViewById<EditText>(R.id.emailInput), "Is the yard fenced?")
        FromTheStart.tap("More options")
        FromTheStart.tap("Action send")

        FromTheStart.idle { "Is the yard fenced?" in FromTheStart.server("GET", "/leads/100") }
    }

    @Test
    fun agentCardOpensTheAgentsTeam() {
        val activity = openContactSheet()
        FromTheStart.tap(activity.find<ContactAgentBottomSheetFragment>()!!.requireView().findViewById<View>(R.id.progressView))
        FromTheStart.idle { activity.find<TeamDetailsFragment>()?.isResumed == true }
        // the team's page: its name and leader, then its other member further down
        FromTheStart.idle { "Reyes Home Team" in FromTheStart.texts(activity.find<TeamDetailsFragment>()!!.requireView()) }
        FromTheStart.scrollTo(activity, "Ana Reyes")
        FromTheStart.scrollTo(activity, "Carla Nguyen")
    }

    /** The user signs in, a listing opens from the launcher, and its agent's card opens the contact sheet. */
    private fun openContactSheet(): DashboardActivity {
        FromTheStart.signIn()
        val activity = FromTheStart.launch(Intent(Intent.ACTION_VIEW, Uri.parse("har://details/810001"))
            .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name))
        FromTheStart.idle { FromTheStart.texts(activity).contains("Ana Reyes") }

        val list = activity.find<GeneralFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .first { it is DetailsAdapter.AgentViewHolder }.itemView.let { FromTheStart.tap(it) }
        FromTheStart.idle { activity.find<ContactAgentBottomSheetFragment>()?.isResumed == true }
        return activity
    }
}
