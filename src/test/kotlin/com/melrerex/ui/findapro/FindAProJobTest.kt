package com.melrerex.ui.findapro

import android.view.View
import android.widget.EditText
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job 11: the find-a-pro link opens Find a Pro; an agent's name typed in the agents search lists that agent. */
@RunWith(ProcessStartRunner::class)
class FindAProJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun agentFoundByName() {
        val activity = FromTheStart.launch("har-internal://find_a_pro")
        FromTheStart.idle { activity.findViewById<View>(R.id.blogPostsSeeMore) != null }
        activity.findViewById<View>(R.id.blogPostsSeeMore).performClick()
        FromTheStart.idle { activity.findViewById<EditText>(R.id.addressText) != null }
        activity.findViewById<EditText>(R.id.addressText).setText("Reyes")
        FromTheStart.idle { FromTheStart.texts(activity).any { "Reyes" in it } }
    }
}
