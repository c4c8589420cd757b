/*
 * Wraps API models as list rows, each with a stableId hashed from a type prefix plus identifying
 * fields, so the diff can follow a row across updates.
 */
package com.melrerex.ui.dashboard.notifications.chat_settings

import com.melrerex.API.models.ChatBlockEntry
import com.melrerex.API.models.ChatPredefinedMessage
import com.melrerex.HashUtil

sealed class ChatSettingsAdapterItem {
    abstract val stableId: Long

    data class PredefinedMessage(
        val predefinedMessage: ChatPredefinedMessage,
        val message: String,
        val isChecked: Boolean,
    ) : ChatSettingsAdapterItem() {
        /**
         * Only the id is hashed, so editing the text or toggling the check keeps the same row id.
         */
        override val stableId: Long = HashUtil.hashStrings("predefined-message", predefinedMessage.id)
    }

    data class BlockedUser(
        val blockEntry: ChatBlockEntry,
    ) : ChatSettingsAdapterItem() {
        /**
         * bannedDate is part of the hash, so the same user with another ban date gets a different
         * id.
         */
        override val stableId: Long = HashUtil.hashStrings("blocked-user", blockEntry.userId, blockEntry.bannedDate?.toString())
    }
}
