/*
 * Decides whether to reuse or create a chat conversation for the member and source in a
 * ChatConversationContainer taken from saved state. If a chat user id is stored, construction
 * checks for an existing conversation. A blocked result shows an error and dismisses, an existing
 * one is opened, and otherwise a new one is created. With no stored id it only reports Loaded and
 * waits for startChat with a name. Progress goes to conversationState, and one-shot outcomes go to
 * eventState, which the screen resets with clearEvent.
 */
package com.melrerex.ui.dashboard.notifications.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.ChatConversationContainer
import com.melrerex.API.models.MessageException
import com.melrerex.Utils.ChatUtils
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.data.ChatRepository
import com.melrerex.data.ValueSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R
import javax.inject.Inject

class StartChatConversationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val chatRepository: ChatRepository,
    private val fcmRepository: ValueSource
) : ViewModel() {

    companion object {
        const val CONTAINER_KEY = "CONTAINER"
    }

    /**
     * The !! makes construction throw if the container argument is missing.
     */
    private val container: ChatConversationContainer = savedStateHandle.get<ChatConversationContainer?>(CONTAINER_KEY)!!

    private var createDisposable: Disposable? = null
    private var checkDisposable: Disposable? = null

    private val conversationState = MutableLiveData<ChatLoadState>(ChatLoadState.Loading)
    private val eventState = MutableLiveData<StartChatEvent>(StartChatEvent.Idle)

    private fun createConversation() {
        ViewUtils.dispose(createDisposable)

        conversationState.value = ChatLoadState.Loading
        // An empty push token is used when logged in; otherwise it is fetched from the repository
        val gcmTokenSource: Single<String> = if (UserSession.isLoggedIn()) {
            Single.just("")
        } else {
            fcmRepository.fetchValue()
        }
        val name = if (UserSession.isLoggedIn()) null else ChatUtils.getTmpUserName()

        // The token Single runs first, and flatMap passes its value into the create call. If
        // fetching the token fails, no create request is made, and that failure reaches the same
        // error branch as a failed create.
        createDisposable = gcmTokenSource // 1. Get GCM Token
            .flatMap { gcmRegToken ->
                chatRepository.createConversation(
                    container.memberNumber,
                    container.chatSource,
                    container.chatSourceId,
                    gcmRegToken,
                    name
                ).subscribeOn(Schedulers.io())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ conversation ->
                if (!UserSession.isLoggedIn()) {
                    // For guests, the user id returned in the created conversation is kept through
                    // ChatUtils.
                    ChatUtils.setTmpUserId(conversation.people.you.userId)
                }
                eventState.value = StartChatEvent.OpenConversation(conversation.conversationId, container)
            }, {
                eventState.value = StartChatEvent.ShowErrorToast(it, R.string.startConversationError)
                eventState.value = StartChatEvent.Dismiss
            })
    }

    private fun checkExistingConversation() {
        // Without a stored chat user id there is nothing to look up, so loading ends here and
        // creation waits for startChat.
        if (ChatUtils.getChatUserId() == null) {
            conversationState.value = ChatLoadState.Loaded
            return
        }

        ViewUtils.dispose(checkDisposable)

        conversationState.value = ChatLoadState.Loading

        checkDisposable = chatRepository.checkConversationExists(
            container.memberNumber,
            container.chatSource,
            container.chatSourceId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ conversationExists ->
                when {
                    // Blocked is tested first, so a blocked conversation is never opened even when
                    // it exists.
                    conversationExists.isBlocked -> {
                        eventState.value = StartChatEvent.ShowErrorToast(
                            MessageException(conversationExists.message), R.string.startConversationError
                        )
                        eventState.value = StartChatEvent.Dismiss
                    }

                    conversationExists.doesExist() -> {
                        eventState.value =
                            StartChatEvent.OpenConversation(conversationExists.conversation.conversationId, container)
                    }

                    else -> {
                        // Only when the conversation is neither blocked nor existing does the
                        // check chain into creation, which reuses the same container fields.
                        createConversation()
                    }
                }

            }, {
                eventState.value = StartChatEvent.ShowErrorToast(it, R.string.startConversationError)
                eventState.value = StartChatEvent.Dismiss
            })
    }

    init {
        checkExistingConversation()
    }

    override fun onCleared() {
        ViewUtils.dispose(checkDisposable)
        ViewUtils.dispose(createDisposable)
    }

    fun getEventState(): LiveData<StartChatEvent> = eventState

    /**
     * Resetting to Idle after an event is handled stops a re-attached observer from receiving it
     * again, since LiveData hands its latest value to new observers.
     */
    fun clearEvent() {
        eventState.value = StartChatEvent.Idle
    }

    fun startChat(chatName: String) {
        // A blank name shows a toast without Dismiss, so the screen stays open for another try.
        if (chatName.isBlank()) {
            eventState.value = StartChatEvent.ShowErrorToast(
                MessageException(), R.string.emptyChatNameError
            )
            return
        }

        // Stored before createConversation because that method reads the name back through
        // ChatUtils.getTmpUserName for guests.
        ChatUtils.setTmpUserName(chatName)
        createConversation()
    }

    fun getConversationState(): LiveData<ChatLoadState> = conversationState

}
