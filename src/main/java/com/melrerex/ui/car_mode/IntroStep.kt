/*
 * Parcelable data for one intro page: its texts, icon and layout choice, plus a mutable flag
 * recording whether its narration was already queued.
 */
package com.melrerex.ui.car_mode

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntroStep(
    val title: String,
    @DrawableRes
    val iconResId: Int,
    val iconPosition: IconPosition,
    val text: String,
    val speakText: String,
    var wasSpoken: Boolean = false
) : Parcelable {
    enum class IconPosition {
        TOP_RIGHT,
        TITLE_BOTTOM
    }

    fun markSpoken() {
        wasSpoken = true
    }
}
