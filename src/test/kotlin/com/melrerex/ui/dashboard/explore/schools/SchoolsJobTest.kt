package com.melrerex.ui.dashboard.explore.schools

import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.explore.ExploreStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job 17: Explore > Schools shows the featured schools. */
@RunWith(ProcessStartRunner::class)
class SchoolsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ExploreStart.startStandIn()
        @AfterClass @JvmStatic fun stop() = ExploreStart.stopStandIn()
    }

    @Test
    fun featuredSchoolsShown() {
        val activity = ExploreStart.openExplore()
        ExploreStart.clickExploreItem(activity, R.string.explore_schools)
        ExploreStart.waitForText(activity, "Wharton Elementary")
    }
}
