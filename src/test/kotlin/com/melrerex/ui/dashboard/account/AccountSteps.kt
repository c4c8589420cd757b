package com.melrerex.ui.dashboard.account

import android.view.View
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart

/** The Account area's user-like steps: each acts through FromTheStart's taps on what a user can reach. */
object AccountSteps {

    /** The bottom bar's Account button, then the tab's list shown. */
    fun openAccountTab(activity: DashboardActivity) {
        FromTheStart.tap(activity.findViewById<View>(R.id.homeButton))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is AccountFragment && it.isResumed } }
    }

    /** The Account tab, then the row of its list with this label: the list scrolled to it, and tapped. */
    fun tapAccountRow(activity: DashboardActivity, label: String) {
        openAccountTab(activity)
        FromTheStart.scrollTo(activity, label)
        FromTheStart.tap(label)
    }

    /** The shown toolbar's overflow button, then its menu's item with this title. */
    fun tapMenuItem(title: String) {
        FromTheStart.tap("More options")
        FromTheStart.tap(title)
    }
}
