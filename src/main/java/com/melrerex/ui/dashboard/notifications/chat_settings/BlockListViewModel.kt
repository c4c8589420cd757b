/*
 * Loads the chat block list from ChatRepository when created and exposes it as BlockListState
 * LiveData, going from Loading to either Content or Error. Repository calls run on the io
 * scheduler and deliver on the main thread. Each Disposable has its own field, so a repeated call
 * cancels the one before it, and onCleared cancels all three. Unblocking edits the cached
 * blockEntries list and rebuilds Content from it. Progress and failure are reported separately
 * through messageResId and errorResId, where 0 means nothing to show.
 */
package com.melrerex.ui.dashboard.notifications.chat_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.ChatBlockEntry
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.ChatRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

class BlockListViewModel @Inject constructor(
    private val chatRepository: ChatRepository
) : ViewModel() {

    private var loadDisposable: Disposable? = null
    private var pendingDisposable: Disposable? = null
    private var blockDisposable: Disposable? = null

    private val mutableState = MutableLiveData<BlockListState>(BlockListState.Loading)
    val state: LiveData<BlockListState>
        get() = mutableState

    /**
     * Last list received from the server, kept as the source for Content so an unblock can drop
     * one entry without reloading.
     */
    private var blockEntries: List<ChatBlockEntry> = emptyList()

    private val mutableEvents = MutableLiveData<ChatSettingsEvent>()
    val events: LiveData<ChatSettingsEvent>
        get() = mutableEvents

    private val mutableMessageResId = MutableLiveData<Int>()
    val messageResId: LiveData<Int>
        get() = mutableMessageResId

    private val mutableErrorResId = MutableLiveData<Int>()
    val errorResId: LiveData<Int>
        get() = mutableErrorResId

    init {
        loadBlockList()
    }

    private fun loadBlockList() {
        // Cancels any earlier load still running so two responses cannot race to set the state.
        ViewUtils.dispose(loadDisposable)
        mutableState.value = BlockListState.Loading
        loadDisposable = chatRepository.getBlockList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                blockEntries = list.blockEntries
                buildItems()
            }, { error ->
                AppHelpers.logError(error)
                mutableState.value = BlockListState.Error(error)
            })
    }

    /**
     * Wraps every cached entry as a BlockedUser item, so an empty list yields Content with no
     * items rather than an error.
     */
    private fun buildItems() {
        mutableState.postValue(
            BlockListState.Content(
                blockEntries.map { ChatSettingsAdapterItem.BlockedUser(it) }
            )
        )
    }

    override fun onCleared() {
        ViewUtils.dispose(loadDisposable)
        ViewUtils.dispose(pendingDisposable)
        ViewUtils.dispose(blockDisposable)
    }

    fun onViewAppeared() {}

    fun onViewDisappeared() {}

    fun clearError() {
        mutableErrorResId.value = 0
    }

    fun postEvent() {
        mutableEvents.postValue(ChatSettingsEvent.Show)
    }

    fun unblockUser(blockEntry: ChatBlockEntry) {
        ViewUtils.dispose(blockDisposable)
        // Unblocking is ignored unless the list has loaded; while Loading or Error nothing is
        // sent.
        if (mutableState.value is BlockListState.Content) {
            blockDisposable = chatRepository.unblockUser(blockEntry.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    mutableMessageResId.value = R.string.unblockingUser
                }
                .doFinally {
                    mutableMessageResId.value = 0
                }
                .subscribe({
                    mutableMessageResId.postValue(0)
                    // Removes only the first entry equal to blockEntry; if it is no longer in the
                    // list, Content is rebuilt unchanged.
                    blockEntries = blockEntries - blockEntry
                    buildItems()
                }, { error ->
                    AppHelpers.logError(error)
                    mutableErrorResId.postValue(R.string.unblockUserError)
                })
        }
    }
}
