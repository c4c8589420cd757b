package com.melrerex.ui.findapro

import android.view.View
import android.widget.EditText
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.explore.ExploreStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job 11: the find-a-pro link opens Find a Pro; an agent's name typed in the agents search lists that agent. */
@RunWith(ProcessStartRunner::class)
class FindAProJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ExploreStart.startStandIn()
        @AfterClass @JvmStatic fun stop() = ExploreStart.stopStandIn()
    }

    @Test
    fun agentFoundByName() {
        val activity = ExploreStart.launch("har-internal://find_a_pro")
        ExploreStart.waitFor(activity) { activity.findViewById<View>(R.id.blogPostsSeeMore) != null }
        activity.findViewById<View>(R.id.blogPostsSeeMore).performClick()
        ExploreStart.waitFor(activity) { activity.findViewById<EditText>(R.id.addressText) != null }
        activity.findViewById<EditText>(R.id.addressText).setText("Reyes")
        ExploreStart.waitFor(activity) { ExploreStart.texts(activity.window.decorView).any { "Reyes" in it } }
    }
}
