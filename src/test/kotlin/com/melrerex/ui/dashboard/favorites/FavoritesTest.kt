/*
 * Tests the favorites screens after FromTheStart.signIn, mixing taps on the UI with direct server
 * calls. Some tests seed bookmarks through FromTheStart.server before launching; others check the
 * server's replies after a UI action. The paths cover adding a folder, the not-interested list,
 * removing a favorite through a search card's folder sheet, a client's favorites reached from an
 * agent dashboard, a chosen sort order, and the folder bar hiding during a selection. Each test
 * launches its own activity.
 */
package com.melrerex.ui.dashboard.favorites

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.AgentSteps
import com.melrerex.ui.dashboard.account.AgentAccountFragment
import com.melrerex.ui.dashboard.favorites.list.FavoritesListFragment
import com.melrerex.ui.dashboard.search.SearchListFragment
import com.melrerex.ui.favorites.ManageFavoriteFoldersSheet
import com.melrerex.ui.listings.ListingCardView
import com.melrerex.ui.dashboard.favorites.addrenamefolder.AddRenameFolderDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import com.melrerex.ui.dashboard.favorites.notinterested.NotInterestedFragment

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
        // The profile button leads to the favorites tab, and the All Favorites text shows that it
        // has loaded.
        FromTheStart.tap(activity.findViewById<View>(R.id.profileButton))
        FromTheStart.idle { "All Favorites" in FromTheStart.texts(activity) }

        FromTheStart.tap("More options")
        FromTheStart.tap("Menu add folder")
        // Waits until the add/rename fragment has built its dialog, since the input field lives in
        // that dialog's window.
        FromTheStart.idle { FromTheStart.shown(activity).any { it is AddRenameFolderDialogFragment && it.dialog != null } }
        val dialog = FromTheStart.shown(activity).first { it is AddRenameFolderDialogFragment } as DialogFragment
        FromTheStart.type(dialog.requireDialog().findViewById<EditText>(R.id.inputField), "Weekend")
        FromTheStart.tap("Save")

        FromTheStart.idle { "Weekend" in FromTheStart.texts(activity) }
        // The folder must be both shown and returned by the folder endpoint, so a change kept only
        // on screen fails.
        assertTrue("\"name\":\"Weekend\"" in FromTheStart.server("GET", "/bookmarks/folder"))
    }

    @Test
    fun `the not-interested page lists the listings the user marked not interested`() {
        FromTheStart.signIn()
        val activity = FromTheStart.launch("https://www.homes.example/mapsearch/11/-95.9/29.5/-95.3/29.9")
        FromTheStart.openSearchList(activity)
        FromTheStart.idle { "5 Willow Bend" in FromTheStart.texts(activity) }
        var card: View? = FromTheStart.viewWithText(activity.window.decorView, "5 Willow Bend")
        // Climbs from the matched text view through its parents to the enclosing ListingCardView,
        // so the icon is taken from the right card; the !! fails the test if no card encloses the
        // text.
        while (card !is ListingCardView) card = card!!.parent as View
        FromTheStart.tap(card.findViewById<View>(R.id.notInterestedIcon))
        // the confirm dialog's buttons show what tells them apart
        FromTheStart.idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Reads each button's laid-out text with U+FEFF characters dropped, so two buttons that
        // differ only by that invisible character count as equal.
        fun shows(button: Int) = dialog.getButton(button).layout.text.filter { it != '\uFEFF' }.toString()
        assertNotEquals(shows(DialogInterface.BUTTON_POSITIVE), shows(DialogInterface.BUTTON_NEGATIVE))
        FromTheStart.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        // Waits until the not-interested endpoint's reply contains the expected value, so the page
        // opens only after the server holds the change.
        FromTheStart.idle { "810006" in FromTheStart.server("GET", "/notinterest") }
        FromTheStart.tap(activity.findViewById<View>(R.id.profileButton))
        FromTheStart.tap("Shared tabs notinterested")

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
        FromTheStart.tap(card.findViewById<View>(R.id.favoriteIcon))

        FromTheStart.idle { activity.shown<ManageFavoriteFoldersSheet>()?.isResumed == true }
        // The bookmarks reply must contain the value before the removal and must lack it once the
        // sheet closes. The second tap below confirms the removal, so the server's state is
        // checked on both sides.
        assertTrue("810003" in FromTheStart.server("GET", "/bookmarks?fids=0&sort="))
        FromTheStart.tap("Remove from favorites")
        FromTheStart.tap("REMOVE")
        FromTheStart.idle { activity.shown<ManageFavoriteFoldersSheet>() == null }
        assertFalse("810003" in FromTheStart.server("GET", "/bookmarks?fids=0&sort="))
    }

    @Test
    fun `a client's favorites open from their agent dashboard's Favorites card`() {
        // Links the agent and client through a raw send before sign-in, then adds a bookmark
        // through the signed-in server call, so the dashboard has a client favorite to show.
        FromTheStart.send("POST", "/contacts/connect/100/5001", 5001, "") // demo is ana's client
        FromTheStart.signIn()
        FromTheStart.server("POST", "/bookmarks?listingid=1")
        val activity = FromTheStart.launch()
        AgentSteps.openAccountRow(activity, activity.getString(R.string.personalAgentName))
        // the dashboard's cards show once the agent's data has loaded
        fun card() = activity.shown<AgentAccountFragment>()?.view?.let { FromTheStart.viewWithText(it, activity.getString(R.string.favorites)) }
        // Retries the resume check and the card lookup together, since the card is searched in the
        // fragment's view, which may be null until then.
        FromTheStart.idle { activity.shown<AgentAccountFragment>()?.isResumed == true && card() != null }
        FromTheStart.tap(card()!!)

        FromTheStart.idle { activity.shown<FavoritesContainerFragment>()?.isResumed == true && "1200 Maple Street" in FromTheStart.texts(activity) }
    }

    @Test
    fun `a sort chosen on the first visit orders the favorites`() {
        FromTheStart.signIn()
        FromTheStart.server("POST", "/bookmarks?listingid=1")
        FromTheStart.server("POST", "/bookmarks?listingid=3")
        val activity = FromTheStart.launch()
        FromTheStart.tap(activity.findViewById<View>(R.id.profileButton))
        FromTheStart.idle { "1200 Maple Street" in FromTheStart.texts(activity) }

        // The sort button is found within FavoritesListFragment's view; the !! fails the test if
        // that fragment is not shown.
        FromTheStart.tap(activity.shown<FavoritesListFragment>()!!.requireView().findViewById<View>(R.id.sortByButton))
        // the sort dialog opens on the option chosen now; the user scrolls its list up to the one wanted
        FromTheStart.idle { FromTheStart.labelled("Listings sort by") != null }
        // The option list is taken as the first ListView in the last window, the dialog that has
        // just opened.
        val options = FromTheStart.views(FromTheStart.windows().last()).filterIsInstance<ListView>().first()
        // Scrolls so the wanted option's row is laid out before it is tapped by its text; first
        // throws if no adapter item has that label.
        options.setSelection((0 until options.adapter.count).first { options.adapter.getItem(it).toString() == "Listing Date: Newest First" })
        FromTheStart.tap("Listing Date: Newest First")
        // listed Dec 5 before Nov 30 (by price, highest first, 1200 Maple Street led)
        FromTheStart.idle { FromTheStart.texts(activity).firstOrNull { it == "2300 Travis Street #1204" || it == "1200 Maple Street" } == "2300 Travis Street #1204" }
    }

    @Test
    fun `the folder bar gives way to a selection and comes back when it ends`() {
        FromTheStart.signIn()
        FromTheStart.server("POST", "/bookmarks?listingid=1")
        val activity = FromTheStart.launch()
        FromTheStart.tap(activity.findViewById<View>(R.id.profileButton))
        FromTheStart.idle { "1200 Maple Street" in FromTheStart.texts(activity) }
        val bar = activity.shown<FavoritesListFragment>()!!.requireView().findViewById<View>(R.id.folderBarView)
        // The bar counts as settled only when it is shown at zero translation, so an animation
        // still under way keeps the wait going.
        FromTheStart.idle { bar.isShown && bar.translationY == 0f }

        var card: View = FromTheStart.labelled("1200 Maple Street")!!
        // Walks up from the address text to the first long-clickable ancestor, the view whose long
        // press starts a selection.
        while (!card.isLongClickable) card = card.parent as View
        FromTheStart.longPress(card)
        FromTheStart.idle { !bar.isShown }
        FromTheStart.tap("Done")
        FromTheStart.idle { bar.isShown && bar.translationY == 0f }
    }
}
