/*
 * Account edit screen states: idle, loaded, or error toast with fallback message.
 */
package com.melrerex.ui.account_settings

sealed class ViewState {
    object Loaded : ViewState()
    object Idle : ViewState()
    data class ShowErrorToast(
        val error: Throwable,
        val defaultMessageResId: Int
    ) : ViewState()
}
