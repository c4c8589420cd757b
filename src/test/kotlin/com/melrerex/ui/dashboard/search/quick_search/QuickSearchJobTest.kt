/*
 * Checks the Search tab's quick search with a zip code and with an MLS number. A zip code fills
 * the search list with only that zip's listings. An MLS number, passed with searches = false,
 * opens that listing's details instead. Both tests launch the activity, then read the shown
 * fragments' views through FromTheStart. idle is given the expected state before any assertion is
 * made.
 */
package com.melrerex.ui.dashboard.search.quick_search

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.dashboard.search.SearchListFragment
import com.melrerex.ui.dashboard.search.overflow
import com.melrerex.ui.dashboard.search.quickSearch
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.details.listing.GeneralFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job: quick search by zip code, or by MLS number, from the Search tab. */
@RunWith(ProcessStartRunner::class)
class QuickSearchJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }


    @Test
    fun zipCodeQueryShowsThatZipsListings() {
        val activity = FromTheStart.launch()
        activity.overflow(R.string.search_menu_map)
        // The overflow step comes before the search, so the search runs with the list screen
        // already chosen, and its results are read from that list.
        activity.quickSearch("77008")

        // Back on the Search tab, the list holds the zip's one listing.
        FromTheStart.idle { activity.shown<SearchListFragment>()?.view?.let(FromTheStart::texts)?.contains("48 Oak Hollow Drive") == true }
        // 1200 Maple Street is a 77006 listing in the other job tests. Its absence shows that the
        // list holds the zip's results alone.
        assertFalse(FromTheStart.texts(activity.shown<SearchListFragment>()!!.requireView()).contains("1200 Maple Street"))
    }

    @Test
    fun mlsNumberQueryOpensThatListing() {
        val activity = FromTheStart.launch()
        activity.quickSearch("810006", searches = false)

        // the details of 5 Willow Bend (MLS# 810006): their header's listing
        FromTheStart.idle {
            // The listing is identified through the header item in the details adapter, not
            // through screen text. The condition stays false until a GeneralFragment has a view
            // and its adapter holds a ListingHeader.
            val list = FromTheStart.shown(activity).firstOrNull { it is GeneralFragment && it.view != null }?.requireView()?.findViewById<RecyclerView>(R.id.recyclerView)
            (list?.adapter as? DetailsAdapter)?.currentList?.filterIsInstance<DetailItems.ListingHeader>()?.firstOrNull()?.listingDetails?.address == "5 Willow Bend"
        }
    }
}
