package com.melrerex.ui.dashboard.notifications.chat

import androidx.annotation.StringRes
import com.melrerex.API.models.ConversationItem

/**
 * The states the dialog's observer reacts to: a toast, opening a conversation, dismissal or
 * nothing.
 */
sealed class ChatState {

    // Nothing to handle; the observer ignores it
    object NoOpState : ChatState()

    data class OpenConversation(val conversation: ConversationItem) : ChatState()

    data class ShowErrorToast(
        val error: Throwable,
        @StringRes val defaultMessageResId: Int
    ) : ChatState()

    // A state that indicates that an already opened dialog tied to this state should be dismissed
    object DismissState : ChatState()
}
