package com.melrerex.ui.dashboard.search

import androidx.viewpager2.widget.ViewPager2
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.search.SearchTabStart.idle
import com.melrerex.ui.dashboard.search.SearchTabStart.launch
import com.melrerex.ui.dashboard.search.SearchTabStart.shown
import com.melrerex.ui.dashboard.search.SearchTabStart.texts
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job: search listings from the Search tab (a map-search link) and see them in the list. */
@RunWith(ProcessStartRunner::class)
class SearchJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = SearchTabStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = SearchTabStart.stopApiStandIn()
    }

    @After fun end() = SearchTabStart.finish()

    @Test
    fun searchLinkShowsTheAreasListingsInTheList() {
        val activity = launch("zip_code=77006")
        // launch() opened the list page with the overflow's map button.
        idle { activity.shown<SearchListFragment>()?.view?.texts()?.contains("1200 Maple Street") == true }

        assertEquals(1, activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        // Zip 77006 holds one listing for sale and one sold: the search for sale shows the first only.
        assertFalse(activity.shown<SearchListFragment>()!!.requireView().texts().contains("64 Birch Road"))
    }
}
