package com.melrerex.ui.leads

import com.melrerex.androidapp.R
import com.melrerex.ui.AgentToolsJob
import org.junit.Assert.assertTrue
import org.junit.Test

class LeadsJobTest : AgentToolsJob() {

    @Test
    fun anAgentOpensALeadFromTheLeadsList() {
        signIn("ana", "agent", agent = true)
        start()

        openMenuItem(R.string.agentLeadsName)
        waitFor("the agent's leads") { viewWithText("Demo User (Unread)") != null }
        viewWithText("Demo User (Unread)")!!.let { (it.parent as android.view.View).performClick() }

        waitFor("the lead's details") { shown(LeadDetailsFragment::class.java) != null && "Could I see it on Saturday morning?" in texts() }
        assertTrue("1200 Maple Street" in texts().joinToString())
    }
}
