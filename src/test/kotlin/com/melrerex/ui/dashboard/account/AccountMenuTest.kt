package com.melrerex.ui.dashboard.account

import android.widget.CheckBox
import com.melrerex.FromLauncher
import com.melrerex.FromLauncher.click
import com.melrerex.FromLauncher.selectTab
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardTab
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(ProcessStartRunner::class)
class AccountMenuTest {

    companion object {
        @BeforeClass @JvmStatic fun startStandIn() { FromLauncher.startStandIn() }
        @AfterClass @JvmStatic fun stopStandIn() = FromLauncher.stopStandIn()
    }

    @Test
    fun helpAndFeedbackTurnsOnShakeToReport() {
        val activity = FromLauncher.launch()
        activity.selectTab(DashboardTab.ACCOUNT)
        activity.click(activity.getString(R.string.helpAndFeedbackName))

        activity.findViewById<CheckBox>(R.id.checkBox).performClick()

        assertTrue(activity.findViewById<CheckBox>(R.id.checkBox).isChecked)
    }
}
