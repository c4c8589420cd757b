/*
 * Drives a chat screen for one conversation, whose id and header details are read from the
 * SavedStateHandle. Construction loads the conversation and then its messages, which buildUiItems
 * turns into date headers and message rows published through uiState. Actions such as blocking,
 * leaving, sending or fetching settings or a share link run a repository call on the io scheduler
 * and deliver on the main thread. They show progress through loadingLiveData and report results
 * through eventLiveData, or failures as string resources through messageResLiveData. Each request
 * kind keeps its own Disposable, disposed before that request restarts and again in onCleared.
 */
package com.melrerex.ui.dashboard.notifications.chat

import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.ChatMessage
import com.melrerex.API.models.ChatMessages
import com.melrerex.API.models.ChatPredefinedMessage
import com.melrerex.API.models.ChatSettings
import com.melrerex.API.models.Conversation
import com.melrerex.API.models.UserAcl
import com.melrerex.ViewUtils
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.ChatUtils
import com.melrerex.Utils.UserSession
import com.melrerex.data.ChatRepository
import com.melrerex.helpers.ChatMessageBus
import com.melrerex.ui.dashboard.notifications.ListItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import org.threeten.bp.LocalDate
import com.melrerex.androidapp.R
import timber.log.Timber

class ChatConversationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val chatRepository: ChatRepository
) : ViewModel() {

    /**
     * Header values are read once at construction and only passed into the Content state; each is
     * null if the caller did not supply it.
     */
    private val toolbarName = savedStateHandle.get<String>(TOOLBAR_NAME_KEY)
    private val toolbarAddress: String? = savedStateHandle.get(TOOLBAR_ADDRESS_KEY)
    private val toolbarPhotoUrl: Uri? = savedStateHandle.get(TOOLBAR_PHOTO_URL_KEY)
    private val toolbarId: String? = savedStateHandle.get(TOOLBAR_ID_KEY)
    /**
     * -1 marks a missing member number.
     */
    private val memberNumber: Int = savedStateHandle.get(MEMBER_NUMBER_KEY) ?: -1
    private val uiState = MutableLiveData<StartChatUiState>(StartChatUiState.Empty)
    /**
     * Messages in the order the repository returned them; loads, sends and clears replace the
     * whole list, and buildUiItems and canClearChat read it.
     */
    private var messages: List<ChatMessage> = emptyList()

    /**
     * Defaults to 0 when absent; every repository call and the incoming-message filter use this
     * id.
     */
    private val conversationId: Int = savedStateHandle.get(CONVERSATION_ID_KEY) ?: 0
    /**
     * Null until getConversation succeeds. blockRecipient dereferences it with !!, so it must only
     * be called after loading, and observeIncomingMessages skips reloads while it is null.
     */
    private var conversation: Conversation? = null
    /**
     * Set only for listing-type conversations, so hasToolbarId stays false for other kinds even
     * when a toolbar id was passed in.
     */
    private var pinnedToolbarId: String? = null

    private val eventLiveData = MutableLiveData<ChatUiEvent?>()
    /**
     * Holds the string resource of the running operation's progress text, or 0 when nothing is
     * loading.
     */
    private val loadingLiveData = MutableLiveData<Int?>()
    /**
     * A string resource id for an error to show once; clearMessageRes resets it to 0.
     */
    private val messageResLiveData = MutableLiveData<Int?>()

    private var conversationDisposable: Disposable? = null
    private var settingsDisposable: Disposable? = null
    private var sendMessageDisposable: Disposable? = null
    private var photoUrlDisposable: Disposable? = null
    private var actionDisposable: Disposable? = null
    private var pendingDisposable: Disposable? = null

    init {
        ChatUtils.clearChatCache()
        Timber.d(
            "conversationId: %d | toolbarName: %s | toolbarAddress: %s | toolbarId: %s | memberNumber: %d",
            conversationId,
            toolbarName,
            toolbarAddress,
            toolbarId,
            memberNumber
        )
        loadConversation()
    }

    /**
     * Loads the conversation and then its messages.
     */
    private fun loadConversation() {
        // Cancels any earlier conversation fetch so only the newest result updates state, and
        // shows Empty until Content or Error arrives.
        ViewUtils.dispose(conversationDisposable)
        uiState.value = StartChatUiState.Empty
        conversationDisposable =
            chatRepository.getConversation(conversationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ conversation: Conversation ->
                    this.conversation = conversation
                    if (conversation.conversationData.isTypeListing) {
                        pinnedToolbarId = toolbarId
                    }
                    // Messages are requested only after the conversation is stored, so
                    // buildUiItems can read its listing flag.
                    loadMessages()
                }) { throwable: Throwable ->
                    AppHelpers.logError(throwable)
                    uiState.value = StartChatUiState.Error(throwable)
                }
    }

    /**
     * Loads the messages of the conversation and rebuilds the UI items.
     */
    private fun loadMessages() {
        // A newer message load replaces the pending one, whether it came from the initial load or
        // from the message bus.
        ViewUtils.dispose(pendingDisposable)
        val single: Single<ChatMessages> =
            chatRepository.getChatMessages(conversationId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        pendingDisposable = single.subscribe({ chatMessages: ChatMessages ->
            messages = chatMessages.messages
            buildUiItems()
        }) { throwable: Throwable -> handleMessagesError(throwable) }
    }

    /**
     * Transforms the loaded [ChatMessage]s into their representative UI items
     */
    private fun buildUiItems() {
        // A date header is inserted whenever a message's date differs from the previous message's:
        // dates A, A, B give header A, message, message, header B, message, while unsorted dates
        // A, B, A give three headers.
        val uiMessages: MutableList<ListItem> = ArrayList()
        var lastDate: LocalDate? = null
        for (message in messages) {
            val date: LocalDate = message.created_date.toLocalDate()
            if (lastDate != date) {
                uiMessages.add(ListItem.ChatHeaderItem(date))
                lastDate = date
            }
            if (message.userId == ChatUtils.getChatUserId()) {
                uiMessages.add(ListItem.ChatThisUserItem(message))
            } else {
                uiMessages.add(ListItem.ChatOtherUserItem(message))
            }
        }
        // showKeyboard is true only when exactly one message is loaded, and false for an empty
        // list.
        uiState.postValue(
            StartChatUiState.Content(
                isTypeListing = conversation?.conversationData?.isTypeListing ?: false,
                toolbarPhoto = toolbarPhotoUrl,
                toolbarName = toolbarName,
                toolbarAddress = toolbarAddress,
                items = uiMessages.toList(),
                showKeyboard = messages.size == 1
            )
        )
    }

    /**
     * Reports a message loading error as a toast when content is shown, otherwise as an error state
     */
    private fun handleMessagesError(error: Throwable) {
        val message = AppHelpers.getErrorMessage(error, "Updating messages failed.")
        // A failed refresh over messages already on screen becomes a toast event so the list stays
        // visible; with no content yet, the state becomes Error.
        if (uiState.value is StartChatUiState.Content) {
            // Let UI know that something went wrong, but the UI isn't in an error state
            eventLiveData.postValue(ChatUiEvent.ShowToast(message))
        } else {
            uiState.postValue(StartChatUiState.Error(error))
        }
    }

    /**
     * Clear the loading state.
     */
    private fun clearLoadingSingle() {
        // 0 in loadingLiveData means no operation is in progress; clearLoadingCompletable writes
        // the same value.
        loadingLiveData.setValue(0)
    }

    /**
     * Clear the loading state.
     */
    private fun clearLoadingCompletable() {
        loadingLiveData.setValue(0)
    }

    /**
     * Wrap a [Single] with a loading state. [loading] is set while subscribed.
     */
    private fun <T : Any> Single<T>.loadingSingle(@StringRes loading: Int): Single<T> {
        // doOnSubscribe sits after subscribeOn, so it runs on the subscribing thread, which must
        // be the main thread for setValue; doFinally clears loading after success, error or
        // disposal.
        return doOnSubscribe { loadingLiveData.setValue(loading) }.doFinally { clearLoadingSingle() }
    }

    /**
     * Wrap a [Completable] with a loading state. [loading] is set while subscribed.
     */
    private fun Completable.loadingCompletable(@StringRes loading: Int): Completable {
        return doOnSubscribe { loadingLiveData.setValue(loading) }.doFinally { clearLoadingCompletable() }
    }

    /**
     * Blocks the conversation's other party. It needs the conversation loaded and posts Dismiss on
     * success so the screen can close.
     */
    fun blockRecipient() {
        ViewUtils.dispose(actionDisposable)
        val recipient = conversation!!.people.recipient
        actionDisposable = chatRepository
            .blockUser(recipient.userId, recipient.name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .loadingSingle(R.string.chat_progress_block)
            .subscribe(
                {
                    loadingLiveData.postValue(0)
                    eventLiveData.postValue(ChatUiEvent.Dismiss)
                },
                {
                    AppHelpers.logError(it)
                    messageResLiveData.postValue(R.string.chat_error_block)
                })
    }

    fun getUiState(): LiveData<StartChatUiState> {
        return uiState
    }

    /**
     * Deletes the conversation on the server. It shares actionDisposable with blockRecipient, so
     * starting either one cancels the other.
     */
    fun leaveConversation() {
        ViewUtils.dispose(actionDisposable)
        actionDisposable = chatRepository.deleteConversation(conversationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .loadingSingle(R.string.chat_progress_leave)
            .subscribe(
                {
                    loadingLiveData.postValue(0)
                    eventLiveData.postValue(ChatUiEvent.Dismiss)
                },
                {
                    AppHelpers.logError(it)
                    messageResLiveData.postValue(R.string.chat_error_leave)
                })
    }

    val messageRes: LiveData<Int?>
        get() = messageResLiveData

    val events: LiveData<ChatUiEvent?>
        get() = eventLiveData

    /**
     * Server predefined messages come first, then DEFAULT_REPLIES: two server messages give a
     * five-item list.
     */
    fun loadChatSettings() {
        ViewUtils.dispose(settingsDisposable)
        val chatSettings: Single<ChatSettings> = chatRepository.getChatSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        settingsDisposable = chatSettings.loadingSingle(R.string.chat_progress_load_settings).subscribe(
            { settings: ChatSettings ->
                val messages = settings.predefinedMessages
                    .map { predefinedMessage: ChatPredefinedMessage -> predefinedMessage.message }.toMutableList()
                messages.addAll(DEFAULT_REPLIES)
                // setValue dispatches the bottom-sheet event at once, and the posted HideKeyboard
                // replaces it on a later main-thread pass, so observers see both in that order.
                eventLiveData.setValue(ChatUiEvent.ShowPredefinedMessagesBottomSheet(messages.toList()))
                eventLiveData.postValue(ChatUiEvent.HideKeyboard)
            }) { throwable: Throwable ->
            AppHelpers.logError(throwable)
            messageResLiveData.postValue(
                R.string.chat_error_load_settings
            )
        }
    }

    fun loadPhotoUrl() {
        ViewUtils.dispose(photoUrlDisposable)
        photoUrlDisposable = chatRepository.getShareLink(conversationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .loadingSingle(R.string.chat_progress_conversation_url)
            .subscribe(
                { url ->
                    loadingLiveData.postValue(0)
                    eventLiveData.postValue(ChatUiEvent.OpenTranscriptUrl(url))
                },
                {
                    AppHelpers.logError(it)
                    messageResLiveData.postValue(R.string.chat_error_conversation_url)
                })
    }

    val loadingState: LiveData<Int?>
        get() = loadingLiveData

    fun getMemberNumber(): Int {
        return memberNumber
    }

    fun getPinnedToolbarId(): String? {
        return pinnedToolbarId
    }

    fun clearMessageRes() {
        messageResLiveData.setValue(0)
    }

    /**
     * Posts None rather than null, so observers receive an explicit no-event value after handling
     * one.
     */
    fun resetEvent() {
        eventLiveData.postValue(ChatUiEvent.None)
    }

    fun stopListening() {
        ViewUtils.dispose(incomingMessagesDisposable)
    }

    private var incomingMessagesDisposable: Disposable? = null

    fun observeIncomingMessages() {
        // Reloads at once when the conversation is known, picking up messages that arrived while
        // nothing was listening; before that, loadConversation's own load covers them.
        if (conversation != null) {
            loadMessages()
        }
        // The bus is observed on the io scheduler, so loadMessages starts from that thread, while
        // its result is still delivered on the main thread.
        incomingMessagesDisposable = ChatMessageBus.observe()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ message: ChatMessage ->
                if (message.conversationId == conversationId) {
                    if (conversation != null) {
                        loadMessages()
                    }
                } else {
                    // Message belongs to another conversation
                    ChatUtils.onMessageReceived(message)
                }
            }, ErrorLogConsumer(Timber.Forest))
    }

    /**
     * Forwards subscription errors to the given Timber tree at error level; here that is
     * Timber.Forest, which passes them to every planted tree.
     */
    private class ErrorLogConsumer(private val tree: Timber.Tree) : Consumer<Throwable> {
        fun logError(t: Throwable?) {
            tree.e(t)
        }

        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            logError(throwable)
        }
    }

    /**
     * Checks the signed-in session, unlike hasMemberNumber, which checks the number passed to this
     * screen.
     */
    fun hasSessionMemberNumber(): Boolean {
        return UserSession.hasMemberNumber()
    }

    fun canChat(): Boolean {
        return UserSession.hasAcl(UserAcl.Chat)
    }

    fun hasMemberNumber(): Boolean {
        // 0 counts as present; only negative values such as the -1 default mean missing.
        return memberNumber >= 0
    }

    fun canClearChat(): Boolean = messages.isNotEmpty()

    /**
     * Clears the loaded messages from the screen and empties the input field.
     */
    fun clearConversation() {
        messages = emptyList()
        eventLiveData.postValue(ChatUiEvent.ClearInput)
        buildUiItems()
    }

    fun hasToolbarId(): Boolean {
        return !pinnedToolbarId.isNullOrBlank()
    }

    /**
     * On success the sent text is appended locally as a new ChatMessage instead of the list being
     * reloaded.
     */
    fun sendMessage(message: String) {
        ViewUtils.dispose(sendMessageDisposable)
        sendMessageDisposable = chatRepository.sendMessage(conversationId, message)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .loadingSingle(R.string.chat_progress_message)
            .subscribe({ chatMessageResult ->
                val chatMessage = ChatMessage()
                chatMessage.setMessage(message)
                // created_date is stored in seconds: 5,999 ms becomes 5 s after integer division.
                chatMessage.setCreated_date(System.currentTimeMillis() / 1000)
                chatMessage.userId = ChatUtils.getChatUserId()
                chatMessage.username = ChatUtils.getChatUserName()
                chatMessage.messageId = chatMessageResult.messageId.toString()
                messages = messages + chatMessage
                eventLiveData.postValue(ChatUiEvent.HideKeyboard)
                buildUiItems()
            }) {
                AppHelpers.logError(it)
                messageResLiveData.postValue(R.string.chat_error_message)
            }
    }

    override fun onCleared() {
        ViewUtils.dispose(conversationDisposable)
        ViewUtils.dispose(incomingMessagesDisposable)
        ViewUtils.dispose(settingsDisposable)
        ViewUtils.dispose(sendMessageDisposable)
        ViewUtils.dispose(photoUrlDisposable)
        ViewUtils.dispose(actionDisposable)
        ViewUtils.dispose(pendingDisposable)
    }

    /**
     * Keys under which the caller places this screen's arguments in the SavedStateHandle.
     */
    companion object {
        const val TOOLBAR_PHOTO_URL_KEY = "CHAT_TOOLBAR_PHOTO_URL"
        const val TOOLBAR_NAME_KEY = "CHAT_TOOLBAR_NAME"
        const val TOOLBAR_ADDRESS_KEY = "CHAT_TOOLBAR_ADDRESS"
        const val TOOLBAR_ID_KEY = "CHAT_TOOLBAR_ID"
        const val MEMBER_NUMBER_KEY = "MEMBER_NUMBER"
        const val CONVERSATION_ID_KEY = "CONVERSATION_ID"
        private val DEFAULT_REPLIES = listOf(
            "Hi there, how can I help you?",
            "Hello! I'm a little busy at the moment, hang on...",
            "I'll find that information for you soon."
        )
    }
}
