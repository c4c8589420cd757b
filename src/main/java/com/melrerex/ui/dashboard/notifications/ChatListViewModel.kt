/*
 * Loads the chat conversation list, keeps the conversations that have a chat source, and publishes
 * them as a ListState for the UI. getConversations fetches from ChatRepository on an IO thread and
 * stores the result and the do-not-disturb flag. setState then sorts or filters that list by the
 * saved sort option and posts ContentState, and a failed fetch posts ErrorState instead.
 * startObserving runs a first fetch and subscribes to two event streams, each of which triggers a
 * refetch, and onCleared disposes all three subscriptions. The sort option and DND flag live in
 * SavedStateHandle, while the conversation list is held only in memory.
 */
package com.melrerex.ui.dashboard.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.ConversationItem
import com.melrerex.Utils.ChatUtils
import com.melrerex.Utils.logError
import com.melrerex.data.ChatRepository
import com.melrerex.disposeSafely
import com.melrerex.helpers.ChatMessageBus
import com.melrerex.helpers.SecondarySignalRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class ChatListViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val chatRepository: ChatRepository
) : ViewModel() {
    companion object {
        private const val IS_DND_KEY = "IS_DND"
        private const val SORT_OPTION_KEY = "SORT_OPTION"
    }

    /**
     * Conversations with a non-null chatSource from the latest successful fetch; a failed fetch
     * leaves the previous contents in place.
     */
    private var conversations = listOf<ConversationItem>()
    /**
     * Size of the list before any sort-option filtering, so under option 2 the reported total
     * still counts every conversation with a chat source.
     */
    private var itemCount = 0

    private val _state = MutableLiveData<ListState>(ListState.LoadingState)

    private val _messageSignal = MutableLiveData<String?>()

    private val _transientMessage = MutableLiveData<String>()

    private var conversationsDisposable: Disposable? = null
    private var notificationsDisposable: Disposable? = null
    private var messagesDisposable: Disposable? = null

    private fun setSortOption(value: Int) {
        savedStateHandle[SORT_OPTION_KEY] = value
    }

    /**
     * Defaults to 0, newest first, when no option has been stored yet.
     */
    private fun getSortOption(): Int = savedStateHandle[SORT_OPTION_KEY] ?: 0

    private fun setDnd(value: Boolean) {
        savedStateHandle[IS_DND_KEY] = value
    }

    private fun readDnd(): Boolean = savedStateHandle[IS_DND_KEY] ?: false

    /**
     * Stops reacting to the relay and the message bus but leaves an in-flight fetch running; call
     * startObserving again to resume.
     */
    fun clearSubscriptions() {
        notificationsDisposable.disposeSafely()
        messagesDisposable.disposeSafely()
    }

    fun startObserving() {
        getConversations()

        // Disposing first keeps repeated startObserving calls from stacking duplicate
        // subscriptions, each of which would trigger its own refetch.
        notificationsDisposable.disposeSafely()
        notificationsDisposable = SecondarySignalRelay.serialized()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getConversations()
            }, ErrorLogger::logError)

        messagesDisposable.disposeSafely()
        messagesDisposable = ChatMessageBus.observe()
            .subscribe({
                getConversations()
            }, MessageErrorLogger::logError)
    }

    private fun getConversations() {
        // Dropping the previous request means only the newest response can update the list.
        conversationsDisposable.disposeSafely()
        ChatUtils.clearChatCache()
        conversationsDisposable = chatRepository
            .getConversations()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe({ conversationList ->
                conversations = conversationList.conversations.filter { it.chatSource != null }
                setDnd(conversationList.isDnd)
                itemCount = conversations.size
                setState()
            }, { error ->
                error.logError()
                // The error callback runs on the computation thread, hence postValue rather than
                // setValue.
                _state.postValue(ListState.ErrorState(error))
            })
    }

    /**
     * Runs on the computation thread after a fetch, or on the caller's thread from setSortOptions,
     * hence postValue. With dates 100 and 200, option 0 yields 200 then 100 and option 1 the
     * reverse; sortedWith is stable, so equal dates keep repository order. Any option other than
     * 0, 1 or 2 keeps repository order unchanged.
     */
    private fun setState() {
        val sortOption = getSortOption()

        // 0: newest first, 1: oldest first, 2: only conversations started by the current chat user
        val filteredList = when (sortOption) {
            0 -> {
                val sortedList = conversations.sortedWith(LastMessageDateDescComparator())
                sortedList
            }

            1 -> {
                val sortedList = conversations.sortedWith(LastMessageDateAscComparator())
                sortedList
            }
            2 -> {
                // A conversation whose starterUserId is empty is never kept.
                val filteredList = conversations.filter { conversation ->
                    conversation.starterUserId.isNotEmpty() && conversation.starterUserId == ChatUtils.getChatUserId()
                }
                filteredList
            }
            else -> {
                conversations
            }
        }

        // A conversation counts as unread when newMessagesCount is above 0.
        val chatItems = filteredList.map {
            ListItem.ChatItem(
                unread = it.newMessagesCount > 0,
                lastMessage = it.lastMessage,
                lastMessageDate = it.lastMessageDate,
                conversationItem = it
            )
        }

        // total is itemCount, so under option 2 it can be larger than items.size.
        _state.postValue(ListState.ContentState(total = itemCount, items = chatItems))
    }

    /**
     * Re-sorts the list already in memory without refetching; the stored option also applies to
     * later fetches.
     */
    fun setSortOptions(sortOption: Int) {
        setSortOption(sortOption)
        setState()

    }

    fun getState(): LiveData<ListState> {
        return _state
    }

    fun getTransientMessage(): LiveData<String> {
        return _transientMessage
    }

    fun getMessageSignal(): LiveData<String?> = _messageSignal

    fun getCurrentSortOption() = getSortOption()

    /**
     * Posting null lets observers of getMessageSignal treat the signal as cleared.
     */
    fun clearMessage() {
        _messageSignal.postValue(null)
    }

    /**
     * Reflects the chat-source-filtered list, not the current sort option, and is false before the
     * first successful fetch.
     */
    fun hasConversations(): Boolean {
        return conversations.isNotEmpty()
    }

    fun refresh() {
        getConversations()
    }

    override fun onCleared() {
        conversationsDisposable.disposeSafely()
        notificationsDisposable.disposeSafely()
        messagesDisposable.disposeSafely()
    }

    /**
     * False while no fetch has stored a value in saved state.
     */
    val isDnd: Boolean
        get() = readDnd()

    /**
     * Comparing second against first puts later dates first.
     */
    private class LastMessageDateDescComparator : Comparator<ConversationItem> {
        override fun compare(first: ConversationItem, second: ConversationItem): Int {
            return compareValues(second.lastMessageDate, first.lastMessageDate)
        }
    }

    private class LastMessageDateAscComparator : Comparator<ConversationItem> {
        override fun compare(first: ConversationItem, second: ConversationItem): Int {
            return compareValues(first.lastMessageDate, second.lastMessageDate)
        }
    }

    private object MessageErrorLogger {
        fun logError(it: Throwable) {
            Timber.e(it)
        }
    }

    private object ErrorLogger {
        fun logError(it: Throwable) {
            Timber.e(it)
        }
    }
}
