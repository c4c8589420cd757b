/*
 * Holds the favorites screen state and the tab list as LiveData, starting in Loading with the two
 * fixed tabs set during init. refresh reloads the tabs, switches to Cached2 when no user is logged
 * in and subscribes to SecondarySignalRelay, so every later emission repeats both steps. Each
 * refresh replaces the earlier subscription, and onCleared disposes it. All setters assign
 * LiveData.value, so they must run on the main thread.
 */
package com.melrerex.ui.dashboard.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.helpers.SecondarySignalRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

class FavoritesViewModel @Inject constructor() : ViewModel() {

    /**
     * At most one relay subscription is kept, and it is replaced on each refresh.
     */
    private var refreshSubscription: Disposable? = null

    override fun onCleared() {
        ViewUtils.disposeSafely(refreshSubscription)
    }

    private val _state = MutableLiveData<FavoritesState>(FavoritesState.Loading)
    val state: LiveData<FavoritesState> = _state

    private val _categories = MutableLiveData<List<FavoritesTab>>()

    init {
        _categories.value = emptyList()
        loadCategories()
    }

    fun showLoading() {
        _state.value = FavoritesState.Loading
    }

    fun showContent() {
        _state.value = FavoritesState.Content
    }

    fun showOffline() {
        // When a user is logged in, the call leaves the current state unchanged.
        if (!UserSession.isLoggedIn()) {
            _state.value = FavoritesState.Offline
        }
    }

    fun retry() {
    }

    fun refresh() {
        loadCategories()
        if (!UserSession.isLoggedIn()) {
            _state.value = FavoritesState.Cached2
        }
        // Disposing first means repeated refresh calls never stack relay subscriptions.
        ViewUtils.disposeSafely(refreshSubscription)
        // Reload the tabs every time the relay emits
        refreshSubscription =
            SecondarySignalRelay.serialized().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->
                    loadCategories()
                    if (!UserSession.isLoggedIn()) {
                        _state.value = FavoritesState.Cached2
                    }
                }, ErrorLogger)
    }

    /**
     * Used as the onError callback, where RxJava passes a Throwable, so the cast in accept holds.
     */
    private object ErrorLogger : Consumer<Any> {
        private fun logError(error: Throwable) {
            Timber.e(error)
        }

        override fun accept(t: Any) {
            logError(t as Throwable)
        }
    }

    private fun loadCategories() {
        // The list is always the same two tabs in this order, reassigned so observers receive it
        // again.
        _categories.value = listOf(FavoritesTab.Favorites, FavoritesTab.NotInterested)
    }

    val categories: LiveData<List<FavoritesTab>>
        get() = _categories

}
