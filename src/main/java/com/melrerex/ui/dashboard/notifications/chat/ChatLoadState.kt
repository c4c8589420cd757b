/*
 * Two states for the start-chat sheet: waiting for data, or ready for input.
 */
package com.melrerex.ui.dashboard.notifications.chat

sealed class ChatLoadState {
    object Loading : ChatLoadState()
    object Loaded : ChatLoadState()
}
