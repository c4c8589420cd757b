package com.melrerex.ui.dashboard.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchFragment
import com.melrerex.ui.overflowmenu.OverflowMenuFragment

/** The Search tab's steps that the search jobs' tests take on top of FromTheStart. */

/** The view of the last screen of that class now added, if any. */
internal inline fun <reified T : Fragment> DashboardActivity.screen(): View? =
    shown(this).filterIsInstance<T>().lastOrNull()?.view

internal fun View.all(): List<View> = FromTheStart.views(this)

internal fun View.texts(): List<String> = FromTheStart.texts(this)

/** A user's tap on the view of this screen showing the text (FromTheStart.tap: it must be shown and not covered). */
internal fun View.tap(text: String) {
    idle { all().any { it.isShown && (it as? TextView)?.text?.toString() == text } }
    FromTheStart.tap(all().first { it.isShown && (it as? TextView)?.text?.toString() == text })
}

/** Scrolls the screen's list until a row shows the text. */
internal fun View.scrollTo(text: String): View {
    val list = all().filterIsInstance<RecyclerView>().first { it.adapter != null }
    for (position in 0 until list.adapter!!.itemCount) {
        if (text in texts()) break
        list.scrollToPosition(position)
        idle()
    }
    return this
}

/**
 * Types the query into the quick search, sends it from the keyboard and waits for the Search tab's results of it
 * (unless the query opens a screen of its own, [searches] false): the tab keeps a search in its history when its
 * results come, and a new search drops one still running.
 */
internal fun DashboardActivity.quickSearch(query: String, searches: Boolean = true) {
    val search = ViewModelProvider(shown<SearchFragment>()!!)[SearchViewModel::class.java]
    // the tab's own search (the launcher's first) has come back: the next results are the query's
    idle { search.isRefreshing.value == false }
    val before = search.searchResult.value
    FromTheStart.tap(getString(R.string.quick_search))
    idle { screen<QuickSearchFragment>() != null }
    val field = screen<QuickSearchFragment>()!!.findViewById<EditText>(R.id.queryEditText)
    FromTheStart.type(field, query)
    // the keyboard's search key
    field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    if (searches) idle { search.searchResult.value !== before && search.isRefreshing.value == false }
}

/** Chooses an item of the Search tab's overflow menu. */
internal fun DashboardActivity.overflow(titleResId: Int) {
    idle { screen<SearchFragment>()?.isShown == true }
    // the first results come with a tooltip over the filters button, which the user closes
    val search = ViewModelProvider(shown<SearchFragment>()!!)[SearchViewModel::class.java]
    idle { search.searchResult.value != null && search.isRefreshing.value == false }
    FromTheStart.closeTooltips()
    FromTheStart.tap("Action more")
    idle { screen<OverflowMenuFragment>() != null }
    screen<OverflowMenuFragment>()!!.tap(getString(titleResId))
}
