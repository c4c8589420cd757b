package com.melrerex.ui.details.listing

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsAdapter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Open houses: a listing opened at the launcher shows the open house the server gives for it, with its day and hours. */
@RunWith(ProcessStartRunner::class)
class OpenHousesJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @After fun finish() = FromTheStart.finish()

    @Test
    fun listingShowsItsOpenHouse() {
        val activity = FromTheStart.launch("har://details/81001")
        FromTheStart.idle { FromTheStart.texts(activity).contains("Ana Reyes") }

        val list = FromTheStart.shown(activity).first { it is GeneralFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val position = (list.adapter as DetailsAdapter).currentList.indexOfFirst { it is DetailItems.OpenHouses }
        list.scrollToPosition(position)
        FromTheStart.idle { list.findViewHolderForAdapterPosition(position) != null }

        val section = FromTheStart.texts(list.findViewHolderForAdapterPosition(position)!!.itemView)
        assertTrue(section.toString(), section.containsAll(listOf("SATURDAY", "Mar 13 2027", "1:00 PM \u2013 4:00 PM")))
    }
}
