package com.melrerex.ui.dashboard.explore

import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart

/** The Explore jobs' steps, as a user takes them: the Explore tab from the bottom bar, then a card by its label. */
internal object ExploreSteps {

    /** The Explore tab, then the card or button labelled [label], scrolled into view and tapped. */
    fun openCard(activity: DashboardActivity, label: Int) = openCard(activity, activity.getString(label))

    fun openCard(activity: DashboardActivity, label: String) {
        FromTheStart.openExplore(activity)
        FromTheStart.scrollTo(activity, label)
        FromTheStart.tap(label)
    }
}
