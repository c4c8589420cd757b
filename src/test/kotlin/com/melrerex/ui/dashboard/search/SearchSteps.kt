package com.melrerex.ui.dashboard.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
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

/** Taps the view showing the text (or its nearest clickable parent). */
internal fun View.tap(text: String) {
    var view: View? = all().first { (it as? TextView)?.text?.toString() == text }
    while (view != null && !view.isClickable) view = view.parent as? View
    view!!.performClick()
    idle()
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
    findViewById<View>(R.id.quickSearchButton).performClick()
    idle { screen<QuickSearchFragment>() != null }
    screen<QuickSearchFragment>()!!.findViewById<EditText>(R.id.queryEditText).apply {
        setText(query)
        onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }
    if (searches) idle { search.searchResult.value !== before && search.isRefreshing.value == false }
}

/** Chooses an item of the Search tab's overflow menu. */
internal fun DashboardActivity.overflow(titleResId: Int) {
    screen<SearchFragment>()!!.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_more, 0)
    idle { screen<OverflowMenuFragment>() != null }
    screen<OverflowMenuFragment>()!!.tap(getString(titleResId))
}
