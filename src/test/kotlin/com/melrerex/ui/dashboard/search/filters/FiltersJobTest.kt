package com.melrerex.ui.dashboard.search.filters

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.dashboard.FromTheStart.launch
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.dashboard.search.SearchFragment
import com.melrerex.ui.dashboard.search.SearchListFragment
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchFragment
import com.melrerex.ui.overflowmenu.OverflowMenuFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job: set a filter on the Search tab and see the results change. */
@RunWith(ProcessStartRunner::class)
class FiltersJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun forRentShowsTheZipsRentals() {
        val activity = launch()
        // Zip 77479 from the quick search; the tab searches homes for sale first.
        activity.findViewById<View>(R.id.quickSearchButton).performClick()
        idle { activity.screen<QuickSearchFragment>() != null }
        activity.screen<QuickSearchFragment>()!!.findViewById<EditText>(R.id.queryEditText).apply {
            setText("77479")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        idle()
        // The list page, from the overflow menu's map button.
        activity.screen<SearchFragment>()!!.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_more, 0)
        idle { activity.screen<OverflowMenuFragment>() != null }
        activity.screen<OverflowMenuFragment>()!!.tap(activity.getString(R.string.search_menu_map))
        // Zip 77479 holds one listing, for rent: the search for sale does not show it.
        idle { activity.screen<SearchListFragment>() != null }
        assertFalse(activity.screen<SearchListFragment>()!!.texts().contains("77 Cedar Court"))

        activity.findViewById<View>(R.id.filtersButton).performClick()
        idle { activity.screen<FiltersFragment>()?.texts()?.isNotEmpty() == true }
        activity.screen<FiltersFragment>()!!.scrollTo("For Rent").tap("For Rent")
        activity.screen<FiltersFragment>()!!.findViewById<View>(R.id.searchButton).performClick()

        idle { activity.screen<SearchListFragment>()?.texts()?.contains("77 Cedar Court") == true }
    }

    private inline fun <reified T : Fragment> DashboardActivity.screen(): View? =
        shown(this).filterIsInstance<T>().lastOrNull()?.view

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun View.texts(): List<String> = all().filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    /** Scrolls the screen's list until a row shows the text. */
    private fun View.scrollTo(text: String): View {
        val list = all().filterIsInstance<RecyclerView>().first { it.adapter != null }
        for (position in 0 until list.adapter!!.itemCount) {
            if (text in texts()) break
            list.scrollToPosition(position)
            idle()
        }
        return this
    }

    private fun View.tap(text: String) {
        var view: View? = all().first { (it as? TextView)?.text?.toString() == text }
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        idle()
    }
}
