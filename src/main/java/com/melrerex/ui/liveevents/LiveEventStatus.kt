package com.melrerex.ui.liveevents

import androidx.annotation.StringRes
import app.resources2.ResourceIds3

/**
 * id and value are two separate keys for lookup. Idle and Live share the same label.
 */
enum class LiveEventStatus(val id: Int, val value: String, @StringRes val labelResId: Int) {
    Pending(0, "pending", ResourceIds3.live_event_status_pending),
    Idle(1, "idle", ResourceIds3.live_event_status_live),
    Live(2, "live", ResourceIds3.live_event_status_live),
    Ended(3, "ended", ResourceIds3.live_event_status_ended),
    NoShow(4, "noshow", ResourceIds3.live_event_status_no_show)
}
