/*
 * Follows the showings screens from sign-in: the Showings list item's upcoming tab and a showing's
 * details, joining a showing that is days away, the Past and My listings tabs, and the Agent
 * showings row. openShowing does the shared navigation and checks that the upcoming row shows the
 * confirmed label before it opens the details. Each step waits with FromTheStart.idle for the text
 * or fragment that the next step needs.
 */
package com.melrerex.ui.liveevents.showings_list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.details.DetailsListingsFragment
import com.melrerex.ui.liveevents.showings_details.LiveShowingDetailsFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** Job 36 (showings) from the program's start: the agent's "Showings list" in the Account tab, a showing's details, joining it. */
@RunWith(ProcessStartRunner::class)
class LiveShowingsJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `an agent opens the upcoming showings and a showing's details`() {
        val activity = openShowing()
        // below the header card, the showing's row: its name and its time
        val rows = activity.shown<LiveShowingDetailsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Row 0 is the header card, so the wait needs more than one item before it scrolls row 1
        // into view to bind it.
        FromTheStart.idle { (rows.adapter?.itemCount ?: 0) > 1 }
        rows.scrollToPosition(1)
        // Both the showing's name and its time range must be among the list's texts.
        FromTheStart.idle { "Showing of 48 Oak Hollow Drive" in FromTheStart.texts(rows) && "10:00 AM to 10:30 AM" in FromTheStart.texts(rows) }
    }

    @Test
    fun `joining a showing two days ahead tells the agent when it opens`() {
        val activity = openShowing()
        val header = activity.shown<LiveShowingDetailsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        FromTheStart.idle { header.findViewHolderForAdapterPosition(0) != null }
        // Joining is done by tapping the photo in the header row at position 0, not the whole row.
        FromTheStart.tap(header.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.photo))
        FromTheStart.idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        // Only the start of the message is compared, so whatever follows the fixed text does not
        // affect the result.
        assertTrue(message, message.startsWith("Live showing join time"))
    }

    @Test
    fun `an agent's My listings tab lists the showings of their listings`() {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        FromTheStart.openAccountItem(activity, activity.getString(R.string.ShowingsListMenuTitle))
        FromTheStart.idle { activity.shown<ShowingsListFragment>()?.view != null }
        // ana has no past showings: the Past tab says so
        FromTheStart.tap(activity.getString(ShowingsTab.PAST.label))
        FromTheStart.idle { activity.getString(R.string.no_data_available) in FromTheStart.texts(activity) }
        FromTheStart.tap(activity.getString(ShowingsTab.MY_LISTINGS.label))

        // The pager can hold several ShowingsListItemsFragment instances, so the My listings one
        // is found by its TAB_TYPE argument. Its view is null until it is created, and the wait
        // treats null as not yet.
        fun myListings() = FromTheStart.shown(activity).filterIsInstance<ShowingsListItemsFragment>()
            .firstOrNull { it.requireArguments().getSerializable("TAB_TYPE") == ShowingsTab.MY_LISTINGS }?.view
        // the showing of ana's 48 Oak Hollow Drive: its agent and its time
        FromTheStart.idle { myListings()?.let { FromTheStart.texts(it).containsAll(listOf("Ana Reyes", "10:00 AM to 10:30 AM")) } == true }
    }

    @Test
    fun `an agent's Agent showings row lists the listings they show`() {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        FromTheStart.openAccountItem(activity, activity.getString(R.string.agentShowingsName))
        FromTheStart.idle { activity.shown<DetailsListingsFragment>()?.isResumed == true }
        // the list page of the listing ana shows, 48 Oak Hollow Drive
        FromTheStart.idle { FromTheStart.texts(activity.shown<DetailsListingsFragment>()!!.requireView()).any { "48 Oak Hollow Drive" in it } }
    }

    /** Agent ana signs in; the launcher, the Account tab's "Showings list", its upcoming tab, then the showing's details. */
    private fun openShowing(): DashboardActivity {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        FromTheStart.openAccountItem(activity, activity.getString(R.string.ShowingsListMenuTitle))

        FromTheStart.idle { "Showing of 48 Oak Hollow Drive" in FromTheStart.texts(activity) }
        // Before opening the showing, the upcoming row must also show the showingConfirmed text.
        assertTrue(FromTheStart.texts(activity).toString(), activity.getString(R.string.showingConfirmed) in FromTheStart.texts(activity))
        FromTheStart.tap("Showing of 48 Oak Hollow Drive")
        FromTheStart.idle { activity.shown<LiveShowingDetailsFragment>()?.isResumed == true }
        return activity
    }
}
