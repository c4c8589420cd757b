package com.melrerex.ui.dashboard.search.history

import android.widget.TextView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.dashboard.FromTheStart.launch
import com.melrerex.ui.dashboard.account.RecentlyVisitedListingsFragment
import com.melrerex.ui.dashboard.search.SearchListFragment
import com.melrerex.ui.dashboard.search.overflow
import com.melrerex.ui.dashboard.search.quickSearch
import com.melrerex.ui.dashboard.search.screen
import com.melrerex.ui.dashboard.search.scrollTo
import com.melrerex.ui.dashboard.search.tap
import com.melrerex.ui.dashboard.search.texts
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.overflowmenu.OverflowMenuFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job: the search history runs a past search again; recently viewed lists the listings opened. */
@RunWith(ProcessStartRunner::class)
class SearchHistoryJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }


    @Test
    fun pastSearchRunsAgainFromTheHistory() {
        val activity = launch()
        activity.quickSearch("77008")
        // 77006 is searched last, so the history holds both zips. The check for 77006 shows the
        // history list has loaded before 77008, the older entry, is scrolled to and tapped.
        activity.quickSearch("77006")

        // the overflow's icon button reads its whole name
        FromTheStart.tap("Action more")
        idle { activity.screen<OverflowMenuFragment>() != null }
        val history = FromTheStart.labelled(activity.getString(R.string.search_menu_history)) as TextView
        // An ellipsis count of zero on the label's last line means the History item reads in full
        // and is not cut short with an ellipsis.
        assertEquals(0, history.layout.getEllipsisCount(history.lineCount - 1))
        FromTheStart.tap(history)
        idle { activity.screen<SearchHistoryFragment>()?.texts()?.contains("77006") == true }
        // After the rerun, the overflow's map item leads to the SearchListFragment, whose texts
        // are read next.
        activity.screen<SearchHistoryFragment>()!!.scrollTo("77008").tap("77008")

        activity.overflow(R.string.search_menu_map)
        idle { activity.screen<SearchListFragment>()?.texts()?.contains("48 Oak Hollow Drive") == true }
        // 48 Oak Hollow Drive is the 77008 listing and 1200 Maple Street the 77006 one, as the
        // other job tests show. The absence of Maple Street means the rerun replaced the later
        // search's results instead of adding to them.
        assertFalse(activity.screen<SearchListFragment>()!!.texts().contains("1200 Maple Street"))
    }

    @Test
    fun openedListingIsRecentlyViewed() {
        val activity = launch()
        activity.quickSearch("77006")
        activity.overflow(R.string.search_menu_map)
        idle { activity.screen<SearchListFragment>()?.texts()?.contains("1200 Maple Street") == true }
        activity.screen<SearchListFragment>()!!.tap("1200 Maple Street")
        idle { activity.screen<ListingDetailsFragment>() != null }
        // The back dispatcher leaves the details as a back press would. The following condition
        // holds only once the details screen is gone, so the overflow is then used from the list.
        activity.onBackPressedDispatcher.onBackPressed()
        idle { activity.screen<ListingDetailsFragment>() == null }

        activity.overflow(R.string.search_menu_recently_viewed)
        idle { activity.screen<RecentlyVisitedListingsFragment>()?.texts()?.contains("1200 Maple Street") == true }
    }
}
