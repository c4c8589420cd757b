/*
 * Screen state: loading, a failure with its Throwable, or the rows to show.
 */
package com.melrerex.ui.dashboard.notifications.chat_settings

sealed class ChatSettingsUiState {
    object Loading : ChatSettingsUiState()
    data class Error(val error: Throwable) : ChatSettingsUiState()
    data class Content(val items: List<ChatSettingsAdapterItem>) : ChatSettingsUiState()
}
