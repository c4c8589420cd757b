/*
 * One-shot UI events from the search view model, set back to Idle once handled.
 */
package com.melrerex.ui.mls.mop

import androidx.annotation.StringRes

sealed class ViewEvent {

    object Idle : ViewEvent()

    data class ShowErrorToast(
        val error: Throwable,
        @StringRes val defaultMessageResId: Int,
    ) : ViewEvent()
}
