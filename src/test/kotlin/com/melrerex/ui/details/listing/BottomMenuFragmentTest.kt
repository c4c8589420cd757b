package com.melrerex.ui.details.listing

import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The listing's bottom menu shows the items it is given: the more menu of a listing with one of them (its flood map) holds a one-item list. */
@RunWith(ProcessStartRunner::class)
class BottomMenuFragmentTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `a menu of one item shows it`() {
        val activity = FromTheStart.launch()
        BottomMenuFragment.newInstance(R.string.more_options, listOf(BottomMenuAdapterItem.Button(null, null, "FEMA Flood Map")))
            .show(activity.supportFragmentManager, "menu")

        FromTheStart.idle { activity.supportFragmentManager.findFragmentByTag("menu")?.view?.let { "FEMA Flood Map" in FromTheStart.texts(it) } == true }
    }
}
