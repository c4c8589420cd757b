/*
 * One-shot events from the view model to the start-chat sheet: nothing pending, an error toast
 * with a fallback string resource, opening a conversation by id, or closing.
 */
package com.melrerex.ui.dashboard.notifications.chat

import com.melrerex.API.models.ChatConversationContainer

sealed class StartChatEvent {
    object Idle : StartChatEvent()

    data class ShowErrorToast(
        val error: Throwable,
        val defaultMessageResId: Int
    ) : StartChatEvent()
    data class OpenConversation(
        val conversationId: Int,
        val container: ChatConversationContainer
    ) : StartChatEvent()

    object Dismiss : StartChatEvent()
}
