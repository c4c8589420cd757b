package com.melrerex.ui.dashboard.favorites

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.dashboard.favorites.list.FavoritesListFragment
import com.melrerex.ui.dashboard.search.SearchListFragment
import com.melrerex.ui.favorites.ManageFavoriteFoldersSheet
import com.melrerex.ui.listings.ListingCardView
import com.melrerex.ui.dashboard.favorites.addrenamefolder.AddRenameFolderDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.melrerex.ui.dashboard.favorites.notinterested.NotInterestedFragment
import org.robolectric.shadows.ShadowDialog

@RunWith(ProcessStartRunner::class)
class FavoritesTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `a folder added from the favorites tab is kept by the server and chosen in the folder bar`() {
        FromTheStart.signIn()
        val activity = FromTheStart.launch()
        FromTheStart.selectTab(activity, R.id.profileButton)
        FromTheStart.idle { "All Favorites" in FromTheStart.texts(activity) }

        activity.findViewById<android.view.View>(R.id.overflowButton).performClick()
        FromTheStart.clickPopupItem("Menu add folder")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is AddRenameFolderDialogFragment && it.dialog != null } }
        val dialog = FromTheStart.shown(activity).first { it is AddRenameFolderDialogFragment } as DialogFragment
        dialog.requireDialog().findViewById<EditText>(R.id.inputField).setText("Weekend")
        dialog.requireDialog().findViewById<android.view.View>(R.id.submitButton).performClick()

        FromTheStart.idle { "Weekend" in FromTheStart.texts(activity) }
        assertTrue("\"name\":\"Weekend\"" in FromTheStart.server("GET", "/bookmarks/folder"))
    }

    @Test
    fun `the not-interested page lists the listings the user marked not interested`() {
        FromTheStart.signIn()
        FromTheStart.send("POST", "/notinterest/810006", 5001)
        val activity = FromTheStart.launch()
        FromTheStart.openMenuItem(activity, R.string.notInterestedFavoritesText)

        FromTheStart.idle { FromTheStart.shown(activity).any { it is NotInterestedFragment && it.isResumed } }
        FromTheStart.idle { "5 Willow Bend" in FromTheStart.texts(activity) }
    }

    @Test
    fun `a heart tapped on a search card opens the folder sheet, whose remove takes the favorite off the server`() {
        FromTheStart.signIn()
        val activity = FromTheStart.launch("https://www.homes.example/mapsearch/11/-95.9/29.5/-95.3/29.9")
        FromTheStart.openSearchList(activity)
        FromTheStart.idle { activity.shown<SearchListFragment>()?.isResumed == true }
        FromTheStart.scrollTo(activity, "2300 Travis Street #1204")
        var card: View? = FromTheStart.viewWithText(activity.window.decorView, "2300 Travis Street #1204")
        while (card !is ListingCardView) card = card!!.parent as View
        card.findViewById<View>(R.id.favoriteIcon).performClick()

        FromTheStart.idle { activity.shown<ManageFavoriteFoldersSheet>()?.isResumed == true }
        assertTrue("810003" in FromTheStart.server("GET", "/bookmarks?fids=0&sort="))
        activity.shown<ManageFavoriteFoldersSheet>()!!.requireDialog().findViewById<View>(R.id.errorListTextFourth).performClick()
        FromTheStart.idle { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        FromTheStart.idle { activity.shown<ManageFavoriteFoldersSheet>() == null }
        assertFalse("810003" in FromTheStart.server("GET", "/bookmarks?fids=0&sort="))
    }

    @Test
    fun `a sort chosen on the first visit orders the favorites`() {
        FromTheStart.signIn()
        FromTheStart.server("POST", "/bookmarks?listingid=1")
        FromTheStart.server("POST", "/bookmarks?listingid=3")
        val activity = FromTheStart.launch()
        FromTheStart.selectTab(activity, R.id.profileButton)
        FromTheStart.idle { "1200 Maple Street" in FromTheStart.texts(activity) }

        activity.shown<FavoritesListFragment>()!!.requireView().findViewById<View>(R.id.sortByButton).performClick()
        FromTheStart.clickPopupItem("Listing Date: Newest First")
        // listed Dec 5 before Nov 30 (by price, highest first, 1200 Maple Street led)
        FromTheStart.idle { FromTheStart.texts(activity).firstOrNull { it == "2300 Travis Street #1204" || it == "1200 Maple Street" } == "2300 Travis Street #1204" }
    }
}
