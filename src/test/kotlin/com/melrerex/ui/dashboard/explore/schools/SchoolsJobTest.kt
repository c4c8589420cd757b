package com.melrerex.ui.dashboard.explore.schools

import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job 17: Explore > Schools shows the featured schools. */
@RunWith(ProcessStartRunner::class)
class SchoolsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun featuredSchoolsShown() {
        val activity = FromTheStart.launch()
        FromTheStart.openExplore(activity)
        FromTheStart.clickExploreItem(activity, R.string.explore_schools)
        FromTheStart.idle { "Wharton Elementary" in FromTheStart.texts(activity) }
    }
}
