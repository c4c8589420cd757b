package com.melrerex.ui.dashboard.search.quick_search

import com.melrerex.ProcessStartRunner
import com.melrerex.ui.dashboard.search.SearchListFragment
import com.melrerex.ui.dashboard.search.SearchTabStart
import com.melrerex.ui.dashboard.search.SearchTabStart.idle
import com.melrerex.ui.dashboard.search.SearchTabStart.launch
import com.melrerex.ui.dashboard.search.SearchTabStart.shown
import com.melrerex.ui.dashboard.search.SearchTabStart.texts
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job: quick search by zip code from the Search tab. */
@RunWith(ProcessStartRunner::class)
class QuickSearchJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = SearchTabStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = SearchTabStart.stopApiStandIn()
    }

    @After fun end() = SearchTabStart.finish()

    @Test
    fun zipCodeQueryShowsThatZipsListings() {
        val activity = launch()
        SearchTabStart.quickSearch(activity, "77008")

        // Back on the Search tab, the list holds the zip's one listing.
        idle { activity.shown<SearchListFragment>()?.view?.texts()?.contains("48 Oak Hollow Drive") == true }
        assertFalse(activity.shown<SearchListFragment>()!!.requireView().texts().contains("1200 Maple Street"))
    }
}
