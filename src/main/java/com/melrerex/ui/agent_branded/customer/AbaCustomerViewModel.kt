/*
 * Keeps the state of the customer's agent screen. Agents and requests are loaded together, then
 * recommendations, and a flat list of adapter items is rebuilt into uiState whenever any cached
 * piece changes. The private fields myAgents, requests, recommendedListings and agentsExpanded
 * hold the cached data: user actions change them and then call publishState instead of writing the
 * LiveData directly. Network work runs on background schedulers and delivers results on the main
 * thread, where uiState and events are set. loaderMessage is posted because it is written during
 * subscription, off the main thread. Each kind of work keeps its own Disposable, so a new call of
 * one kind disposes the previous call of that kind, and onCleared disposes all of them.
 */
package com.melrerex.ui.agent_branded.customer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.AbaRequest
import com.melrerex.API.models.AgentInfo2
import com.melrerex.API.models.Listing
import com.melrerex.API.models.MyAgents
import com.melrerex.API.models.updateToggledListing
import com.melrerex.androidapp.R
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.data.HarRepository
import com.melrerex.data.UserDataService
import com.melrerex.helpers.SecondarySignalRelay
import com.melrerex.ui.listings.ListingItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * abaRepository serves agents, requests, connection changes and recommendations;
 * favoritesRepository is used only to set favorites.
 */
