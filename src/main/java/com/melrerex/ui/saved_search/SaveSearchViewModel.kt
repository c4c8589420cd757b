/*
 * Creates a saved search from the filter map passed in through the saved state, and reports
 * progress and outcome to the screen through LiveData. saveSearch subscribes to the repository
 * call on io threads. The withLoading wrappers set loading to true on subscribe and to false when
 * the call ends. The result becomes a state event, which the screen clears again with resetState.
 */
package com.melrerex.ui.saved_search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.SavedSearchRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class SaveSearchViewModel @Inject constructor(savedStateHandle: SavedStateHandle, private val savedSearchRepository: SavedSearchRepository) : ViewModel() {

    companion object {
        const val FILTERS_KEY = "FILTERS"
    }

    /**
     * Missing filters give an empty map, so the search is still sent, only with no criteria.
     */
    private val filters: Map<String, String> = savedStateHandle.get<Map<String, String>>(FILTERS_KEY) ?: emptyMap()

    private val _loading = MutableLiveData<Boolean>()
    private val _state = MutableLiveData<SaveSearchEvent>(SaveSearchEvent.Idle)

    private var searchDisposable: Disposable? = null

    val state: LiveData<SaveSearchEvent>
        get() = _state

    val loading: LiveData<Boolean>
        get() = _loading

    override fun onCleared() {
        ViewUtils.disposeSafely(searchDisposable)
    }

    /**
     * doFinally runs after success, error or disposal, so loading is cleared even when onCleared
     * disposes a call in flight.
     */
    private fun Completable.withLoading(): Completable {
        return doOnSubscribe {
            _loading.postValue(true)
        }.doFinally {
            _loading.postValue(false)
        }
    }

    private fun <T : Any> Single<T>.withLoading(): Single<T> {
        return doOnSubscribe {
            _loading.postValue(true)
        }.doFinally {
            _loading.postValue(false)
        }
    }

    /**
     * Unlike the subscribers, this sets value rather than posting it, so it must be called on the
     * main thread.
     */
    fun resetState() {
        _state.value = SaveSearchEvent.Idle
    }

    fun saveSearch(name: String, emailNotifications: Boolean, pushNotifications: Boolean) {
        // Results arrive on an io thread, so LiveData is updated with postValue.
        ViewUtils.disposeSafely(searchDisposable)
        searchDisposable = savedSearchRepository.createSavedSearch(name, emailNotifications, pushNotifications, filters)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .withLoading()
            .subscribe({
                _state.postValue(SaveSearchEvent.OnSuccess(it))
            }, {
                AppHelpers.logError(it)
                _state.postValue(SaveSearchEvent.ShowSavingFailedToast(it))
            })
    }
}
