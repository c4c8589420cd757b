/*
 * Models one-off UI signals: either nothing, or an error toast carrying the throwable and a
 * fallback string resource.
 */
package com.melrerex.ui.agent_branded.agent

import androidx.annotation.StringRes

sealed class UiEvent {
    object NoEvent : UiEvent()
    data class ShowErrorToast(val error: Throwable, @StringRes val defaultMessageResId: Int) :
        UiEvent()
}
