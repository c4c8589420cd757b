package com.melrerex.ui.agent_branded.agent

import androidx.annotation.StringRes

/**
 * One-shot effects for a screen: deletion, invitation outcome, dismissal, an error toast with
 * fallback message, or an invitation dialog, with Idle meaning none pending.
 */
sealed class ViewEffect {
    object Idle : ViewEffect()
    object Deleted : ViewEffect()
    data class OnInvitationFinished(val isSuccessful: Boolean) : ViewEffect()
    object Dismiss : ViewEffect()
    data class ShowErrorToast(val error: Throwable, @StringRes val defaultMessageResId: Int) : ViewEffect()
    data class ShowInvitationDialog(val userId: Int): ViewEffect()
}
