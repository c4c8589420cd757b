/*
 * Implements ChatRepository by forwarding each call to the injected HarApi and returning its
 * Single, sometimes after passing it through a mapper. Calls tied to the current chat user read
 * ChatUtils.getChatUserId() each time they run, not at construction, so one shared instance
 * follows the id as it changes. Three private RxJava Function objects turn wire containers into
 * the model types the interface promises: chat status, block list and share link. The class keeps
 * no state besides the injected service.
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
import com.melrerex.API.response.ShortUrlResponse
import com.melrerex.API.models.ChatBlockListContainer
import com.melrerex.API.models.ChatStatusExtendedContainer
import com.melrerex.Utils.ChatUtils
import com.melrerex.Utils.UserSession
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single instance serves all callers, and its only field is the injected service.
 */
@Singleton
class HarChatRepository @Inject constructor(
    private val harService: HarApi
) : ChatRepository {

    override fun getNewMessagesCount(
        userId: String
    ): Single<ChatNewMessagesCount> =
        harService.getNewMessageCount(userId)

    override fun updateChatSettings(
        chatSettings: ChatSettings
    ): Single<HARResponse> =
        harService.updateChatSettings(chatSettings)

    override fun deletePredefinedMessage(
        messageId: Int
    ): Single<HARResponse> =
        harService.deleteChatSettingMessage(messageId)

    override fun migrateChatUser(userId: String): Single<HARResponse> =
        harService.migrateChatUser(userId)

    /**
     * The chat user id is asserted non-null with !!, so calling this before a chat user id exists
     * throws NullPointerException at once, before any Single is returned.
     */
    override fun getChatMessages(
        conversationId: Int,
        lastMessageId: Int?
    ): Single<ChatMessages> =
        harService.getChatMessages(conversationId, ChatUtils.getChatUserId()!!, lastMessageId)

    /**
     * This has the same non-null chat user id precondition as getChatMessages, and the id is read
     * when the method is called.
     */
    override fun sendMessage(
        conversationId: Int,
        message: String
    ): Single<ChatMessageResult> =
        harService.sendChatMessage(conversationId, ChatUtils.getChatUserId()!!, message)

    override fun getChatSettings(): Single<ChatSettings> =
        harService.getChatSettings()

    /**
     * This throws NullPointerException if there is no chat user id, as getChatMessages does.
     */
    override fun deleteConversation(
        conversationId: Int
    ): Single<HARResponse> =
        harService.deleteChatConversation(conversationId, ChatUtils.getChatUserId()!!)

    /**
     * This throws NullPointerException if there is no chat user id, as getChatMessages does.
     */
    override fun getConversation(
        conversationId: Int
    ): Single<Conversation> =
        harService.getChatConversation(conversationId, ChatUtils.getChatUserId()!!)

    override fun unblockUser(userId: String): Single<HARResponse> =
        harService.removeFromBanList(userId)

    /**
     * The chat user id goes first and must be non-null. The nullable source fields pass through
     * unchanged.
     */
    override fun checkConversationExists(
        memberNumber: String,
        chatSource: String?,
        chatSourceId: String?,
    ): Single<ConversationExists> =
        harService.checkChatConversationExists(
            ChatUtils.getChatUserId()!!, memberNumber, chatSource, chatSourceId
        )

    /**
     * Here chatUserId may be null and is passed without a check. A null or blank push token is
     * sent as a single space, e.g. "" becomes " ".
     */
    override fun createConversation(
        memberNumber: String,
        chatSource: String?,
        chatSourceId: String?,
        pushRegistrationId: String?,
        name: String?,
    ): Single<Conversation> =
        harService.startChatConversation(
            memberNumber,
            chatSource,
            chatSourceId,
            pushRegistrationId.orEmpty().ifBlank { " " },
            name,
            ChatUtils.getChatUserId(),
        )

    /**
     * No user id is sent when the user is logged in or no chat user id exists, so only a
     * logged-out user with a chat id has it passed. For example, logged out with id "c1" sends
     * "c1", and logged in with "c1" sends null. getChatUserId() is read twice, and the value sent
     * comes from the second read.
     */
    override fun getConversations(): Single<ConversationList> =
        harService.getConversations(
            if (UserSession.isLoggedIn() || ChatUtils.getChatUserId() == null) null
            else ChatUtils.getChatUserId()
        )

    /**
     * The container from HarApi is unwrapped by ChatStatusMapper, so subscribers receive
     * ChatStatusExtended rather than the wire container.
     */
    override fun getChatStatus(agentKey: String): Single<ChatStatusExtended> =
        harService.getChatStatus(agentKey).map(ChatStatusMapper)

    /**
     * Only the url field of the short-url response reaches the caller, so the Single emits a plain
     * String.
     */
    override fun getShareLink(conversationId: Int): Single<String> =
        harService.getChatShareLink(conversationId).map(ShortUrlMapper)

    override fun blockUser(
        userId: String,
        userName: String
    ): Single<HARResponse> =
        harService.addToBanList(userId, userName)

    /**
     * The ban-list container is converted by ChatBlockListMapper into the ChatBlockList the
     * interface promises.
     */
    override fun getBlockList(): Single<ChatBlockList> =
        harService.getBanList().map(ChatBlockListMapper)

    /**
     * The mappers are stateless singletons implementing RxJava's Function, and every map call
     * reuses the same instance.
     */
    private object ChatStatusMapper
        : Function<ChatStatusExtendedContainer, ChatStatusExtended> {
        override fun apply(
            from: ChatStatusExtendedContainer
        ): ChatStatusExtended = from.toChatStatusExtended()
    }

    private object ChatBlockListMapper
        : Function<ChatBlockListContainer, ChatBlockList> {
        override fun apply(
            from: ChatBlockListContainer
        ): ChatBlockList = from.toChatBlockList()
    }

    private object ShortUrlMapper : Function<ShortUrlResponse, String> {
        override fun apply(from: ShortUrlResponse): String = from.url
    }
}
