package com.melrerex.ui.agent_branded.agent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.CustomerActivity
import com.melrerex.API.models.MessageException
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.HarRepository
import com.melrerex.data.SavedSearchRepository
import com.melrerex.safeDispose
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

/**
 * ViewModel for the ABA Contact Screen.
 */
@HiltViewModel
class ContactActivityViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val savedSearchRepository: SavedSearchRepository,
    private val abaRepository: HarRepository
) : ViewModel() {

    companion object {
        const val CONTACT_UID_KEY = "CONTACT_UID"
    }

    private var activitiesDisposable: Disposable? = null
    private var savedSearchDisposable: Disposable? = null

    /**
     * A missing argument falls back to -1, and the request still runs with that id.
     */
    private val contactId = savedStateHandle.get<Int>(CONTACT_UID_KEY) ?: -1

    private val activitiesState =
        MutableLiveData<ListViewState>(ListViewState.Loading)
    private val savedSearchState =
        MutableLiveData<AgentUiEffect>(AgentUiEffect.Idle)

    /** Message resource shown while a request runs, 0 when none. */
    private val loaderMessage = MutableLiveData(0)

    fun getLoaderMessage(): LiveData<Int> = loaderMessage

    fun getSavedSearchState(): LiveData<AgentUiEffect> = savedSearchState

    fun getActivitiesState(): LiveData<ListViewState> = activitiesState

    init {
        // Loads the activities initially.
        loadActivities()
    }

    private fun loadActivities(
        reload: Boolean = true
    ) {
        // Cancel any running load first, so an older response can't overwrite a newer one.
        activitiesDisposable.safeDispose()

        // With reload false, the current list stays on screen until the new result or error
        // replaces it.
        if (reload)
            activitiesState.value = ListViewState.Loading

        activitiesDisposable =
            abaRepository.getCustomerActivities(contactId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { activities ->
                        activitiesState.value =
                            ListViewState.Content(
                                activities.map { AgentItem.Activity(it) }
                            )
                    },
                    {
                        AppHelpers.logError(it)
                        activitiesState.value = ListViewState.Error(it)
                    }
                )
    }

    /**
     * Both requests are disposed here so their callbacks don't update LiveData after the ViewModel
     * is cleared.
     */
    override fun onCleared() {
        activitiesDisposable.safeDispose()
        savedSearchDisposable.safeDispose()
    }

    /**
     * Clears the Saved Search state.
     */
    fun clearSearchState() {
        // LiveData hands its last value to every new observer, so the effect is reset to Idle once
        // handled to stop it firing again.
        savedSearchState.value = AgentUiEffect.Idle
    }

    /**
     * Loads the saved search that belongs to the given activity.
     */
    fun loadSavedSearch(activity: CustomerActivity) {
        // Disposes of any previous request.
        savedSearchDisposable.safeDispose()

        // doOnSubscribe and doFinally sit above observeOn, so they run off the main thread and
        // must use postValue. On success the loader is also cleared directly before the effect is
        // set.
        savedSearchDisposable =
            savedSearchRepository.getSavedSearches(activity.userId)
                .doOnSubscribe { loaderMessage.postValue(R.string.loadingSavedSearch) }
                .doFinally { dismissLoaderMessage() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { savedSearches ->
                        loaderMessage.value = 0

                        // Finds the saved search that matches the activity's identifier.
                        val searchItem =
                            savedSearches.find { search -> search.id == activity.identifierId.toLong() }

                        // A match needs the saved search id to equal identifierId as a Long. With
                        // no match, the not-found toast carries an empty MessageException.
                        if (searchItem != null)
                            savedSearchState.value = AgentUiEffect.OpenSavedSearch(searchItem)
                        else
                            savedSearchState.value = AgentUiEffect.ShowErrorToast(
                                MessageException(),
                                R.string.savedSearchNotFound
                            )
                    },
                    { error ->
                        AppHelpers.logError(error)
                        // The loader is cleared here only by the posted reset from doFinally.
                        savedSearchState.value =
                            AgentUiEffect.ShowErrorToast(error, R.string.savedSearchLoadError)
                    }
                )
    }

    /** Resets the loader message back to 0 */
    private fun dismissLoaderMessage() {
        loaderMessage.postValue(0)
    }

    /** Reloads keeping the current list on screen until the new result or error replaces it. */
    fun refresh() {
        loadActivities(reload = false)
    }
}
