package com.melrerex.ui.details.listing

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.details.agent.AgentDetailsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 7: a listing opens from a deep link at the launcher and shows its sections (its agent's card, its broker's row). */
@RunWith(ProcessStartRunner::class)
class ListingDetailsJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun deepLinkOpensTheListingSections() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("har://details/81001"))
            .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name)
        val activity = FromTheStart.launch(link)

        FromTheStart.idle { FromTheStart.texts(activity).containsAll(listOf("Ana Reyes", "Bayou City Realty")) }
    }

    /** The listing's rows open their screens in the tab: its agent, a similar listing; its footer shares it. */
    @Test
    fun rowsOpenTheAgentASimilarListingAndTheShareChooser() {
        val activity = FromTheStart.launch("har://details/81003")
        idle { "Ben Okafor" in FromTheStart.texts(activity) }

        row(activity) { it is DetailItems.Agent }.performClick()
        idle { activity.shown<AgentDetailsFragment>()?.isResumed == true }
        assertEquals("AG200", activity.shown<AgentDetailsFragment>()!!.requireArguments().getString("AGENT_KEY"))
        back(activity)

        row(activity) { it is DetailItems.LoadingPlaceholder }
        val similar = row(activity) { it is DetailItems.Listings }
        idle { FromTheStart.viewWithText(similar, "1200 Maple Street") != null }
        FromTheStart.clickText(activity, "1200 Maple Street")
        idle { activity.shown<ListingDetailsFragment>()?.let { it.isResumed && it.requireArguments().getString("MLS_NUM") == "81001" } == true }
        back(activity)

        row(activity) { it is DetailItems.ListingFooter }.findViewById<View>(R.id.primaryButton).performClick()
        val started = mutableListOf<Intent>()
        idle {
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started.add(it) }
            started.any { it.action == Intent.ACTION_CHOOSER }
        }
        val link = started.first { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertTrue(link, link!!.isNotBlank())
    }

    /** The shown details' row holding the first item that [matches], scrolled into view. */
    private fun row(activity: DashboardActivity, matches: (DetailItems) -> Boolean): View {
        idle { activity.shown<GeneralFragment>()?.isResumed == true }
        val list = activity.shown<GeneralFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as DetailsAdapter
        idle { adapter.currentList.any(matches) }
        val position = adapter.currentList.indexOfFirst(matches)
        list.scrollToPosition(position)
        idle { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun back(activity: DashboardActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        idle { activity.shown<GeneralFragment>()?.isResumed == true }
    }
}
