package com.melrerex.ui.leads

import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.shown
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(ProcessStartRunner::class)
class LeadsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun anAgentOpensALeadFromTheLeadsList() {
        FromTheStart.signIn("ana", "agent", agent = true)
        val activity = FromTheStart.launch()

        FromTheStart.openMenuItem(activity, R.string.agentLeadsName)
        FromTheStart.clickText(activity, "Demo User (Unread)")

        FromTheStart.idle { activity.shown<LeadDetailsFragment>() != null && "Could I see it on Saturday morning?" in FromTheStart.texts(activity) }
        assertTrue("1200 Maple Street" in FromTheStart.texts(activity).joinToString())
    }
}
