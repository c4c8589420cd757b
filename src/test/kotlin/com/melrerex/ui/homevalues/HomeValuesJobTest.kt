package com.melrerex.ui.homevalues

import android.widget.EditText
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.explore.ExploreStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job 21: Explore > Home Values, an address typed in the search lists the homes there. */
@RunWith(ProcessStartRunner::class)
class HomeValuesJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ExploreStart.startStandIn()
        @AfterClass @JvmStatic fun stop() = ExploreStart.stopStandIn()
    }

    @Test
    fun addressSearchListsHomes() {
        val activity = ExploreStart.openExplore()
        ExploreStart.clickExploreItem(activity, R.string.explore_home_values)
        ExploreStart.waitFor(activity) { activity.findViewById<EditText>(R.id.queryEditText) != null }
        activity.findViewById<EditText>(R.id.queryEditText).setText("Maple")
        ExploreStart.waitFor(activity) { ExploreStart.texts(activity.window.decorView).any { it.startsWith("1200 Maple Street") } }
    }
}
