package com.melrerex.ui.liveevents.list

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.liveevents.details.LiveEventDetailsFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** Job 36 from the program's start: the account tab's agent tools, "Live events", the list, an event's details, joining it. */
@RunWith(ProcessStartRunner::class)
class LiveEventsFragmentTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `an agent opens the live events list from the account tab and an event's details`() {
        val activity = openEventDetails()
        assertTrue(FromTheStart.texts(activity).toString(), "Open house at 1200 Maple Street" in FromTheStart.texts(activity))
    }

    @Test
    fun `joining an event that starts in three days tells the agent when it opens`() {
        val activity = openEventDetails()
        val details = FromTheStart.shown(activity).filterIsInstance<LiveEventDetailsFragment>().last()
        details.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        FromTheStart.idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, message.startsWith("Live event too early to join message"))
    }

    /** Agent ana signs in; the launcher, the account tab's "Live events", the list, then the first event's details. */
    private fun openEventDetails(): DashboardActivity {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        FromTheStart.selectTab(activity, R.id.homeButton)
        FromTheStart.idle { scrolledTo(activity, activity.getString(R.string.liveEventsMenuTitle)) }
        FromTheStart.clickText(activity, activity.getString(R.string.liveEventsMenuTitle))

        FromTheStart.idle { "Open house at 1200 Maple Street" in FromTheStart.texts(activity) }
        FromTheStart.clickText(activity, "Open house at 1200 Maple Street")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is LiveEventDetailsFragment && it.isResumed } }
        FromTheStart.idle { "Open house at 1200 Maple Street" in FromTheStart.texts(activity) }
        return activity
    }

    /** Scrolls the account menu down a step at a time until a row shows the text. */
    private fun scrolledTo(activity: DashboardActivity, text: String): Boolean {
        if (text in FromTheStart.texts(activity)) return true
        FromTheStart.shown(activity).filter { it.isVisible }.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }
            .filter { it.isShown }.forEach { it.scrollBy(0, it.height / 2) }
        return false
    }
}
