/*
 * Checks that a listing's similar-listings section loads the city's listings once it comes into
 * view. The test opens the details by deep link and waits for the agent's name. It then scrolls to
 * the loading placeholder, which starts the load, and waits for a Listings item to replace it.
 * Last, it scrolls to that item and waits until its row shows one of the expected addresses.
 */
package com.melrerex.ui.details.listing

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsAdapter
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Similar listings: scrolled into view on a listing opened at the launcher, the section loads the
 * server's similar listings (the other homes for sale in its city) and shows them.
 */
@RunWith(ProcessStartRunner::class)
class SimilarListingsJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun similarListingsSectionShowsTheCityListings() {
        // A bare deep link string, where the other tests build a full ACTION_VIEW intent for
        // DashboardActivity.
        val activity = FromTheStart.launch("har://details/810001")
        FromTheStart.idle { FromTheStart.texts(activity).contains("Ana Reyes") }

        val list = FromTheStart.shown(activity).first { it is GeneralFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as DetailsAdapter
        // The Listings item appears only after its placeholder has come into view, so the test
        // scrolls to the placeholder first.
        list.scrollToPosition(adapter.currentList.indexOfFirst { it is DetailItems.LoadingPlaceholder })
        FromTheStart.idle { adapter.currentList.any { it is DetailItems.Listings } }

        // The position is read again because the load has changed the list.
        val position = adapter.currentList.indexOfFirst { it is DetailItems.Listings }
        list.scrollToPosition(position)
        // A holder not yet bound gives null, which == true counts as not yet shown.
        FromTheStart.idle {
            list.findViewHolderForAdapterPosition(position)
                ?.let { FromTheStart.texts(it.itemView).any { text -> text.contains("48 Oak Hollow Drive") } } == true
        }
    }
}
