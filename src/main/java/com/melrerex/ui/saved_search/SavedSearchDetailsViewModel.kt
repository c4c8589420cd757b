/*
 * Loads one saved search together with its notifications and shows them as a details state. It
 * also lets the user rename the search, toggle its email and push notifications, or request a
 * report. onResumed or retry start the load, which caches the search and notifications in fields
 * that the later actions read and update once the server accepts a change. Each kind of request
 * keeps its own disposable, disposed before a new request of that kind and again in onCleared.
 * One-off outcomes go to events, and tabIndex marks which action is running.
 */
package com.melrerex.ui.saved_search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.androidapp.R
import com.melrerex.API.models.SavedSearch
import com.melrerex.API.models.SavedSearchNotification
import com.melrerex.API.models.toFiltersMap
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.SavedSearchRepository
import com.melrerex.data.filters.FilterController
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

class SavedSearchDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val savedSearchRepository: SavedSearchRepository,
    private val filtersController: FilterController,
) : ViewModel() {

    companion object {
        const val SAVED_SEARCH_ID_KEY = "SAVED_SEARCH_ID"
        const val CLIENT_ID_KEY = "CLIENT_ID"
    }

    /**
     * The !! throws when the id key is absent, so this view model needs a saved search id. A
     * missing client id falls back to -1 and is passed to the repository as is.
     */
    private val savedSearchId: Long = savedStateHandle.get<Long>(SAVED_SEARCH_ID_KEY)!!
    private val clientId: Int = savedStateHandle.get<Int>(CLIENT_ID_KEY) ?: -1

    private val _uiState = MutableLiveData<SavedSearchDetailsState>(SavedSearchDetailsState.Loading)
    private val _events = MutableLiveData<SavedSearchDetailsEvent>()
    private val _tabIndex = MutableLiveData<Int>()

    private var loadDisposable: Disposable? = null
    private var saveDisposable: Disposable? = null
    private var notificationDisposable: Disposable? = null

    /**
     * Null means nothing has loaded yet; onResumed and every action method check this before doing
     * anything.
     */
    private var savedSearch: SavedSearch? = null
    private var notifications: List<SavedSearchNotification> = emptyList()

    val uiState: LiveData<SavedSearchDetailsState>
        get() = _uiState

    val events: LiveData<SavedSearchDetailsEvent>
        get() = _events

    val tabIndex: LiveData<Int>
        get() = _tabIndex

    fun currentSavedSearch(): SavedSearch? = savedSearch

    /**
     * The filter values are reset before the search is applied, so values from an earlier search
     * do not leak into the search params shown with it.
     */
    private fun emitDetailState() {
        val savedSearch = savedSearch
        if (savedSearch != null) {
            filtersController.resetAllFilterValues()
            filtersController.applySavedSearch(savedSearch, false)
            val searchParams = filtersController.getSearchParams()
            _uiState.value = SavedSearchDetailsState.Content(savedSearch, searchParams, notifications)
        } else {
            _uiState.value = SavedSearchDetailsState.Loading
        }
    }

    /**
     * Nothing else starts the load (retry aside), so the first resume loads the search; later
     * resumes keep what is shown unless no search has loaded yet.
     */
    fun onResumed() {
        if (savedSearch == null) {
            loadSavedSearch()
        }
    }

    /**
     * doFinally posts 0 after success, failure or disposal, so 0 means no action is running.
     */
    private fun <T : Any> Single<T>.withTabLoading(tabIndex: Int): Single<T> {
        return doOnSubscribe {
            _tabIndex.postValue(tabIndex)
        }.doFinally {
            _tabIndex.postValue(0)
        }
    }

    private fun Completable.withTabLoading(tabIndex: Int): Completable {
        return doOnSubscribe {
            _tabIndex.postValue(tabIndex)
        }.doFinally {
            _tabIndex.postValue(0)
        }
    }

    private fun loadSavedSearch() {
        ViewUtils.disposeSafely(loadDisposable)
        _uiState.value = SavedSearchDetailsState.Loading

        // All of the client's searches are fetched and the one with a matching id is kept. No
        // match becomes an IOException, so the zip fails and the Error state is shown.
        val savedSearch = savedSearchRepository.getSavedSearches(clientId).flatMap {
            it.firstOrNull(){ search -> search.id == savedSearchId }?.let { search ->
                Single.just(search)
            } ?: Single.error(IOException("Saved search is not found."))
        }

        val notifications = savedSearchRepository.getSavedSearchNotifications(savedSearchId.toInt())
        // zip emits once, after both calls have succeeded; if either call fails, only the error
        // handler runs.
        loadDisposable = Single.zip(savedSearch, notifications, SavedSearchCombiner)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                this.savedSearch = it.first
                this.notifications = it.second
                emitDetailState()
            }, {
                _uiState.value = SavedSearchDetailsState.Error(it)
            })
    }

    fun retry() {
        loadSavedSearch()
    }

    fun renameSavedSearch(name: String) {
        ViewUtils.disposeSafely(saveDisposable)
        // The earlier rename is disposed before these guards, so a call with too short a name also
        // cancels a rename in flight. A name of "ab" yields InvalidName, while "abc" is sent.
        val savedSearch = savedSearch ?: return
        if (name.length < 3) {
            _events.value = SavedSearchDetailsEvent.InvalidName
            return
        }

        saveDisposable = savedSearchRepository.updateSavedSearch(
            savedSearch.id,
            savedSearch.createdTime,
            name,
            savedSearch.emailNotifications,
            savedSearch.pushNotifications,
            savedSearch.criteria.toFiltersMap(),
        ).withTabLoading(R.string.rename)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the cached copy is renamed and Content is not emitted again, so the screen
                // learns the new name from the Renamed event.
                this.savedSearch = this.savedSearch?.copy(name = name)
                _events.value = SavedSearchDetailsEvent.Renamed(name)
            }, {
                AppHelpers.logError(it)
                _events.value = SavedSearchDetailsEvent.ShowErrorToast(it, R.string.renameError)
            })
    }

    fun setEmailNotifications(enabled: Boolean) {
        val search = savedSearch ?: return
        // When the value is unchanged, no request is made.
        if (search.emailNotifications != enabled) {
            updateNotifications(enabled, search.pushNotifications)
        }
    }

    fun setPushNotifications(enabled: Boolean) {
        val search = savedSearch ?: return
        if (search.pushNotifications != enabled) {
            updateNotifications(search.emailNotifications, enabled)
        }
    }

    /**
     * A null name or a null filter map ends the update with no request and no event.
     */
    private fun updateNotifications(emailNotifications: Boolean, pushNotifications: Boolean) {
        ViewUtils.disposeSafely(notificationDisposable)

        val savedSearch = savedSearch ?: return
        val name = savedSearch.name ?: return
        val createdTime = savedSearch.createdTime

        val map = savedSearch.criteria.toFiltersMap() ?: return

        notificationDisposable = savedSearchRepository.updateSavedSearch(
            savedSearchId,
            createdTime,
            name,
            emailNotifications,
            pushNotifications,
            map,
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .withTabLoading(R.string.updateNotifications)
            .subscribe({
                // On failure, emitDetailState runs with the unchanged cache, so the screen gets
                // the old flags back.
                this.savedSearch = this.savedSearch?.copy(emailNotifications = emailNotifications, pushNotifications = pushNotifications)
                emitDetailState()
            }, {
                AppHelpers.logError(it)
                emitDetailState()
                _events.value = SavedSearchDetailsEvent.ShowUpdateFailedToast(it)
            })
    }

    override fun onCleared() {
        ViewUtils.disposeSafely(loadDisposable)
        ViewUtils.disposeSafely(saveDisposable)
        ViewUtils.disposeSafely(notificationDisposable)
    }

    /**
     * This shares the notification disposable, so it cancels a pending notification update, and
     * the reverse.
     */
    fun requestSearchReport() {
        ViewUtils.disposeSafely(notificationDisposable)

        notificationDisposable = savedSearchRepository.deleteSavedSearch(savedSearchId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .withTabLoading(R.string.delete)
            .subscribe({
                // Any status other than success is only logged, and no event is sent.
                if (it.status == "success") {
                    _tabIndex.value = 0
                    _events.value = SavedSearchDetailsEvent.ReportSent
                } else {
                    Timber.d("Got 200 but status '%s' and message '%s'", it.status, it.message)
                }
            }, {
                AppHelpers.logError(it)
                _events.value = SavedSearchDetailsEvent.ShowReportFailedToast(it)
            })
    }

    fun emitIdleEvent() {
        _events.value = SavedSearchDetailsEvent.Idle
    }

    /**
     * Pairs the search with its notifications in the order that loadSavedSearch reads as first and
     * second.
     */
    private object SavedSearchCombiner : BiFunction<SavedSearch, List<SavedSearchNotification>, Pair<SavedSearch, List<SavedSearchNotification>>> {
        override fun apply(
            newSavedSearch: SavedSearch,
            newNotifications: List<SavedSearchNotification>,
        ): Pair<SavedSearch, List<SavedSearchNotification>> {
            return newSavedSearch to newNotifications
        }
    }
}
