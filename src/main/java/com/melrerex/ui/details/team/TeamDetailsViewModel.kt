/*
 * Builds the sectioned content for a team details screen from two separate network loads, team
 * details and team listings, and exposes the result as LiveData. Both loads start in init, and
 * each result is delivered on the main thread, stored, and followed by a call to buildUiState.
 * That call does nothing until details exist; otherwise it assembles every section in a fixed
 * order, so the content may be emitted twice as the responses arrive. Details are kept in the
 * SavedStateHandle, so a restored instance renders at once and refreshes quietly, while separate
 * LiveData carry one-shot events and message ids that the UI resets through the clear and reset
 * calls.
 */
package com.melrerex.ui.details.team

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.androidapp.R
import com.melrerex.API.models.Agent
import com.melrerex.API.models.TeamDetails
import com.melrerex.API.response.AgentBrokerTeamListings
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.data.FindAProRepository
import com.melrerex.data.ShareService
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsButton
import com.melrerex.ui.details.adapter.DetailsListingsOwner
import com.melrerex.ui.details.adapter.ListingType2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class TeamDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val findAProRepository: FindAProRepository,
    private val shortUrlRepository: ShareService
) : ViewModel() {

    /**
     * Required argument: the !! throws if the key is missing. It is read as Number and converted,
     * so any numeric type stored under the key works.
     */
    private val teamId = savedStateHandle.get<Number>(TEAM_ID)!!.toInt()
    private val _state = MutableLiveData<TeamUiState>(TeamUiState.Loading)
    /**
     * Backed by saved state, so loaded details survive process recreation; init relies on this to
     * skip the loading state.
     */
    private val _teamDetails = savedStateHandle.getLiveData<TeamDetails?>(TEAM_DETAILS)
    /**
     * Dismiss is the neutral value; an event stays set until clearEvent is called, so the observer
     * must clear it after handling it.
     */
    private val _events = MutableLiveData<TeamRosterAction>(TeamRosterAction.Dismiss)
    /**
     * Holds a string resource id for a progress message, with 0 meaning no message.
     */
    private val _messageId = MutableLiveData(0)
    /**
     * Only ever holds 0 or the share-link failure string id set in openBioUrl, and the UI resets
     * it with resetRefreshCounter.
     */
    private val _refreshCounter = MutableLiveData(0)

    /**
     * Stays null until the first listings response and stays null on failure, so no listing
     * sections are built in either case.
     */
    private var listings: AgentBrokerTeamListings? = null
    private var detailsDisposable : Disposable? = null
    private var listingsDisposable : Disposable? = null
    private var bioUrlDisposable : Disposable? = null

    val state : LiveData<TeamUiState> = _state
    val teamDetails get() = _teamDetails.value
    val events : LiveData<TeamRosterAction> = _events
    val messageId : LiveData<Int> = _messageId
    val refreshCounter : LiveData<Int> = _refreshCounter

    init {
        buildUiState()
        // buildUiState runs first so saved details render immediately; the loading state is shown
        // only when nothing was saved.
        loadDetails(showLoading = _teamDetails.value == null)
        loadListings()
    }

    private fun clearBioMessage() {
        _messageId.postValue(0)
    }

    private fun loadDetails(showLoading: Boolean = true) {
        // Cancels any earlier details request, so a late response from it cannot overwrite a newer
        // one.
        ViewUtils.disposeSafely(detailsDisposable)

        if (showLoading) {
            _state.value = TeamUiState.Loading
            // Clearing the details also makes any buildUiState call triggered by listings return
            // early until new details arrive.
            _teamDetails.value = null
        }

        detailsDisposable = findAProRepository.getTeamDetails(teamId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _teamDetails.value = it
                buildUiState()
            }, {
                AppHelpers.logError(it)
                // Replaces the content with the error even when details were already on screen,
                // including after reloadDetails.
                _state.value = TeamUiState.Error(it)
            })
    }

    private fun loadListings() {
        ViewUtils.disposeSafely(listingsDisposable)

        // Listings failures are only logged through ErrorLogger; the UI state is left as it was.
        listingsDisposable = findAProRepository.getTeamListings(teamId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                listings = it
                buildUiState()
            }, ErrorLogger)
    }

    private fun buildUiState() {
        // A listings response that arrives before details is kept in the listings field and used
        // once details load.
        val details = teamDetails ?: return
        // The order of these calls is the top-to-bottom order of the sections on screen.
        val sections = mutableListOf<DetailItems>().apply {
            addAll(buildSummaryItems(details))
            addAll(buildDescriptionItems(details))
            addAll(buildTeamLeaderItems(details))
            addAll(buildAgentItems(details))
            addAll(buildBrokerItems(details))
            addAll(buildRatingItems(details))
            addAll(buildDesignationItems(details))
            addAll(buildCultureItems(details))
            addAll(buildLanguageItems(details))
            addAll(buildListingItems(details, listings))
            addAll(buildRecommendationItems(details))
            addAll(buildNeighborhoodItems(details))
        }.toList()

        _state.value = TeamUiState.Content(details, sections)
    }

    private fun buildRecommendationItems(team: TeamDetails): List<DetailItems> {
        val results = mutableListOf<DetailItems>()
        val recommendations = team.recommendations
        // The header is added first, and the size check at the end drops it when nothing followed
        // it.
        results.add(DetailItems.Header(R.string.recommendations_title))

        if (recommendations != null && recommendations.total > 0) {
            recommendations.recommendations.forEach {
                results.add(DetailItems.AnAgentRecommendation(null, team.teamId, it, false))
            }

            // Shows the "all recommendations" button only when the server has more than it
            // returned, e.g. total 5 with showing 3.
            if (recommendations.total > recommendations.showing) {
                results.add(DetailItems.Button(DetailsButton.AllTeamRecommendationsButton(team)))
            }
        }

        // A size of 1 means only the header was added, as with a total of 0 or an empty
        // recommendations list, so the section is omitted.
        return if (results.size == 1) emptyList() else results
    }

    private fun buildAgentItems(team: TeamDetails): List<DetailItems> {
        if (team.agents.isEmpty()) return emptyList()

        val results = mutableListOf<DetailItems>()

        results.add(DetailItems.Header2(R.string.agents_title, team.agents.size.toString()))
        // Shows the first three agents in server order. With 5 agents the result is a header
        // labelled "5", three agent rows and a button that carries all 5 sorted by fullName.
        team.agents.take(3).forEach { results.add(DetailItems.Agent(it)) }

        if (team.agents.size > 3) {
            results.add(DetailItems.Button(DetailsButton.ViewTeamAgents(team.agents.sortedWith(AgentNameComparator()).toList())))
        }

        return results
    }

    private fun buildBrokerItems(team: TeamDetails): List<DetailItems> {
        val broker = team.broker ?: return emptyList()
        val results = mutableListOf<DetailItems>()
        results.add(DetailItems.Header(R.string.broker_title))
        results.add(DetailItems.TeamBroker(broker))

        // The map button is added only when the broker has a location.
        if (broker.latLng != null) {
            results.add((DetailItems.Button(DetailsButton.TeamBrokerMap(broker))))
        }

        return results
    }

    private fun buildCultureItems(team: TeamDetails): List<DetailItems> {
        if (team.cultures.isEmpty()) return emptyList()

        return listOf(
            DetailItems.Header(R.string.cultures_title),
            DetailItems.Cultures(team.cultures)
        )
    }

    private fun buildDescriptionItems(team: TeamDetails): List<DetailItems> {
        val description = team.description
        // Null, empty and whitespace-only descriptions produce no section.
        if (description.isNullOrBlank()) return emptyList()
        return listOf(
            DetailItems.Header(R.string.description_title),
            DetailItems.Description(
                R.string.description_dialog_title,
                team.name,
                R.string.description_label,
                description.trim(),
                description.trim(),
                null,
                false,
                team.bioUrl
            )
        )
    }

    private fun buildDesignationItems(team: TeamDetails): List<DetailItems> {
        if (team.designations.isEmpty()) return emptyList()
        return mutableListOf<DetailItems>().apply {
            add(DetailItems.Header(R.string.designations_title))
            add(DetailItems.Designations(team.designations))
        }
    }

    private fun buildLanguageItems(team: TeamDetails): List<DetailItems> {
        if (team.languages.isEmpty()) return emptyList()
        return listOf(
            DetailItems.Header(R.string.languages_title),
            DetailItems.Languages(team.languages)
        )
    }

    private fun buildListingItems(
        team: TeamDetails,
        listings: AgentBrokerTeamListings?
    ): List<DetailItems> {
        if (listings == null || listings.isEmpty) return emptyList()

        val results = mutableListOf<DetailItems>()
        // Read on every build, so a change in connection status appears only at the next
        // buildUiState.
        val isConnected = UserSession.isUserConnected()
        // Only users who are not connected get the team leader as listing contact
        val contactKey = if (isConnected) null else team.teamLeader?.agentKey

        // Each of the five listing types gets a section only if its list is non-empty. The count
        // comes from the team's totals rather than the list size, so it can be larger than the
        // number of rows shown.
        if (listings.sale.isNotEmpty()) {
            results.add(
                DetailItems.Listings(
                    DetailsListingsOwner.Team(team),
                    type = ListingType2.Sale,
                    count = team.listingsCounts.saleListingsCount,
                    listings = listings.sale,
                    cid = contactKey
                )
            )
        }

        if (listings.lease.isNotEmpty()) {
            results.add(
                DetailItems.Listings(
                    DetailsListingsOwner.Team(team),
                    type = ListingType2.Lease,
                    count = team.listingsCounts.leaseListingsCount,
                    listings = listings.lease,
                    cid = contactKey
                )
            )
        }

        if (listings.sold.isNotEmpty()) {
            results.add(
                DetailItems.Listings(
                    DetailsListingsOwner.Team(team),
                    type = ListingType2.Sold,
                    count = team.listingsCounts.soldListingsCount,
                    listings = listings.sold,
                    cid = contactKey
                )
            )
        }

        if (listings.leased.isNotEmpty()) {
            results.add(
                DetailItems.Listings(
                    DetailsListingsOwner.Team(team),
                    type = ListingType2.Leased,
                    count = team.listingsCounts.leasedListingsCount,
                    listings = listings.leased,
                    cid = contactKey
                )
            )
        }

        if (listings.showings.isNotEmpty()) {
            results.add(
                DetailItems.Listings(
                    DetailsListingsOwner.Team(team),
                    type = ListingType2.Showings,
                    count = team.listingsCounts.showingsListingsCount,
                    listings = listings.showings,
                    cid = contactKey
                )
            )
        }

        return results
    }

    private fun buildNeighborhoodItems(team: TeamDetails): List<DetailItems> {
        if (team.neighborhoodsServed.isEmpty()) return emptyList()
        val results = mutableListOf<DetailItems>()
        results.add(DetailItems.Header(R.string.neighborhoods_title))
        team.neighborhoodsServed.forEach {
            results.add(
                DetailItems.NeighborhoodServed(null, team, it)
            )
        }
        return results
    }

    private fun buildRatingItems(team: TeamDetails): List<DetailItems> {
        // Only an exact rating of 0f hides the ratings section.
        if (team.rating == 0f) return emptyList()
        return listOf(
            DetailItems.Header(R.string.ratings_title),
            DetailItems.TeamRatings(team)
        )
    }

    private fun buildSummaryItems(team: TeamDetails): List<DetailItems> {
        return listOf(DetailItems.TeamHeader(team))
    }

    private fun buildTeamLeaderItems(team: TeamDetails): List<DetailItems> {
        if (team.teamLeader == null) return emptyList()
        return listOf(
            DetailItems.Header(R.string.team_leader_title),
            DetailItems.Agent(team.teamLeader)
        )
    }

    /**
     * Does nothing until details are loaded. A progress message is posted while the short URL is
     * created and is cleared afterwards whether the request succeeds, fails or is disposed.
     * Success emits OpenShareTeam with the short URL; failure puts the failure string id into
     * refreshCounter.
     */
    fun openBioUrl() {
        val details = teamDetails ?: return
        ViewUtils.disposeSafely(bioUrlDisposable)
        // doOnSubscribe and doFinally sit upstream of observeOn, so they can run off the main
        // thread; for that reason both message updates use postValue.
        bioUrlDisposable = shortUrlRepository.createShortUrl(details.bioUrl.toString())
            .doOnSubscribe { _messageId.postValue(R.string.generating_share_link) }
            .doFinally { clearBioMessage() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ url ->
                _events.value = TeamRosterAction.OpenShareTeam(url)
            }, {
                AppHelpers.logError(it)
                _refreshCounter.value = R.string.share_link_failed
            })
    }

    /**
     * Shows the loading state and clears the current details before fetching again; listings are
     * not reloaded.
     */
    fun refresh() {
        loadDetails()
    }

    /**
     * Fetches again while keeping the current content on screen until the new details arrive.
     */
    fun reloadDetails() {
        loadDetails(false)
    }

    fun resetRefreshCounter() {
        _refreshCounter.postValue(0)
    }

    fun clearEvent() {
        _events.value = TeamRosterAction.Dismiss
    }

    fun onStart() {}

    fun onStop() {}

    /**
     * Disposes all three subscriptions so no callback touches LiveData after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        ViewUtils.disposeSafely(detailsDisposable)
        ViewUtils.disposeSafely(listingsDisposable)
        ViewUtils.disposeSafely(bioUrlDisposable)
    }

    private class AgentNameComparator : Comparator<Agent> {
        /**
         * Orders agents by fullName using compareValues; it is used only for the list passed to
         * the "view team agents" button.
         */
        override fun compare(o1 : Agent, o2 : Agent): Int = compareValues(o1.fullName, o2.fullName)
    }

    /**
     * Shared error handler for the listings request: it logs the error and does nothing else.
     */
    private object ErrorLogger : Consumer<Throwable> {
        private fun logError(e : Throwable) = AppHelpers.logError(e)

        override fun accept(t: Throwable) {
            logError(t)
        }
    }

    companion object {
        /**
         * Key under which callers put the team id in the saved state.
         */
        const val TEAM_ID = "TEAM_ID"

        /**
         * Key under which loaded details are stored in the saved state.
         */
        private const val TEAM_DETAILS = "TEAM_DETAILS"
    }
}
