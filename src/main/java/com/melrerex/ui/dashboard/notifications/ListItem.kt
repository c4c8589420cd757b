/*
 * Defines the row types shown by the chat and notification lists, each exposing a stableId for
 * adapter identity. Every id comes from HashUtil combining a per-type tag with a numeric key.
 * Because of the tag, two types that share the same numeric id still feed different inputs to the
 * hash. Custom toString overrides give short type names in logs.
 */
package com.melrerex.ui.dashboard.notifications

import androidx.annotation.StringRes
import com.melrerex.API.models.ChatMessage
import com.melrerex.API.models.ConversationItem
import com.melrerex.API.models.NotificationItem
import com.melrerex.HashUtil
import org.threeten.bp.LocalDate

sealed class ListItem {
    /**
     * Computed once at construction; because it is declared in the class body, data class equals
     * and hashCode ignore it.
     */
    abstract val stableId: Long

    data class ChatItem(
        val conversationItem: ConversationItem,
        val unread: Boolean,
        val lastMessage: String?,
        val lastMessageDate: Long
    ) : ListItem() {
        /**
         * Keyed on the conversation id alone, so the id stays the same when the unread state or
         * the last message changes.
         */
        override val stableId = HashUtil.hashStringWithLong("chat", conversationItem.conversationId.toLong())

        override fun toString() =
            "Chat(conversationItem=$conversationItem, unread=$unread, lastMessage=$lastMessage, lastMessageDate=$lastMessageDate)"
    }

    data class NotificationListItem(val notificationItem: NotificationItem) : ListItem() {
        override val stableId = HashUtil.hashStringWithLong("notification", notificationItem.id.toLong())

        override fun toString() = "Notification(notificationItem=$notificationItem)"
    }

    data class ChatThisUserItem(val chatMessage: ChatMessage) : ListItem() {
        override val stableId = HashUtil.hashStringWithLong("chat-this-user", chatMessage.messageId.toLong())

        override fun toString() = "ChatThisUser(chatMessage=$chatMessage)"
    }

    data class ChatOtherUserItem(val chatMessage: ChatMessage) : ListItem() {
        override val stableId = HashUtil.hashStringWithLong("chat-other-user", chatMessage.messageId.toLong())

        override fun toString() = "ChatOtherUser(chatMessage=$chatMessage)"
    }

    data class ChatHeaderItem(val date: LocalDate) : ListItem() {
        /**
         * Keyed on the epoch day, so headers for the same date share an id.
         */
        override val stableId = HashUtil.hashStringWithLong("chat-header", date.toEpochDay())

        override fun toString() = "ChatHeader(date=$date)"
    }

    data class NotificationsFilterItem(@StringRes val labelResId: Int) : ListItem() {
        override val stableId = HashUtil.hashStringWithLong("notifications-filter", labelResId.toLong())

        override fun toString() = "NotificationsFilter(labelResId=$labelResId)"
    }

    object LoadingIndicatorItem : ListItem() {
        /**
         * Being a singleton, it hashes its tag alone with no numeric key.
         */
        override val stableId = HashUtil.hashString("loading-indicator")
    }
}
