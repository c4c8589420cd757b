package com.melrerex.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.ChatUtils
import com.melrerex.data.ChatRepository
import com.melrerex.data.HarResponseSource
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * State of the dashboard shell: the selected tab (with the history of tabs visited, for back),
 * the server status that puts up the maintenance notice, and the unread chat count on the
 * messages tab.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val serverStatusSource: HarResponseSource,
    private val chatRepository: ChatRepository,
) : ViewModel() {

    private val tabStack = TabStack()

    private val _selectedTab = MutableLiveData(tabStack.currentTab)
    val selectedTab: LiveData<DashboardTab> = _selectedTab

    private val _maintenanceVisible = MutableLiveData(false)
    val maintenanceVisible: LiveData<Boolean> = _maintenanceVisible

    private val _dashboardState = MutableLiveData<DashboardState>(DashboardState.Idle)
    val dashboardState: LiveData<DashboardState> = _dashboardState

    private val _notificationsCount = MutableLiveData(0)
    val notificationsCount: LiveData<Int> = _notificationsCount

    private var serverStatusSubscription: Disposable? = null
    private var chatCountSubscription: Disposable? = null

    init {
        loadServerStatus()
    }

    fun selectTab(tab: DashboardTab) {
        tabStack.push(tab)
        _selectedTab.value = tab
    }

    /**
     * Goes back to the previously selected tab; false when only the first tab is left.
     */
    fun hasTabs(): Boolean {
        val wentBack = tabStack.goBack()
        if (wentBack) _selectedTab.value = tabStack.currentTab
        return wentBack
    }

    fun resetDashboardState() {
        _dashboardState.value = DashboardState.Idle
    }

    /**
     * Polls the unread chat count of the current chat user until cancelChatCountSubscription.
     * Without a chat user the count is zero.
     */
    fun startChatCountUpdates() {
        cancelChatCountSubscription()
        chatCountSubscription = Observable.interval(0, CHAT_COUNT_INTERVAL_SECONDS, TimeUnit.SECONDS, Schedulers.io())
            .flatMapSingle {
                val userId = ChatUtils.getChatUserId()
                if (userId == null) {
                    io.reactivex.rxjava3.core.Single.just(0)
                } else {
                    chatRepository.getNewMessagesCount(userId).map { it.newMessagesCount }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _notificationsCount.value = it }, { Timber.e(it) })
    }

    fun cancelChatCountSubscription() {
        chatCountSubscription?.dispose()
        chatCountSubscription = null
    }

    private fun loadServerStatus() {
        serverStatusSubscription = serverStatusSource.fetchStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val down = response.status != "up"
                _maintenanceVisible.value = down
                if (down) _dashboardState.value = DashboardState.ShowServerStatus(response.message)
            }, { Timber.e(it) })
    }

    override fun onCleared() {
        serverStatusSubscription?.dispose()
        cancelChatCountSubscription()
    }

    private companion object {
        const val CHAT_COUNT_INTERVAL_SECONDS = 60L
    }
}