class AbaCustomerViewModel @Inject constructor(
    private val abaRepository: HarRepository,
    private val favoritesRepository: UserDataService,
) : ViewModel() {
    /**
     * Starts as Empty and is set back to Empty at the start of every load; only publishState turns
     * it into Content.
     */
    private val _uiState = MutableLiveData<ScriptData>(ScriptData.Empty)
    val uiState: LiveData<ScriptData> = _uiState

    /**
     * Holds the latest one-shot event until resetEvent replaces it with ListingEventEmpty, so an
     * observer that subscribes again sees the same event unless it was reset.
     */
    private val _events = MutableLiveData<ListingEvent>(ListingEvent.ListingEventEmpty)
    val events: LiveData<ListingEvent> = _events
    /**
     * 0 means no loader; any other value is the string resource id of the progress text.
     */
    private val _loaderMessage = MutableLiveData(0)
    val loaderMessage: LiveData<Int> = _loaderMessage

    /**
     * Null when logged out or before the first load succeeds; myAgent is the current connection
     * and allAgents is the list shown as invitations.
     */
    private var myAgents: MyAgents? = null
    private var requests: List<AbaRequest> = emptyList()
    private var recommendedListings: List<Listing> = emptyList()
    /**
     * Read by publishState only when a connected agent exists; otherwise every agent is listed
     * whatever this flag is.
     */
    private var agentsExpanded = false
    /**
     * Each kind of work has its own Disposable, so starting one kind never cancels a different
     * kind.
     */
    private var loadDisposable: Disposable? = null
    private var recommendedDisposable: Disposable? = null
    private var refreshDisposable: Disposable? = null
    private var requestDisposable: Disposable? = null
    private var favoriteDisposable: Disposable? = null

    /**
     * Loading starts as soon as the ViewModel is built, so observers first see Empty or an already
     * published state.
     */
    init {
        loadAgentsAndRequests()
    }

    /**
     * reload and refresh behave the same: each restarts the full load and cancels any load still
     * in flight.
     */
    fun reload() {
        loadAgentsAndRequests()
    }

    fun refresh() {
        loadAgentsAndRequests()
    }

    /**
     * When no myAgent is cached, only the earlier request is disposed; nothing is sent, no loader
     * shows and no event is raised.
     */
    fun disconnectAgent() {
        // All agent and request actions share this disposable, so starting one cancels any
        // in-flight one; doFinally still runs on dispose and resets the loader message to 0.
        ViewUtils.dispose(requestDisposable)
        myAgents?.myAgent?.let {
            requestDisposable = abaRepository.deleteConnection(it.memberNumber, UserSession.getUserId())
                .doOnSubscribe {
                    // While the call runs, loaderMessage holds the progress message resource id;
                    // doFinally puts it back to 0 on success, error or dispose.
                    _loaderMessage.postValue(R.string.progress_disconnecting_agent)
                }
                .doFinally {
                    dismissLoaderAfterDisconnect()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The session's connection data and the cached agent are cleared, and
                        // recommendations are dropped because they are only loaded for a connected
                        // agent.
                        UserSession.clearConnection()
                        UserSession.clearStatusCheckTime()
                        myAgents = myAgents?.copy(myAgent = null)
                        recommendedListings = emptyList()
                        publishState()
                    },
                    {
                        AppHelpers.logError(it)
                        // The failure reaches the screen as an event carrying the throwable and a
                        // message resource id; cached state stays as it was.
                        _events.value = ListingEvent.ShowErrorToast(
                            it,
                            R.string.error_disconnecting_agent
                        )
                    },
                )
        }
    }

    /**
     * The flag survives reloads because loadAgentsAndRequests never resets it.
     */
    fun toggleAgentsExpanded() {
        agentsExpanded = !agentsExpanded
        publishState()
    }

    /**
     * Declines the invite on the server, then marks the matching cached agent as not connected
     * without a full reload.
     */
    fun deleteAgent(agent: AgentInfo2) {
        ViewUtils.dispose(requestDisposable)
        requestDisposable = abaRepository.declineContactInvite(agent.memberNumber, UserSession.getUserId())
            .doOnSubscribe {
                _loaderMessage.postValue(R.string.delete_contact_progress_message)
            }
            .doFinally {
                dismissLoaderAfterDelete()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val current = myAgents
                    val all = current?.allAgents.orEmpty()
                    // indexOf relies on equality with the stored element; if the list has changed
                    // since agent was shown, the full reload below picks up the server state instead.
                    val index = all.indexOf(agent)
                    if (index > -1) {
                        // The list is copied before the change, so the previous MyAgents value and
                        // its list are left untouched.
                        myAgents = current?.copy(
                            allAgents = all.toMutableList().apply {
                                this[index] = agent.copy(isConnected = false)
                            }.toList(),
                        )
                        publishState()
                    } else {
                        loadAgentsAndRequests()
                    }
                },
                {
                    AppHelpers.logError(it)
                    _events.value = ListingEvent.ShowErrorToast(
                        it,
                        R.string.delete_contact_error_message
                    )
                },
            )
    }

    /**
     * Works like deleteAgent but marks the matching cached agent as connected, and reloads
     * everything when that agent is not found.
     */
    fun acceptAgent(agent: AgentInfo2) {
        ViewUtils.dispose(requestDisposable)
        requestDisposable = abaRepository.undoContactInvite(agent.memberNumber, UserSession.getUserId())
            .doOnSubscribe {
                _loaderMessage.postValue(R.string.progress_accepting_contact)
            }
            .doFinally {
                dismissLoaderAfterAccept()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val current = myAgents
                    val all = current?.allAgents.orEmpty()
                    val index = all.indexOf(agent)
                    if (index > -1) {
                        myAgents = current?.copy(
                            allAgents = all.toMutableList().apply {
                                this[index] = agent.copy(isConnected = true)
                            }.toList(),
                        )
                        publishState()
                    } else {
                        loadAgentsAndRequests()
                    }
                },
                {
                    AppHelpers.logError(it)
                    _events.value = ListingEvent.ShowErrorToast(
                        it,
                        R.string.error_accept_contact
                    )
                },
            )
    }

    /**
     * Sends the request's id and tokenKey; on success only the local list changes and nothing is
     * reloaded.
     */
    fun cancelRequest(request: AbaRequest) {
        ViewUtils.dispose(requestDisposable)
        requestDisposable = abaRepository.cancelBrandedRequest(request.id, request.tokenKey)
            .doOnSubscribe {
                _loaderMessage.postValue(R.string.disconnect_contact_progress_message)
            }
            .doFinally {
                dismissLoaderAfterCancelRequest()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // minus removes only the first element equal to request.
                    requests = requests.minus(request)
                    publishState()
                },
                {
                    AppHelpers.logError(it)
                    _events.value = ListingEvent.ShowErrorToast(
                        it,
                        R.string.error_cancel_request
                    )
                },
            )
    }

    /**
     * Stops only the automatic refresh; a load that has already started keeps running.
     */
    fun cancelRefresh() {
        ViewUtils.dispose(refreshDisposable)
    }

    /**
     * Loads once right away, then reloads on every signal from SecondarySignalRelay. An error is
     * logged and ends that subscription, so automatic reloads stop until this is called again.
     */
    fun startAutoRefresh() {
        loadAgentsAndRequests()
        ViewUtils.dispose(refreshDisposable)
        refreshDisposable = SecondarySignalRelay.serialized()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { loadAgentsAndRequests() },
                { Timber.e(it) },
            )
    }

    /**
     * favorite is the value sent to the server; the cached list is changed before the call so the
     * screen updates at once.
     */
    fun toggleFavorite(listing: Listing, favorite: Boolean) {
        ViewUtils.dispose(favoriteDisposable)
        // Early return with OpenFavoriteFoldersManagement if user is logged in and already favorited
        if (UserSession.isLoggedIn() && listing.isFavored) {
            _events.value = ListingEvent.OpenFavoriteFoldersManagement(listing)
            return
        }
        val optimisticListing = listing.copy(isFavored = !favorite)
        recommendedListings = recommendedListings.updateToggledListing(
            optimisticListing.mlsNumber,
            optimisticListing.isFavored,
        )
        publishState()
        // The flag returned by the server decides the final state; map builds the updated list by
        // mlsNumber, and the subscriber only stores it and publishes.
        favoriteDisposable = favoritesRepository.setFavorite(
            listing.mlsNumber,
            listing.id,
            favorite,
        )
            .map { updatedIsFavored ->
                val updatedListing = listing.copy(isFavored = updatedIsFavored)
                Pair(
                    updatedListing,
                    recommendedListings.updateToggledListing(
                        updatedListing.mlsNumber,
                        updatedListing.isFavored,
                    ),
                )
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    recommendedListings = it.second
                    publishState()
                    // Because of the early return, a logged-in user gets here only for a listing
                    // that was not favored, and is then taken to folder management with the
                    // updated listing.
                    if (UserSession.isLoggedIn()) {
                        _events.value = ListingEvent.OpenFavoriteFoldersManagement(it.first)
                    }
                },
                {
                    // On failure the entry goes back to the flag the listing had when it was
                    // toggled, and no event is sent.
                    recommendedListings =
                        recommendedListings.updateToggledListing(listing.mlsNumber, listing.isFavored)
                    publishState()
                },
            )
    }

    /**
     * singleOrNull returns null both when no agent matches memberNumber and inviteToken and when
     * more than one does.
     */
    fun findAgentByInvite(request: InviteRequest): AgentInfo2? {
        return myAgents?.allAgents.orEmpty().singleOrNull {
            it.memberNumber == request.memberNumber && it.inviteToken == request.tokenKey
        }
    }

    /**
     * Call this after handling an event so it is not acted on twice.
     */
    fun resetEvent() {
        _events.value = ListingEvent.ListingEventEmpty
    }

    /**
     * The previous load is disposed and uiState set to Empty before anything else, so every load
     * starts from a blank screen.
     */
    private fun loadAgentsAndRequests() {
        ViewUtils.dispose(loadDisposable)
        _uiState.value = ScriptData.Empty
        // With all data empty, publishState yields only IntroCardItem, so a logged-out user sees
        // the intro card instead of a screen that stays Empty.
        if (!UserSession.isLoggedIn()) {
            myAgents = null
            requests = emptyList()
            recommendedListings = emptyList()
            publishState()
            return
        }
        // Both calls run in parallel on io and zip waits for both. If either fails, the error is
        // only logged: uiState stays Empty and the old cached fields keep their values.
        loadDisposable = Single.zip(
            abaRepository.getMyAgents().subscribeOn(Schedulers.io()),
            abaRepository.getAbaRequests(UserSession.getUserId()).subscribeOn(Schedulers.io()),
            BiFunction { agents: MyAgents, requestResults: List<AbaRequest> ->
                Pair(agents, requestResults)
            },
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (agents, requestResults) ->
                myAgents = agents
                requests = requestResults
                publishState()
                // Recommendations are fetched only after agents are stored, because whether to
                // fetch depends on the new myAgent.
                loadRecommendedListings()
            }, { AppHelpers.logError(it) })
    }

    private fun loadRecommendedListings() {
        ViewUtils.dispose(recommendedDisposable)
        // Recommendations exist only for a logged-in user whose myAgent is connected; in every
        // other case they are cleared and published.
        if (!UserSession.isLoggedIn() || myAgents?.myAgent?.isConnected != true) {
            recommendedListings = emptyList()
            publishState()
            return
        }
        recommendedDisposable = abaRepository.getRecommendations(UserSession.getUserId())
            .map { it.allListings }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                recommendedListings = it
                publishState()
            }, { AppHelpers.logError(it) })
    }

    /**
     * Rebuilds the whole item list from the cached fields each time, so the order of the checks
     * below is the order of rows on screen.
     */
    private fun publishState() {
        val items = mutableListOf<AgentListItem>()
        val listItems = mutableListOf<ListingItem>()
        // A myAgent that is not connected still gets a ConnectionAgent row, but no header, no
        // collapsible group and no recommendations.
        val activeAgent = myAgents?.myAgent?.takeIf { it.isConnected }
        // Only the first pending and the first declined request are shown.
        val pendingRequest = requests.firstOrNull { it.isPending }
        val declinedRequest = requests.firstOrNull { it.isDeclined }
        // For example, a connected agent with one pending request gives no MyAgentHeaderItem but
        // still a ConnectionAgent that holds both.
        if (activeAgent != null && pendingRequest == null && declinedRequest == null && !myAgents?.allAgents.orEmpty()
                .isEmpty()
        ) {
            items += AgentListItem.MyAgentHeaderItem
        }
        if (myAgents?.myAgent != null || pendingRequest != null || declinedRequest != null) {
            items += AgentListItem.ConnectionAgent(
                agentInfo = myAgents?.myAgent,
                pendingRequest = pendingRequest,
                declinedRequest = declinedRequest,
            )
        }
        // For example, a connected agent, no requests and 3 collapsed agents give
        // MyAgentHeaderItem, ConnectionAgent and InvitationsHeader(3, false).
        val agents = myAgents?.allAgents.orEmpty()
        // With a connected agent the other agents sit behind a collapsible header
        if (activeAgent != null) {
            if (agents.isNotEmpty()) {
                items += AgentListItem.InvitationsHeader(agents.size, agentsExpanded)
                if (agentsExpanded) {
                    agents.forEach { items += AgentListItem.Invitation(it) }
                }
            }
        } else {
            agents.forEach { items += AgentListItem.Invitation(it) }
        }
        // The intro card needs both no connected agent and an empty agent list; an unconnected
        // myAgent with an empty list still gets it.
        if (activeAgent == null && myAgents?.allAgents.isNullOrEmpty()) {
            items += AgentListItem.IntroCardItem
        }
        // The header row goes into the agent items, while the listings go into the separate
        // listingsAdapterItems list.
        if (recommendedListings.isNotEmpty()) {
            items += AgentListItem.RecommendationsHeaderItem
            listItems.addAll(recommendedListings.map { ListingItem.Item(it) })
        }
        // isUserConnected comes from UserSession, not from the cached myAgents.
        _uiState.value = ScriptData.Content(
            adapterItems = items,
            listingsAdapterItems = listItems,
            isUserConnected = UserSession.isUserConnected(),
        )
    }

    /**
     * All four dismiss helpers post 0 to hide the loader; postValue works from whatever thread
     * doFinally runs on.
     */
    private fun dismissLoaderAfterDisconnect() {
        _loaderMessage.postValue(0)
    }

    private fun dismissLoaderAfterDelete() {
        _loaderMessage.postValue(0)
    }

    private fun dismissLoaderAfterCancelRequest() {
        _loaderMessage.postValue(0)
    }

    private fun dismissLoaderAfterAccept() {
        _loaderMessage.postValue(0)
    }

    /**
     * Disposes every subscription, the auto-refresh one included, so their callbacks stop once the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        ViewUtils.dispose(loadDisposable)
        ViewUtils.dispose(recommendedDisposable)
        ViewUtils.dispose(refreshDisposable)
        ViewUtils.dispose(requestDisposable)
        ViewUtils.dispose(favoriteDisposable)
    }
}
