/*
 * Declares the chat operations the app depends on. Each networked call returns an RxJava Single,
 * which emits one result or an error once subscribed. Implementations decide how a call reaches
 * the backend, and callers see only the model types. Calls that change state, such as settings
 * updates, deletions, migration, blocking and unblocking, all yield the generic HARResponse, while
 * reads yield typed models.
 */
package com.melrerex.data

import com.melrerex.API.models.ChatBlockList
import com.melrerex.API.models.ChatMessageResult
import com.melrerex.API.models.ChatMessages
import com.melrerex.API.models.ChatNewMessagesCount
import com.melrerex.API.models.ChatSettings
import com.melrerex.API.models.ChatStatusExtended
import com.melrerex.API.models.Conversation
import com.melrerex.API.models.ConversationExists
import com.melrerex.API.models.ConversationList
import com.melrerex.API.response.HARResponse
import io.reactivex.rxjava3.core.Single

interface ChatRepository {

    fun getNewMessagesCount(userId: String): Single<ChatNewMessagesCount>
    fun updateChatSettings(chatSettings: ChatSettings): Single<HARResponse>
    fun deletePredefinedMessage(messageId: Int): Single<HARResponse>
    fun migrateChatUser(userId: String): Single<HARResponse>
    /**
     * lastMessageId is nullable, so a caller can ask for messages without a message cursor; what
     * null means is left to the implementation.
     */
    fun getChatMessages(conversationId: Int, lastMessageId: Int?): Single<ChatMessages>
    fun sendMessage(conversationId: Int, message: String): Single<ChatMessageResult>
    fun getChatSettings(): Single<ChatSettings>
    fun deleteConversation(conversationId: Int): Single<HARResponse>
    fun getConversation(conversationId: Int): Single<Conversation>
    fun unblockUser(userId: String): Single<HARResponse>
    /**
     * The chat source fields are nullable, so a check can be made with a member number alone.
     */
    fun checkConversationExists(
        memberNumber: String, chatSource: String?, chatSourceId: String?
    ): Single<ConversationExists>

    fun createConversation(
        memberNumber: String, chatSource: String?, chatSourceId: String?,
        pushRegistrationId: String?, name: String?
    ): Single<Conversation>

    fun getConversations(): Single<ConversationList>
    fun getChatStatus(agentKey: String): Single<ChatStatusExtended>
    fun getShareLink(conversationId: Int): Single<String>
    fun blockUser(userId: String, userName: String): Single<HARResponse>
    fun getBlockList(): Single<ChatBlockList>
}
