package com.melrerex.ui.dashboard.search

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.listings.ListingsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

        // the bar's Sort by offers the orders in words, not the API's values
        val list = activity.shown<SearchListFragment>()!!.requireView()
        FromTheStart.tap(list.findViewById<View>(R.id.sortByButton))
        FromTheStart.idle { FromTheStart.labelled("Listing Price: Lowest First") != null }
        assertNull(FromTheStart.labelled("listprice asc"))
        FromTheStart.tap("Listing Date: Newest First")
        FromTheStart.idle { "1200 Maple Street" in FromTheStart.texts(list) }
        // the bar's Select starts the list's selection mode: a tap on a card selects it
        FromTheStart.tap(list.findViewById<View>(R.id.selectButton))
        FromTheStart.tap("1200 Maple Street")
        FromTheStart.idle { activity.shown<ListingsFragment>()!!.viewModel.selectedListings.value?.size == 1 }
    }

    @Test
    fun siteSearchLinkKeepsItsZipAndLease() {
        // the site's parameter names, as its own links carry them
        val activity = FromTheStart.launch("https://www.homes.example/search/dosearch?zip=77449&searchfor=Lease")
        activity.overflow(R.string.search_menu_map)
        FromTheStart.idle { activity.shown<SearchListFragment>()?.view?.let(FromTheStart::texts)?.contains("301 Elm Street") == true }
    }
}
