/*
 * One-off signals from the recommendations view model to its screen; Idle is the resting value
 * that clearEvent restores after a signal is handled.
 */
package com.melrerex.ui.agent_branded.recommendations

import androidx.annotation.StringRes

sealed class RecommendedListingsEvent {
    object ShowNotConnected: RecommendedListingsEvent()

    object Idle: RecommendedListingsEvent()

    data class ShowErrorToast(
        val error: Throwable,
        @StringRes val defaultMessageResId: Int,
    ): RecommendedListingsEvent()
}
