package com.melrerex.ui.dashboard.search.quick_search

import com.melrerex.ProcessStartRunner
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.dashboard.search.SearchListFragment
import com.melrerex.ui.dashboard.search.quickSearch
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job: quick search by zip code from the Search tab. */
@RunWith(ProcessStartRunner::class)
class QuickSearchJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }


    @Test
    fun zipCodeQueryShowsThatZipsListings() {
        val activity = FromTheStart.launch()
        FromTheStart.openSearchList(activity)
        activity.quickSearch("77008")

        // Back on the Search tab, the list holds the zip's one listing.
        FromTheStart.idle { activity.shown<SearchListFragment>()?.view?.let(FromTheStart::texts)?.contains("48 Oak Hollow Drive") == true }
        assertFalse(FromTheStart.texts(activity.shown<SearchListFragment>()!!.requireView()).contains("1200 Maple Street"))
    }
}
