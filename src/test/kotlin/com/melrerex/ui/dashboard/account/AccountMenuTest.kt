package com.melrerex.ui.dashboard.account

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.helpandfeedback.HelpAndFeedbackFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(ProcessStartRunner::class)
class AccountMenuTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `the help and feedback row opens help and feedback`() {
        val activity = FromTheStart.launch()
        FromTheStart.selectTab(activity, R.id.homeButton)
        // the support rows are at the end of the list
        FromTheStart.idle { FromTheStart.shown(activity).any { it is AccountFragment && it.view != null } }
        val list = FromTheStart.shown(activity).first { it is AccountFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        FromTheStart.idle { (list.adapter?.itemCount ?: 0) > 0 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        FromTheStart.idle { "Help and feedback" in FromTheStart.texts(activity) }

        FromTheStart.clickText(activity, "Help and feedback")

        FromTheStart.idle { FromTheStart.shown(activity).any { it is HelpAndFeedbackFragment && it.isResumed } }
    }
}
