/*
 * Defines the three tabs of the showings list, each with the string resource for its label.
 */
package com.melrerex.ui.liveevents.showings_list

import androidx.annotation.StringRes
import com.melrerex.androidapp.R

enum class ShowingsTab(@param:StringRes val label: Int) {
    UPCOMING(R.string.upcomingTabLabel),
    PAST(R.string.pastTabLabel),
    MY_LISTINGS(R.string.myListingsTabLabel)
}
