/*
 * Screen states for starting a chat. Content carries optional toolbar photo, name and address, the
 * list items, whether to show the keyboard, and whether it is a listing type. Error holds the
 * failure.
 */
package com.melrerex.ui.dashboard.notifications.chat

import android.net.Uri
import com.melrerex.ui.dashboard.notifications.ListItem

sealed class StartChatUiState {
    object Empty : StartChatUiState()

    data class Content(
        val isTypeListing: Boolean,
        val toolbarPhoto: Uri?,
        val toolbarName: String?,
        val toolbarAddress: String?,
        val items: List<ListItem>,
        val showKeyboard: Boolean
    ) : StartChatUiState()

    data class Error(
        val error: Throwable
    ) : StartChatUiState()
}
