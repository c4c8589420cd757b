/*
 * A separate event set with a connected state, an empty state, a validation dialog identified by a
 * string resource, and an error toast with a fallback message.
 */
package com.melrerex.ui.agent_branded.customer

import androidx.annotation.StringRes

sealed class InviteRequestUiEvent {
    object Connected : InviteRequestUiEvent()
    object Empty : InviteRequestUiEvent()

    data class ShowValidationDialog(@StringRes val messageResId: Int) : InviteRequestUiEvent()
    data class ShowErrorToast(
        val error: Throwable,
        @StringRes val defaultMessageResId: Int
    ) : InviteRequestUiEvent()
}
