/*
 * A sealed set of UI events: no event, or an error toast with a fallback message.
 */
package com.melrerex.ui.dashboard.search.filters.forms

import androidx.annotation.StringRes

sealed class UiEvent {
    object NoEvent : UiEvent()
    data class ShowErrorToast(val error: Throwable, @StringRes val defaultMessageResId: Int) : UiEvent()
}
