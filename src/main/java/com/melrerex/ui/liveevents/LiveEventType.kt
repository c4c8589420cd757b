/*
 * Event kinds keyed by a string code that toLiveEventType matches, each with an icon and a label
 * resource for display.
 */
package com.melrerex.ui.liveevents

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melrerex.androidapp.R

enum class LiveEventType(
    val value: String,
    @DrawableRes val iconResId: Int,
    @StringRes val labelResId: Int
) {
    Event("0", R.drawable.ic_event, R.string.live_event_type_event),
    LiveEvent("1", R.drawable.ic_live_event, R.string.live_event_type_live_event),
    OpenHouse("2", R.drawable.ic_open_house, R.string.live_event_type_open_house),
    Showing("3", R.drawable.ic_showing, R.string.live_event_type_showing),
    Training("4", R.drawable.ic_training, R.string.live_event_type_training)
}
