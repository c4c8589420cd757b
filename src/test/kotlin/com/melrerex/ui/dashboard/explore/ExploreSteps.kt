package com.melrerex.ui.dashboard.explore

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart

/** The Explore jobs' steps, as a user takes them: the Explore tab from the bottom bar, then a card by its label. */
internal object ExploreSteps {

    /** Taps the bottom bar's Explore button and waits for the tab's cards. */
    fun openExplore(activity: DashboardActivity) {
        FromTheStart.tap(activity.findViewById<View>(R.id.searchButton))
        FromTheStart.idle { activity.findViewById<RecyclerView>(R.id.exploreRecyclerView)?.adapter?.itemCount ?: 0 > 0 }
    }

    /** The Explore tab, then the card or button labelled [label], scrolled into view and tapped. */
    fun openCard(activity: DashboardActivity, label: Int) = openCard(activity, activity.getString(label))

    fun openCard(activity: DashboardActivity, label: String) {
        openExplore(activity)
        FromTheStart.scrollTo(activity, label)
        FromTheStart.tap(label)
    }
}
