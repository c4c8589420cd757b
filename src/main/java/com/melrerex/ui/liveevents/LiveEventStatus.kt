/*
 * Each event state has a numeric id, a lowercase string value and a display label; Idle and Live
 * share the same label resource.
 */
package com.melrerex.ui.liveevents

import androidx.annotation.StringRes
import com.melrerex.androidapp.R

enum class LiveEventStatus(val id: Int, val value: String, @StringRes val labelResId: Int) {
    Pending(0, "pending", R.string.live_event_status_pending),
    Idle(1, "idle", R.string.live_event_status_live),
    Live(2, "live", R.string.live_event_status_live),
    Ended(3, "ended", R.string.live_event_status_ended),
    NoShow(4, "noshow", R.string.live_event_status_no_show)
}
