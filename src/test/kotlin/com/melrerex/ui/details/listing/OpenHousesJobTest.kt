package com.melrerex.ui.details.listing

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.listing_details.OpenHousesSectionView
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Open houses: a listing opened at the launcher shows the coming open house the server gives for it, with its day and hours. */
@RunWith(ProcessStartRunner::class)
class OpenHousesJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun listingShowsItsOpenHouse() {
        val activity = FromTheStart.launch("har://details/810003")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is GeneralFragment && it.view != null } }
        val list = FromTheStart.shown(activity).first { it is GeneralFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as DetailsAdapter
        FromTheStart.idle { adapter.currentList.any { it is DetailItems.OpenHouses } }
        val position = adapter.currentList.indexOfFirst { it is DetailItems.OpenHouses }
        list.scrollToPosition(position)
        FromTheStart.idle { list.findViewHolderForAdapterPosition(position) != null }

        val section = list.findViewHolderForAdapterPosition(position)!!.itemView as OpenHousesSectionView
        val texts = FromTheStart.texts(section)
        // The coming open house's countdown runs until the row leaves the window; Robolectric ends the
        // activity without detaching its views, so it is stopped here as the list's detach does.
        section.stopHeaderAnimations()
        assertTrue(texts.toString(), texts.containsAll(listOf("SATURDAY", "Mar 13 2027", "1:00 PM \u2013 4:00 PM")))
    }
}
