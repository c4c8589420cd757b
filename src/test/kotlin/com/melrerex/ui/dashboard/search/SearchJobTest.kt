package com.melrerex.ui.dashboard.search

import androidx.viewpager2.widget.ViewPager2
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.shown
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
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }


    @Test
    fun searchLinkShowsTheAreasListingsInTheList() {
        val activity = FromTheStart.launch("https://www.homes.example/mapsearch/11/-95.9/29.5/-95.3/29.9?zip_code=77006")
        activity.overflow(R.string.search_menu_map)
        FromTheStart.idle { activity.shown<SearchListFragment>()?.view?.let(FromTheStart::texts)?.contains("1200 Maple Street") == true }

        assertEquals(1, activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        // Zip 77006 holds one listing for sale and one sold: the search for sale shows the first only.
        assertFalse(FromTheStart.texts(activity.shown<SearchListFragment>()!!.requireView()).contains("64 Birch Road"))
    }

    @Test
    fun siteSearchLinkKeepsItsZipAndLease() {
        // the site's parameter names, as its own links carry them
        val activity = FromTheStart.launch("https://www.homes.example/search/dosearch?zip=77449&searchfor=Lease")
        activity.overflow(R.string.search_menu_map)
        FromTheStart.idle { activity.shown<SearchListFragment>()?.view?.let(FromTheStart::texts)?.contains("301 Elm Street") == true }
    }
}
