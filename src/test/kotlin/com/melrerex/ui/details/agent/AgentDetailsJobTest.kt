package com.melrerex.ui.details.agent

import android.content.Intent
import android.net.Uri
import com.melrerex.ProcessStartRunner
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Job 10: an agent's profile opens from a deep link at the launcher and shows the agent and the broker. */
@RunWith(ProcessStartRunner::class)
class AgentDetailsJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun deepLinkOpensTheAgentProfile() {
        val activity = FromTheStart.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.homes.example/houston/agent_AG100"))
            .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name))

        FromTheStart.idle { FromTheStart.shown(activity).any { it is AgentDetailsFragment && it.isResumed } }
        FromTheStart.idle { FromTheStart.texts(activity).containsAll(listOf("Ana Reyes", "Bayou City Realty")) }
    }
}
