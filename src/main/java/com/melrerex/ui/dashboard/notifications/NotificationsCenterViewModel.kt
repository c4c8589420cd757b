package com.melrerex.ui.dashboard.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.ChatUtils
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.data.ChatRepository
import com.melrerex.disposeSafely
import com.melrerex.helpers.ChatMessageBus
import com.melrerex.helpers.SecondarySignalRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * Shared by the notifications center and its list pages: the tabs on offer, the notification
 * filter chosen in the center's dialog, and the unread chat count shown on the chat tab.
 */
class NotificationsCenterViewModel @Inject constructor(
    private val chatRepository: ChatRepository
) : ViewModel() {

    private val _filterTypes = MutableLiveData(tabsForUser())
    val filterTypes: LiveData<List<NotificationsTab>> = _filterTypes

    private val _selectedFilter = MutableLiveData(FILTER_OPTIONS.first())
    val selectedFilter: LiveData<NotificationFilterOption> = _selectedFilter

    private val _newMessagesCount = MutableLiveData(0)
    val newMessagesCount: LiveData<Int> = _newMessagesCount

    private var countDisposable: Disposable? = null
    private var signalDisposable: Disposable? = null
    private var messagesDisposable: Disposable? = null

    fun getFilterOptions(): Array<NotificationFilterOption> = FILTER_OPTIONS

    fun selectFilter(option: NotificationFilterOption) {
        _selectedFilter.value = option
    }

    /**
     * Re-reads the tabs (the chat ACL may have changed) and the unread count, then keeps the count
     * current while the center is on screen.
     */
    fun refresh() {
        val tabs = tabsForUser()
        if (_filterTypes.value != tabs) {
            _filterTypes.value = tabs
        }
        loadNewMessagesCount()

        signalDisposable.disposeSafely()
        signalDisposable = SecondarySignalRelay.serialized()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadNewMessagesCount() }, Timber::e)

        messagesDisposable.disposeSafely()
        messagesDisposable = ChatMessageBus.observe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadNewMessagesCount() }, Timber::e)
    }

    /**
     * Stops the reloads started by refresh while the center is not on screen.
     */
    fun onPause() {
        signalDisposable.disposeSafely()
        messagesDisposable.disposeSafely()
    }

    private fun loadNewMessagesCount() {
        val userId = ChatUtils.getChatUserId()
        if (!UserSession.hasAcl(UserAcl.Chat) || userId.isNullOrEmpty()) {
            _newMessagesCount.value = 0
            return
        }

        countDisposable.disposeSafely()
        countDisposable = chatRepository.getNewMessagesCount(userId)
            .subscribeOn(Schedulers.io())
            .subscribe({ _newMessagesCount.postValue(it.newMessagesCount) }, Timber::e)
    }

    override fun onCleared() {
        countDisposable.disposeSafely()
        signalDisposable.disposeSafely()
        messagesDisposable.disposeSafely()
    }

    companion object {
        /**
         * The first option is the default. The value is the server's notification type; "all"
         * asks for every type.
         */
        private val FILTER_OPTIONS = arrayOf(
            NotificationFilterOption("all", R.string.notifications),
            NotificationFilterOption("savedsearch", R.string.savedSearches),
            NotificationFilterOption("lead", R.string.agentLeadsTitle, NotificationFilterOptionRequirement.Leads),
            NotificationFilterOption("aba", R.string.brandedApp, NotificationFilterOptionRequirement.BrandedApp),
        )

        private fun tabsForUser(): List<NotificationsTab> =
            if (UserSession.hasAcl(UserAcl.Chat)) {
                listOf(NotificationsTab.ALL, NotificationsTab.CHAT)
            } else {
                listOf(NotificationsTab.ALL)
            }
    }
}
