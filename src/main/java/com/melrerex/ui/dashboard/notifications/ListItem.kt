package com.melrerex.ui.dashboard.notifications

import com.melrerex.API.models.ConversationItem

sealed class ListItem {
    abstract fun stableId(): Long

    data class ChatItem(
        val conversationItem: ConversationItem,
        val unread: Boolean,
        val lastMessage: String,
        val lastMessageDate: Long
    ) : ListItem() {
        /**
         * The conversation id, so a reloaded conversation keeps its id when its messages change.
         */
        private val stableId = conversationItem.id

        override fun stableId(): Long {
            return stableId
        }
    }
}
