package com.melrerex.ui.details.listing

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart

/** The steps of the listing details' job tests that FromTheStart does not hold. */
object DetailsSteps {

    /** The Account tab from the bottom bar, then the row of its list with this label, as a user taps them. */
    fun openAccountRow(activity: DashboardActivity, label: String) {
        FromTheStart.tap(activity.findViewById<View>(R.id.homeButton))
        FromTheStart.scrollTo(activity, label)
        // a swipe brings the row up from the bottom edge, where the bottom bar lies over the list
        (FromTheStart.viewWithText(activity.window.decorView, label)?.let(::rowOf)?.parent as? RecyclerView)?.scrollBy(0, activity.resources.getDimensionPixelSize(R.dimen.bottom_bar_height))
        FromTheStart.idle()
        FromTheStart.tap(label)
    }

    /** A tap on the list's row that shows this text (a listing's card, by its place in the list), scrolled into the window. */
    fun tapRow(activity: DashboardActivity, text: String) {
        val decor = activity.window.decorView
        val window = Rect(0, 0, decor.width, decor.height)
        fun onScreen(): View? = FromTheStart.views(decor).firstOrNull {
            it.isShown && (it as? TextView)?.text?.toString() == text && Rect().let { r -> it.getGlobalVisibleRect(r) && r.intersect(window) }
        }
        // the lists a user scrolls (a pager's own list turns its pages, which a user does with the pager's buttons)
        fun lists() = FromTheStart.views(decor).filterIsInstance<RecyclerView>().filter { it.isShown && it.parent !is ViewPager2 }
        FromTheStart.idle {
            onScreen() != null || lists().any { list ->
                (0 until (list.adapter?.itemCount ?: 0)).any { list.scrollToPosition(it); FromTheStart.idle(); onScreen() != null }
            }
        }
        FromTheStart.tap(rowOf(onScreen()!!))
    }

    /** The row of a list that holds [view]. */
    fun rowOf(view: View): View = generateSequence(view) { it.parent as? View }.first { it.parent is RecyclerView }
}
