/*
 * Describes what the block list screen shows: loading, the adapter's items, or an error.
 */
package com.melrerex.ui.dashboard.notifications.chat_settings

/**
 * Block list state.
 */
sealed class BlockListState {
    object Loading : BlockListState()
    data class Content(val items: List<ChatSettingsAdapterItem>) : BlockListState()
    data class Error(val error: Throwable) : BlockListState()
}
