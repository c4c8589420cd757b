package com.melrerex.ui.liveevents.showings_list

import androidx.annotation.StringRes
import app.resources2.ResourceIds3

/**
 * label holds a string resource id, not text.
 */
enum class ShowingsTab(@param:StringRes val label: Int) {
    UPCOMING(ResourceIds3.upcomingTabLabel),
    PAST(ResourceIds3.pastTabLabel),
    MY_LISTINGS(ResourceIds3.myListingsTabLabel)
}
