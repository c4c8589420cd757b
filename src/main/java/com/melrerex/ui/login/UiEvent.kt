/*
 * One-shot events a view model sends to a login screen, with Empty meaning nothing is pending.
 */
package com.melrerex.ui.login

import androidx.annotation.StringRes

sealed class UiEvent {
    object Empty : UiEvent()

    object Dismiss : UiEvent()

    data class ShowErrorToast(val error: Throwable) : UiEvent()

    data class ShowToast(
        @param:StringRes @field:StringRes val messageResId: Int,
    ) : UiEvent()
}
