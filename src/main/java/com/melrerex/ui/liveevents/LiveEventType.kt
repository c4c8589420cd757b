package com.melrerex.ui.liveevents

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources2.DrawableIds
import app.resources2.ResourceIds3

/**
 * value is a numeric string, so lookups compare strings and "01" would not match "1".
 */
enum class LiveEventType(
    val value: String,
    @DrawableRes val iconResId: Int,
    @StringRes val labelResId: Int
) {
    Event("0", DrawableIds.ic_event, ResourceIds3.live_event_type_event),
    LiveEvent("1", DrawableIds.ic_live_event, ResourceIds3.live_event_type_live_event),
    OpenHouse("2", DrawableIds.ic_open_house, ResourceIds3.live_event_type_open_house),
    Showing("3", DrawableIds.ic_showing, ResourceIds3.live_event_type_showing),
    Training("4", DrawableIds.ic_training, ResourceIds3.live_event_type_training)
}
