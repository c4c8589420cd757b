package com.melrerex.ui.details.listing

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.details.adapter.ListingHeaderViewHolder2
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Job 7: a listing opens from a deep link at the launcher and shows its sections (its agent's card, its broker's row, its features, its mortgage). */
@RunWith(ProcessStartRunner::class)
class ListingDetailsJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun deepLinkOpensTheListingSections() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("har://details/810001"))
            .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name)
        val activity = FromTheStart.launch(link)

        FromTheStart.idle { FromTheStart.texts(activity).containsAll(listOf("Ana Reyes", "Bayou City Realty")) }
    }

    @Test
    fun aFavoritedListingShowsItsFavoritesRow() {
        FromTheStart.signIn()
        FromTheStart.send("POST", "/bookmarks?listingid=810004", 5001)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("har://details/810004"))
            .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name)
        val activity = FromTheStart.launch(link)

        // The favorites row builds its folder chips, with the add-folder button after them.
        FromTheStart.idle { activity.findViewById<android.view.View>(R.id.addFolderButton)?.parent == activity.findViewById(R.id.foldersLayout) }
    }

    @Test
    fun aHomeDetailLinkOpensTheHomesListing() {
        val activity = FromTheStart.launch("https://www.homes.example/homedetail/915-pecan-lane/7004")

        FromTheStart.idle { shownList(activity)?.let { it.adapter as DetailsAdapter }?.currentList
            ?.filterIsInstance<DetailItems.ListingHeader>()?.firstOrNull()?.listingDetails?.address == "915 Pecan Lane" }
    }

    @Test
    fun aPriceReducedListingShowsThePriceItWasReducedFrom() {
        val activity = FromTheStart.launch("har://details/810004")

        // the header, bound: the price before the reduction, then the reduction and its share of that price
        FromTheStart.idle { header(activity)?.itemView?.let { v -> FromTheStart.views(v).map { (it as? TextView)?.text?.toString() } }
            ?.containsAll(listOf("$399,900", "S1 saving s2 $10,000 2.5")) == true }
    }

    @Test
    fun aListingShowsItsFeaturesAndItsMortgage() {
        val activity = FromTheStart.launch("har://details/810001")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is GeneralFragment && it.view != null } }
        val adapter = FromTheStart.shown(activity).first { it is GeneralFragment }.requireView()
            .findViewById<RecyclerView>(R.id.recyclerView).adapter as DetailsAdapter
        fun rows() = adapter.currentList.filterIsInstance<DetailItems.ListingDetailsItem>().map { it.detailsItem.key to it.detailsItem.value }

        FromTheStart.idle { rows().containsAll(listOf("Subdivision" to "Montrose", "Living Room" to "16x14, 1st floor", "Roof" to "Composition")) }
        assertTrue(adapter.currentList.any { it is DetailItems.ListingMortgage })
    }

    /** The details' list, once their screen is up. */
    private fun shownList(activity: DashboardActivity): RecyclerView? =
        FromTheStart.shown(activity).firstOrNull { it is GeneralFragment && it.view != null }?.requireView()?.findViewById(R.id.recyclerView)

    /** The listing's header as the details bind it, its row scrolled into view. */
    private fun header(activity: DashboardActivity): RecyclerView.ViewHolder? = shownList(activity)?.let { list ->
        val position = (list.adapter as DetailsAdapter).currentList.indexOfFirst { it is DetailItems.ListingHeader }
        if (position < 0) return null
        list.scrollToPosition(position)
        FromTheStart.idle()
        list.findViewHolderForAdapterPosition(position) as? ListingHeaderViewHolder2
    }
}
