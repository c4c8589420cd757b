package com.melrerex.ui.saved_search

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.account.AccountSteps
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.dashboard.FromTheStart.launch
import com.melrerex.ui.dashboard.FromTheStart.signIn
import com.melrerex.ui.dashboard.search.overflow
import com.melrerex.ui.dashboard.search.quickSearch
import com.melrerex.ui.dashboard.search.screen
import com.melrerex.ui.dashboard.search.scrollTo
import com.melrerex.ui.dashboard.search.tap
import com.melrerex.ui.dashboard.search.texts
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** Job: save a search, find it in the saved searches, open a saved search's alert, run one from the account, and delete one. */
@RunWith(ProcessStartRunner::class)
class SavedSearchJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    /** Each job starts from the stand-in's own data (one deletes a saved search the other lists). */
    @Before fun freshStandIn() = FromTheStart.restartApiStandIn()


    @Test
    fun savedSearchIsListedWithTheUsersOthersAndTheirAlerts() {
        signIn()
        val activity = launch()
        // A quick search for a zip code becomes the tab's search, which the overflow item below
        // saves.
        activity.quickSearch("77008")

        activity.overflow(R.string.search_menu_save_search)
        idle { activity.screen<SaveSearchDialog>() != null }
        // The name is typed into the dialog's dropdown field, and the primary_text view confirms
        // the save.
        FromTheStart.type(activity.screen<SaveSearchDialog>()!!.findViewById<View>(R.id.dropdown), "Heights homes")
        FromTheStart.tap(activity.screen<SaveSearchDialog>()!!.findViewById<View>(R.id.primary_text))
        // The saved search is now the tab's search.
        idle { activity.findViewById<TextView>(R.id.savedSearchNameLabel).text.toString() == "Heights homes" }

        activity.overflow(R.string.search_menu_my_saved_searches)
        // The manager must list both the new save and the user's earlier saved search.
        idle { activity.screen<ManageSavedSearchesDialogFragment>()?.texts()?.contains("Heights homes") == true }
        assertTrue(activity.screen<ManageSavedSearchesDialogFragment>()!!.texts().contains("Montrose"))

        // Montrose's alert: new matches, opened from its notifications.
        val montrose = activity.screen<ManageSavedSearchesDialogFragment>()!!.findViewById<RecyclerView>(R.id.recyclerView)
            .let { list -> (0 until list.childCount).map { list.getChildAt(it) }.first { "Montrose" in it.texts() } }
        // The notifications label in that row opens the search's details; its notifications tab
        // lists alerts by result count, and tapping one opens the listings that matched.
        montrose.tap(activity.getString(R.string.notificationsLabel))
        idle { activity.screen<SavedSearchDetailsFragment>()?.texts()?.contains("Montrose") == true }
        FromTheStart.tap(activity.screen<SavedSearchDetailsFragment>()!!.findViewById<View>(R.id.notificationsTab))
        idle { activity.screen<SavedSearchDetailsNotificationsFragment>()?.texts()?.contains("1 Res count") == true }
        activity.screen<SavedSearchDetailsNotificationsFragment>()!!.tap("1 Res count")
        idle { activity.screen<SavedSearchUpdatesFragment>()?.texts()?.contains("2300 Travis Street #1204") == true }
    }

    @Test
    fun aDeletedSavedSearchLeavesTheList() {
        signIn()
        val activity = launch()
        activity.overflow(R.string.search_menu_my_saved_searches)
        idle { activity.screen<ManageSavedSearchesDialogFragment>()?.texts()?.contains("Montrose") == true }

        val montrose = activity.screen<ManageSavedSearchesDialogFragment>()!!.findViewById<RecyclerView>(R.id.recyclerView)
            .let { list -> (0 until list.childCount).map { list.getChildAt(it) }.first { "Montrose" in it.texts() } }
        montrose.tap(activity.getString(R.string.deleteLabel))
        // Delete asks for confirmation first, so the test waits for the latest dialog to show
        // before confirming it.
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        FromTheStart.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

        // Here the wait compares with false rather than checking for "not true". A missing screen
        // gives null, which keeps the wait going, so the manager screen must still be there and
        // lack the deleted search.
        idle { activity.screen<ManageSavedSearchesDialogFragment>()?.texts()?.contains("Montrose") == false }
        // the account's saved searches, with none left, say so
        FromTheStart.openMenuItem(activity, R.string.savedSearchesName)
        idle { "No saved searches" in FromTheStart.texts(activity) }
    }

    @Test
    fun theAccountsSavedSearchesDeleteOne() {
        signIn()
        val activity = launch()
        // AccountSteps opens the account screen's "Saved searches" row, which shows
        // SavedSearchesFragment.
        AccountSteps.tapAccountRow(activity, "Saved searches")
        idle { activity.screen<SavedSearchesFragment>()?.texts()?.contains("Montrose") == true }
        activity.screen<SavedSearchesFragment>()!!.tap(activity.getString(R.string.deleteLabel))
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        FromTheStart.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // The empty message after a single deletion shows that the list held just that one search.
        idle { "No saved searches" in FromTheStart.texts(activity) }
    }

    @Test
    fun theAccountsSavedSearchesDuplicateOne() {
        signIn()
        val activity = launch()
        AccountSteps.tapAccountRow(activity, "Saved searches")
        idle { activity.screen<SavedSearchesFragment>()?.texts()?.contains("Montrose") == true }
        // Duplicate reuses the save dialog, so the copy is named and confirmed the same way as a
        // new save.
        activity.screen<SavedSearchesFragment>()!!.tap(activity.getString(R.string.duplicateLabel))
        idle { activity.screen<SaveSearchDialog>() != null }
        FromTheStart.type(activity.screen<SaveSearchDialog>()!!.findViewById<View>(R.id.dropdown), "Montrose copy")
        FromTheStart.tap(activity.screen<SaveSearchDialog>()!!.findViewById<View>(R.id.primary_text))
        // the copy joins the list, and the search it was made from stays
        idle { activity.screen<SavedSearchesFragment>()?.scrollTo("Montrose copy")?.texts()?.contains("Montrose copy") == true }
        // Both the copy and the search it came from are scrolled to before their texts are read,
        // since either may sit outside the rows laid out.
        assertTrue(activity.screen<SavedSearchesFragment>()!!.scrollTo("Montrose").texts().contains("Montrose"))
    }

    @Test
    fun theAccountsSavedSearchesClearTheirQueryAndRunOne() {
        signIn()
        val activity = launch()
        AccountSteps.tapAccountRow(activity, "Saved searches")
        idle { activity.screen<SavedSearchesFragment>()?.texts()?.contains("Montrose") == true }
        val screen = activity.screen<SavedSearchesFragment>()!!
        // The query field is found by its "Search" hint among all of the screen's views; typing
        // into it is what brings up Clear.
        FromTheStart.type(FromTheStart.views(screen).first { (it as? EditText)?.hint == "Search" }, "Mont")

        // Clear shows on the app bar in a colour that stands out from the bar's
        val clear = FromTheStart.labelled("Clear") as TextView
        // The walk climbs the parent chain from Clear until it meets the AppBarLayout; the
        // sequence stops at the first parent that is not a View, and first then throws if no app
        // bar was met.
        val bar = generateSequence(clear.parent as View) { it.parent as? View }.first { it is AppBarLayout }
        // The bar is drawn into a bitmap of its own size, and the pixel at its top-right corner
        // (width - 1, 0) is taken as the bar's colour.
        val barColour = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }.getPixel(bar.width - 1, 0)
        // calculateContrast returns a ratio from 1 (same colour) to 21, and Clear's text must
        // reach at least 3.0 against that pixel.
        assertTrue(ColorUtils.calculateContrast(clear.currentTextColor, barColour) >= 3.0)
        FromTheStart.tap("Clear")
        // Clear must leave no EditText on the screen holding text.
        idle { FromTheStart.views(screen).none { (it as? EditText)?.text?.isNotEmpty() == true } }

        // a saved search's name opens its details, whose Search (clear of the bottom bar) runs it on the Search tab
        screen.tap("Montrose")
        idle { activity.screen<SavedSearchDetailsFragment>()?.texts()?.contains("77006") == true }
        FromTheStart.tap(activity.screen<SavedSearchDetailsFragment>()!!.findViewById<View>(R.id.searchButton))
        // The wait needs both the tab's saved search label and the result count, so the search
        // must have run on the Search tab.
        idle { activity.findViewById<TextView>(R.id.savedSearchNameLabel)?.text?.toString() == "Montrose" && "1 Results count" in FromTheStart.texts(activity) }
    }
}
