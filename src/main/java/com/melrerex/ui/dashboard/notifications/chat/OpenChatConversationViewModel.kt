/*
 * Looks up one conversation by the id passed through saved state and publishes the result as
 * ChatState through a LiveData. Construction starts the fetch on the io scheduler. Conversations
 * without a chat source are filtered out. On the main thread it then reports either
 * OpenConversation or an error toast followed by DismissState. The single subscription is kept in
 * one field and handed to ViewUtils.dispose when the ViewModel is cleared.
 */
package com.melrerex.ui.dashboard.notifications.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.ConversationItem
import com.melrerex.API.models.MessageException
import com.melrerex.ViewUtils
import com.melrerex.data.ChatRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R
import javax.inject.Inject

class OpenChatConversationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val chatRepository: ChatRepository,
) : ViewModel() {

    companion object {
        const val CONVERSATION_ID = "CONVERSATION_ID"
    }

    private var conversationDisposable: Disposable? = null

    /**
     * Falls back to 0 when the argument is absent, so a missing id matches nothing unless a
     * conversation has id 0.
     */
    private val conversationId: Int = savedStateHandle.get<Int>(CONVERSATION_ID) ?: 0
    private val state = MutableLiveData<ChatState>(ChatState.NoOpState)

    private fun loadConversation() {
        ViewUtils.dispose(conversationDisposable)

        conversationDisposable = chatRepository.getConversations()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ results ->

                // Only conversations that have a chat source are considered
                val filteredList = ArrayList<ConversationItem>()
                results.conversations.forEach {
                    it.chatSource ?: return@forEach
                    filteredList.add(it)
                }

                // If several filtered conversations share the id, find returns the first one.
                val filteredConversation = filteredList.find { item ->
                    item.conversationId == conversationId
                }

                if (filteredConversation == null) {
                    // Both values are set back to back on the main thread. setValue dispatches
                    // each one to active observers at once, so they see the toast before the
                    // dismiss. An observer that becomes active later only receives DismissState.
                    state.value = ChatState.ShowErrorToast(MessageException(), R.string.openConversationError)
                    state.value = ChatState.DismissState
                    return@subscribe
                }

                state.value = ChatState.OpenConversation(filteredConversation)
            }, {
                state.value = ChatState.ShowErrorToast(it, R.string.openConversationError)
                state.value = ChatState.DismissState
            })
    }

    override fun onCleared() {
        ViewUtils.dispose(conversationDisposable)
    }

    init {
        loadConversation()
    }

    fun getState(): LiveData<ChatState> = state
    /**
     * Resets to NoOpState, the same value the state starts with.
     */
    fun showLoading() {
        state.value = ChatState.NoOpState
    }

}
