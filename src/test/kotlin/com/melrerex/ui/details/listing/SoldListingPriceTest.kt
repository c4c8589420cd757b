/*
 * Opens a sold listing by deep link without signing in and checks the header's price as a guest
 * sees it. The test waits for a resumed GeneralFragment and for a ListingHeader item in its
 * adapter list. It then scrolls to the header and waits for the listing's address to show. Finally
 * it asserts that the price range is shown, that the sold price's digits are not, and that the
 * sale date is.
 */
package com.melrerex.ui.details.listing

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsAdapter
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The header's price rule: a sold listing's sale price shows only with the SoldPrice ACL in the
 * listing's MLS; a guest sees the price range from the server, never the sold price.
 */
@RunWith(ProcessStartRunner::class)
class SoldListingPriceTest {

    /**
     * The server is started once before the class's tests and stopped after all of them.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun guestSeesNoSoldPrice() {
        val activity = FromTheStart.launch(Intent(Intent.ACTION_VIEW, Uri.parse("har://details/810008"))
            .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name))
        // No signIn call comes before this launch, so the details load as a guest.
        FromTheStart.idle { FromTheStart.shown(activity).any { it is GeneralFragment && it.isResumed } }
        val list = FromTheStart.shown(activity).first { it is GeneralFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        FromTheStart.idle { (list.adapter as DetailsAdapter).currentList.any { it is DetailItems.ListingHeader } }
        // The header row must be laid out before its texts are among the activity's texts, hence
        // this scroll before the address wait.
        list.scrollToPosition((list.adapter as DetailsAdapter).currentList.indexOfFirst { it is DetailItems.ListingHeader })

        FromTheStart.idle { FromTheStart.texts(activity).any { it.contains("64 Birch Road") } }
        val texts = FromTheStart.texts(activity)
        // Every assertion prints all collected texts on failure.
        assertTrue(texts.toString(), texts.contains("475K-500K"))
        // A substring check, so the sold price is absent in any text that contains it, such as
        // with a currency sign.
        assertFalse(texts.toString(), texts.any { it.contains("498,000") })
        // the header tells when it sold
        assertTrue(texts.toString(), texts.contains("Sold on 10/20/2026"))
    }
}
