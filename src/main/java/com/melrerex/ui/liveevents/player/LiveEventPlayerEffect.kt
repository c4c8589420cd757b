/*
 * Sealed set of one-off player effects: leave the screen, do nothing, or show an error toast with
 * a fallback message.
 */
package com.melrerex.ui.liveevents.player

import androidx.annotation.StringRes

sealed class LiveEventPlayerEffect {
    object Exit : LiveEventPlayerEffect()
    object NoEffect : LiveEventPlayerEffect()
    data class ShowErrorToast(
        val error: Throwable,
        @StringRes val defaultMessageResId: Int
    ) : LiveEventPlayerEffect()
}
