package com.melrerex.ui.dashboard.explore.neighborhoods

import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job 20: Explore > Neighborhoods shows the recommended neighborhoods. */
@RunWith(ProcessStartRunner::class)
class NeighborhoodsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun recommendedNeighborhoodsShown() {
        val activity = FromTheStart.launch()
        FromTheStart.openExplore(activity)
        FromTheStart.clickExploreItem(activity, R.string.explore_neighborhoods)
        FromTheStart.idle { "Montrose" in FromTheStart.texts(activity) }
    }
}
