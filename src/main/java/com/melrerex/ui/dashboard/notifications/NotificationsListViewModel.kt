package com.melrerex.ui.dashboard.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.NotificationItem
import com.melrerex.data.NotificationService
import com.melrerex.disposeSafely
import com.melrerex.helpers.SecondarySignalRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * One page list of notifications for the filter chosen in the notifications center. Pages are
 * appended by loadMore until the server's total is reached.
 */
class NotificationsListViewModel @Inject constructor(
    private val notificationService: NotificationService
) : ViewModel() {

    private val _state = MutableLiveData<PagedListState>(PagedListState.PagedLoadingState)
    val state: LiveData<PagedListState> = _state

    private var filter: NotificationFilterOption? = null
    private var items = listOf<NotificationItem>()
    private var total = 0
    private var nextPage = 1
    private var loading = false

    private var pageDisposable: Disposable? = null
    private var signalDisposable: Disposable? = null

    /**
     * A new filter reloads from the first page, but only while the list is on screen; otherwise
     * the next reload picks it up.
     */
    fun selectFilter(option: NotificationFilterOption, isResumed: Boolean) {
        if (option == filter) return
        filter = option
        if (isResumed) {
            reload()
        }
    }

    /**
     * Loads the first page again, with the loading state shown, and reloads on every relay
     * signal until onPause.
     */
    fun reload() {
        _state.value = PagedListState.PagedLoadingState
        loadFirstPage()

        signalDisposable.disposeSafely()
        signalDisposable = SecondarySignalRelay.serialized()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadFirstPage() }, Timber::e)
    }

    /**
     * Pull to refresh: the shown items stay until the first page arrives.
     */
    fun refresh() {
        loadFirstPage()
    }

    fun onPause() {
        signalDisposable.disposeSafely()
    }

    fun loadMore() {
        if (loading || items.size >= total) return
        loadPage(nextPage)
    }

    /**
     * Tells the server; the item shows as read once the list is loaded again.
     */
    fun markAsRead(notificationItem: NotificationItem) {
        if (notificationItem.isUnread) {
            notificationService.markRead(notificationItem.id)
        }
    }

    private fun loadFirstPage() {
        pageDisposable.disposeSafely()
        loading = false
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        val type = filter?.value ?: "all"
        loading = true
        // The server counts from 0; "start" is the first item of the page.
        pageDisposable = notificationService
            .fetchNotifications(type, false, (page - 1) * PAGE_SIZE, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ notifications ->
                loading = false
                items = if (page == 1) notifications.notifications else items + notifications.notifications
                total = notifications.total
                nextPage = page + 1
                _state.value = PagedListState.PagedContentState(
                    total = total,
                    items = items.map { ListItem.NotificationListItem(it) }
                )
            }, { error ->
                loading = false
                Timber.e(error)
                _state.value = PagedListState.PagedErrorState(error)
            })
    }

    override fun onCleared() {
        pageDisposable.disposeSafely()
        signalDisposable.disposeSafely()
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
