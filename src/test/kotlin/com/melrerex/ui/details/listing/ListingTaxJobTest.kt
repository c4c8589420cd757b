package com.melrerex.ui.details.listing

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsAdapter
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Tax information: the tax section of a listing opened at the launcher opens its tax screen, headed by the tax district the server gives. */
@RunWith(ProcessStartRunner::class)
class ListingTaxJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun taxSectionOpensTheTaxScreen() {
        val activity = FromTheStart.launch(Intent(Intent.ACTION_VIEW, Uri.parse("har://details/810001"))
            .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name))
        FromTheStart.idle { FromTheStart.texts(activity).contains("Ana Reyes") }

        val list = FromTheStart.shown(activity).first { it is GeneralFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun position() = (list.adapter as DetailsAdapter).currentList.indexOfFirst { it is DetailItems.ListingTaxSection }
        // The rows above it may still grow as it comes into view (the similar listings load once their placeholder shows).
        FromTheStart.idle {
            list.scrollToPosition(position())
            FromTheStart.idle()
            list.findViewHolderForAdapterPosition(position()) != null && (list.adapter as DetailsAdapter).currentList.none { it is DetailItems.LoadingPlaceholder }
        }
        FromTheStart.tap(list.findViewHolderForAdapterPosition(position())!!.itemView.findViewById<View>(R.id.detailsButton))

        FromTheStart.idle { FromTheStart.shown(activity).any { it is ListingTaxFragment && it.isResumed } }
        FromTheStart.idle { FromTheStart.texts(activity).any { it.contains("Harris County") } }
    }
}
