/*
 * Holds the recommendations screen state for one client. On creation it publishes the tab list and
 * loads the client's listings, and exposes Loading, Content or Error through LiveData. A status
 * update calls the repository and shows a loader message while it runs. It then reloads the list
 * on success or emits an error toast event. The screen starts a connection watch with
 * watchConnectionStatus and stops it in onPause; each relay signal re-checks the user's access.
 * Each Rx chain keeps its own disposable, which is disposed before a restart and in onCleared.
 */
package com.melrerex.ui.agent_branded.recommendations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.Listing
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.data.HarRepository
import com.melrerex.helpers.SecondarySignalRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R
import timber.log.Timber

class RecommendedListingsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val abaRepository: HarRepository,
): ViewModel() {

    /**
     * A missing key falls back to -1, which is passed on to getRecommendations as is.
     */
    private val clientId = savedStateHandle.get<Int>(CLIENT_ID_KEY) ?: -1

    private var loadDisposable: Disposable? = null
    private var connectionDisposable: Disposable? = null
    private var updateDisposable: Disposable? = null

    /**
     * Starts as Loading, so observers see that state before the first response arrives.
     */
    private val contentState = MutableLiveData<RecommendedListingsStateModel>(RecommendedListingsStateModel.Loading)
    private val tabs = MutableLiveData<List<RecommendedListingsTab>>()

    /**
     * LiveData redelivers its last value to new observers, so the screen should call clearEvent
     * after handling an event to avoid replaying it.
     */
    private val events = MutableLiveData<RecommendedListingsEvent>(RecommendedListingsEvent.Idle)
    /**
     * 0 means no message; any other value is a string resource id.
     */
    private val loaderMessage = MutableLiveData(0)

    /**
     * Sticky: once true, watchConnectionStatus returns at once.
     */
    private var notConnectedHandled = false

    /**
     * The setValue calls here require the view model to be created on the main thread.
     */
    init {
        tabs.setValue(emptyList())

        buildTabs()
        loadRecommendations()
    }

    private fun checkUserConnection(): Boolean {
        // Only a user with a member number who lacks the BrandedApp ACL counts as not connected.
        val needUserConnection = UserSession.hasMemberNumber() && !UserSession.hasAcl(UserAcl.BrandedApp)
        if (needUserConnection) {
            notConnectedHandled = true
            events.setValue(RecommendedListingsEvent.ShowNotConnected)
        }
        // Returns the flag, not needUserConnection, so it stays true after one failed check.
        return notConnectedHandled
    }

    private fun loadRecommendations() {
        // Disposing the earlier load first stops a late response from overwriting newer state.
        ViewUtils.disposeSafely(loadDisposable)
        contentState.setValue(RecommendedListingsStateModel.Loading)
        loadDisposable = abaRepository.getRecommendations(clientId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    contentState.setValue(RecommendedListingsStateModel.Content(response.allListings))
                },
                { error ->
                    AppHelpers.logError(error)
                    contentState.setValue(RecommendedListingsStateModel.Error(error))
                }
            )
    }

    private fun resetLoaderMessage() {
        // Posts rather than sets, because doFinally sits upstream of observeOn and runs off the
        // main thread.
        loaderMessage.postValue(0)
    }

    /**
     * All is always the first tab.
     */
    private fun buildTabs() {
        val tabsList = mutableListOf<RecommendedListingsTab>()
        // Members get four tabs, including NotInterested; other users get only three.
        if (UserSession.hasMemberNumber()) {
            tabsList.add(RecommendedListingsTab.All)
            tabsList.add(RecommendedListingsTab.Interested)
            tabsList.add(RecommendedListingsTab.Scheduled)
            tabsList.add(RecommendedListingsTab.NotInterested)
        } else {
            tabsList.add(RecommendedListingsTab.All)
            tabsList.add(RecommendedListingsTab.Interested)
            tabsList.add(RecommendedListingsTab.Scheduled)
        }
        tabs.setValue(tabsList)
    }

    /**
     * Stops all three chains so that no callback writes LiveData after the view model is gone.
     */
    override fun onCleared() {
        ViewUtils.disposeSafely(loadDisposable)
        ViewUtils.disposeSafely(connectionDisposable)
        ViewUtils.disposeSafely(updateDisposable)
    }

    fun observeEvents(): LiveData<RecommendedListingsEvent> {
        return events
    }

    fun observeLoaderMessage(): LiveData<Int> {
        return loaderMessage
    }

    fun updateRecommendationStatus(
        listing: Listing,
        position: Int,
    ) {
        ViewUtils.disposeSafely(updateDisposable)
        // Requires recommendationStatus to be non-null, or the !! throws before any request
        // starts.
        updateDisposable = abaRepository.confirmRecommendation(listing.recommendationStatus!!.id, position)
            .doOnSubscribe {
                // Runs on the IO thread because it is upstream of subscribeOn, hence postValue.
                loaderMessage.postValue(R.string.updatingRecommendation)
            }
            .doFinally {
                resetLoaderMessage()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Success reloads the whole list, which first resets content to Loading.
                    loadRecommendations()
                },
                { error ->
                    AppHelpers.logError(error)
                    // Failure leaves the current content as it is and only emits a toast event.
                    events.setValue(RecommendedListingsEvent.ShowErrorToast(error, R.string.updateRecommendationError))
                }
            )
    }

    fun clearEvent() {
        events.setValue(RecommendedListingsEvent.Idle)
    }

    fun onPause() {
        // Only the connection watch stops on pause; load and update requests keep running.
        ViewUtils.disposeSafely(connectionDisposable)
    }

    fun watchConnectionStatus() {
        ViewUtils.disposeSafely(connectionDisposable)

        if (notConnectedHandled || checkUserConnection()) {
            return
        }
        // Each relay emission re-runs the check; a relay error is logged and ends the
        // subscription.
        connectionDisposable = SecondarySignalRelay.serialized()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { checkUserConnection() },
                Timber.Forest::e,
            )
    }

    fun observeContentState(): LiveData<RecommendedListingsStateModel> {
        return contentState
    }

    fun observeTabs(): LiveData<List<RecommendedListingsTab>> {
        return tabs
    }

    companion object {
        const val CLIENT_ID_KEY = "CLIENT_ID"
    }
}
