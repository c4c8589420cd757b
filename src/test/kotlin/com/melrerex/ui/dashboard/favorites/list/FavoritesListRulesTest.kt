package com.melrerex.ui.dashboard.favorites.list

import androidx.lifecycle.ViewModelProvider
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.multiselect.MultiSelectListing
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The rules the favorites tab's list rests on, on the list the tab shows. */
@RunWith(ProcessStartRunner::class)
class FavoritesListRulesTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    /**
     * Any state other than ListState.Content reads as an empty list, so the size checks below keep
     * polling while the list loads instead of throwing on a cast.
     */
    private fun FavoritesListViewModel.listings() = (viewStates.value as? ListState.Content)?.listings.orEmpty()

    @Test
    fun `a favorite toggled elsewhere is unmarked in the list, and listings removed in multi-select leave the server`() {
        FromTheStart.signIn()
        FromTheStart.server("POST", "/bookmarks?listingid=1")
        FromTheStart.server("POST", "/bookmarks?listingid=3")
        val activity = FromTheStart.launch()
        FromTheStart.tap(activity.findViewById<android.view.View>(R.id.profileButton))
        FromTheStart.idle { FromTheStart.shown(activity).any { it.javaClass.simpleName == "FavoritesListFragment" } }
        val page = FromTheStart.shown(activity).first { it.javaClass.simpleName == "FavoritesListFragment" }
        // The view model is taken from the fragment's own store, so this is the same instance the
        // shown list is bound to.
        val viewModel = ViewModelProvider(page)[FavoritesListViewModel::class.java]
        // Two is the count of bookmarks posted before launch (listing ids 1 and 3, shown as 810001
        // and 810003).
        FromTheStart.idle { viewModel.listings().size == 2 }

        // what another list reports (ListingsMapListener.onFavoritesChanged)
        viewModel.applyToggledListings(listOf("810001"), false)
        assertFalse(viewModel.listings().first { it.mlsNumber == "810001" }.isFavored)

        // The removal is built from the listing as the list currently holds it, the way a
        // multi-select hands over its chosen cards.
        viewModel.removeListings(listOf(MultiSelectListing.fromListing(viewModel.listings().first { it.mlsNumber == "810003" })))
        FromTheStart.idle { viewModel.listings().size == 1 }
        assertEquals(listOf("810001"), viewModel.listings().map { it.mlsNumber })
        // The server's bookmark list is read only after the list has shrunk to one, so the removal
        // request has been made by then.
        assertFalse("810003" in FromTheStart.server("GET", "/bookmarks?fids=0&sort="))
    }
}
