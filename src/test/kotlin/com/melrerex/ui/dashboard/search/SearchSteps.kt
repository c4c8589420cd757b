package com.melrerex.ui.dashboard.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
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

/** Types the query into the quick search and sends it from the keyboard. */
internal fun DashboardActivity.quickSearch(query: String) {
    findViewById<View>(R.id.quickSearchButton).performClick()
    idle { screen<QuickSearchFragment>() != null }
    screen<QuickSearchFragment>()!!.findViewById<EditText>(R.id.queryEditText).apply {
        setText(query)
        onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }
    idle()
}

/** Chooses an item of the Search tab's overflow menu. */
internal fun DashboardActivity.overflow(titleResId: Int) {
    screen<SearchFragment>()!!.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_more, 0)
    idle { screen<OverflowMenuFragment>() != null }
    screen<OverflowMenuFragment>()!!.tap(getString(titleResId))
}
