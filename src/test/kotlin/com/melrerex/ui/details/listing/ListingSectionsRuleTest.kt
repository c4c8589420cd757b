package com.melrerex.ui.details.listing

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Rule: the details show a section only when the listing has its data. The Sugar Land rental has
 * no open house, no documents and no similar listings at the server, so none of those sections
 * (nor the similar listings' placeholder) is built for it.
 */
@RunWith(ProcessStartRunner::class)
class ListingSectionsRuleTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun sectionsWithoutDataAreLeftOut() {
        val activity = FromTheStart.launch("har://details/810005")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is GeneralFragment && it.view != null } }
        val list = FromTheStart.shown(activity).first { it is GeneralFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as DetailsAdapter
        FromTheStart.idle { adapter.currentList.any { it is DetailItems.ListingHeader } }

        assertEquals(emptyList<DetailItems>(), adapter.currentList.filter {
            it is DetailItems.OpenHouses || it is DetailItems.ListingDocument || it is DetailItems.LoadingPlaceholder || it is DetailItems.Listings
        })
    }
}
