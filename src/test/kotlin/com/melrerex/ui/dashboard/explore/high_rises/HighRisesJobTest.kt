package com.melrerex.ui.dashboard.explore.high_rises

import android.widget.EditText
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.explore.ExploreStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job 19: Explore > High Rises, a city picked from the suggestions lists its buildings. */
@RunWith(ProcessStartRunner::class)
class HighRisesJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ExploreStart.startStandIn()
        @AfterClass @JvmStatic fun stop() = ExploreStart.stopStandIn()
    }

    @Test
    fun cityListsItsHighRises() {
        val activity = ExploreStart.openExplore()
        ExploreStart.clickExploreItem(activity, R.string.explore_high_rises)
        ExploreStart.waitFor(activity) { activity.findViewById<EditText>(R.id.queryEditText) != null }
        activity.findViewById<EditText>(R.id.queryEditText).setText("Hous")
        ExploreStart.clickText(activity, "Houston")
        ExploreStart.waitForText(activity, "River Oaks Place")
    }
}
