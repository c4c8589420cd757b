package com.melrerex.ui.details.listing

import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.shown
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** An agent's view of another agent's listing: its MLS screen shows the agents' remarks and the driving directions. */
@RunWith(ProcessStartRunner::class)
class AgentRemarksJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `an agent reads the remarks and directions of an office listing`() {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        // the office's listings pool opens Carla's new build on its MLS screen
        DetailsSteps.openAccountRow(activity, activity.getString(R.string.listingsPoolName))
        DetailsSteps.tapRow(activity, "5 Willow Bend")
        FromTheStart.idle { activity.shown<ListingMlsFragment>()?.isResumed == true }

        FromTheStart.scrollTo(activity, "Builder's warranty transfers.")
        FromTheStart.scrollTo(activity, "From FM 1093, north on Katy Hockley Road")
    }
}
