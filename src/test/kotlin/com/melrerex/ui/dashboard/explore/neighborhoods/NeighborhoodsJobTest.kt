package com.melrerex.ui.dashboard.explore.neighborhoods

import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.explore.ExploreStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job 20: Explore > Neighborhoods shows the recommended neighborhoods. */
@RunWith(ProcessStartRunner::class)
class NeighborhoodsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ExploreStart.startStandIn()
        @AfterClass @JvmStatic fun stop() = ExploreStart.stopStandIn()
    }

    @Test
    fun recommendedNeighborhoodsShown() {
        val activity = ExploreStart.openExplore()
        ExploreStart.clickExploreItem(activity, R.string.explore_neighborhoods)
        ExploreStart.waitForText(activity, "Montrose")
    }
}
