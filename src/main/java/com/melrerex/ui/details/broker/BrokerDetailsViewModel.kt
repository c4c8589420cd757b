/*
 * Assembles the broker screen as an ordered list of detail items from two independent requests:
 * one for the broker's details and one for the broker's listings. The details are cached in the
 * saved state; the listings are kept only in memory. Whenever either request arrives, buildUiState
 * rebuilds the full list. That rebuild happens only once details exist, so a listings response
 * that comes first waits for the details. Share, tab and scroll values are separate LiveData
 * fields that the screen observes.
 */
package com.melrerex.ui.details.broker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.BrokerDetails
import com.melrerex.API.response.AgentBrokerTeamListings
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.FindAProRepository
import com.melrerex.data.ShareService
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailItems.Agent
import com.melrerex.ui.details.adapter.DetailItems.ABlogPost
import com.melrerex.ui.details.adapter.DetailItems.BrokerHeader
import com.melrerex.ui.details.adapter.DetailItems.BrokerMarketActivitySection
import com.melrerex.ui.details.adapter.DetailItems.BrokerNeighborhood
import com.melrerex.ui.details.adapter.DetailItems.Button
import com.melrerex.ui.details.adapter.DetailItems.Description
import com.melrerex.ui.details.adapter.DetailItems.Designations
import com.melrerex.ui.details.adapter.DetailItems.Header
import com.melrerex.ui.details.adapter.DetailItems.Listings
import com.melrerex.ui.details.adapter.DetailItems.Subheader
import com.melrerex.ui.details.adapter.DetailItems.Header2
import com.melrerex.ui.details.adapter.DetailsButton.ViewBrokerAgents
import com.melrerex.ui.details.adapter.DetailsButton.ViewBrokerNeighborhoods
import com.melrerex.ui.details.adapter.DetailsButton.ViewDesignations
import com.melrerex.ui.details.adapter.DetailsListingsOwner
import com.melrerex.ui.details.adapter.ListingStatus2
import com.melrerex.ui.details.adapter.ListingType2
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

/**
 * Presents broker details and shares a short link to the broker's bio.
 *
 * ### UI state
 * - Exposes [uiState] as the root loading/error/content model and [events] as transient share
 *   actions for short bio URLs.
 * - Keeps listings fetched separately so the section can be added even when details are already
 *   rendered.
 *
 * ### Threading
 * - Repository and short-url calls run on IO and execute UI mutations on the main thread.
 */
@HiltViewModel
internal class BrokerDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: FindAProRepository,
    private val shortUrlRepository: ShareService
) : ViewModel() {
    /**
     * Each request kind has its own disposable, so reloading one kind cancels only that kind's
     * earlier request.
     */
    private var detailsDisposable: Disposable? = null
    private var listingsDisposable: Disposable? = null
    private var shortUrlDisposable: Disposable? = null

    private val brokerKey = savedStateHandle.get<String>(BROKER_KEY)!!

    private val _uiState = MutableLiveData<BrokerDetailsState>(BrokerDetailsState.Loading)
    val uiState: LiveData<BrokerDetailsState>
        get() = _uiState

    /**
     * Backed by the saved state under BROKER_DETAILS, so a value stored earlier is available on
     * recreation and lets init skip the loading reset.
     */
    val details = savedStateHandle.getLiveData<BrokerDetails?>(BROKER_DETAILS)
    /**
     * Null until loadListings succeeds. A listings failure leaves it null, and the listings
     * section is then simply omitted.
     */
    private var listings: AgentBrokerTeamListings? = null

    private val _events = MutableLiveData<BrokerShareAction>(BrokerShareAction.Idle)
    val events: LiveData<BrokerShareAction>
        get() = _events

    companion object {
        const val BROKER_KEY = "BROKER_KEY"
        private const val BROKER_DETAILS = "BROKER_DETAILS"
    }

    private val _selectedTab = MutableLiveData(0)
    val selectedTab: LiveData<Int>
        get() = _selectedTab

    private val _scrollPosition = MutableLiveData(0)
    val scrollPosition: LiveData<Int>
        get() = _scrollPosition

    init {
        // Runs first so that restored details render at once. With no details it does nothing, and
        // the state stays Loading.
        buildUiState()
        // Requests fresh details either way. Loading is shown and the cache cleared only when
        // nothing was restored.
        loadDetails(tryTogetDetailsFromRemote = details.value == null)
        loadListings()
    }

    private fun resetSelectedTab() {
        _selectedTab.postValue(0)
    }

    /**
     * With true (the default, used by reloadDetails) it shows Loading and clears the cached
     * details. With false (used by refreshDetails, and by init when details were restored) the
     * current content stays visible while fetching. In both modes a failure replaces the state
     * with Error.
     */
    private fun loadDetails(tryTogetDetailsFromRemote: Boolean = true) {
        ViewUtils.dispose(detailsDisposable)
        if (tryTogetDetailsFromRemote) {
            _uiState.value = BrokerDetailsState.Loading
            details.value = null
        }
        detailsDisposable = repository.getBrokerDetails(brokerKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { newBrokerDetails ->
                    details.value = newBrokerDetails
                    // The rebuild merges the new details with whatever listings have already
                    // arrived.
                    buildUiState()
                },
                {
                    AppHelpers.logError(it)
                    _uiState.value = BrokerDetailsState.Error(it)
                }
            )
    }

    private fun loadListings() {
        ViewUtils.dispose(listingsDisposable)
        listingsDisposable = repository.getBrokerListings(brokerKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { newBrokerListings ->
                    listings = newBrokerListings
                    // If details are still null, this rebuild is a no-op; the stored listings are
                    // used once details arrive.
                    buildUiState()
                },
                ErrorLogger
            )
    }

    /**
     * Sections are appended in a fixed order. Each builder returns an empty list when it has
     * nothing to show, so an omitted section leaves no stray header. Nothing happens while details
     * are null.
     */
    private fun buildUiState() {
        details.value?.let {
            val content = buildList {
                addAll(buildSummarySection(it))
                addAll(buildBioSection(it))
                addAll(buildDesignationsSection(it))
                addAll(buildMarketActivitySection(it))
                addAll(buildNeighborhoodsSection(it))
                addAll(buildDesignatedAgentSection(it))
                addAll(buildAgentSection(it))
                addAll(buildListingsSection(it, listings))
                addAll(buildBlogSection(it))
            }
            _uiState.value = BrokerDetailsState.Content(it, content.toList())
        }
    }

    private fun buildAgentSection(details: BrokerDetails): List<DetailItems> {
        // Example: with 5 agents and agentsTotalCount 12, the result is a header showing "12",
        // five agent rows, and a button to the full roster, because 12 > 5.
        if (details.agents.isEmpty() || details.agentsTotalCount == 0) {
            return emptyList()
        }
        val items = buildList {
            add(Header2(R.string.agentsHeader, details.agentsTotalCount.toString()))
            details.agents.forEach {
                add(Agent(it))
            }
            if (details.agentsTotalCount > details.agents.size) {
                add(Button(ViewBrokerAgents(brokerKey)))
            }
        }
        return items
    }

    private fun buildBlogSection(details: BrokerDetails): List<DetailItems> {
        // Otherwise the result is a header followed by one row per post, in order.
        if (details.blogPosts.isEmpty()) {
            return emptyList()
        }
        val items = buildList {
            add(Header(R.string.blogPostsHeader))
            details.blogPosts.forEach {
                add(ABlogPost(it))
            }
        }
        return if (items.size == 1) {
            emptyList()
        } else {
            items
        }
    }

    private fun buildSummarySection(details: BrokerDetails): List<DetailItems> {
        return listOf(BrokerHeader(details))
    }

    private fun buildBioSection(details: BrokerDetails): List<DetailItems> {
        val bioString = details.description
        // A null, empty or whitespace-only description drops both the header and the description.
        // Otherwise the trimmed text fills both the plain and the HTML field.
        if (bioString.isNullOrBlank()) {
            return emptyList()
        }
        return listOf(
            Header(R.string.bioHeader),
            Description(
                title = R.string.bioTitle,
                name = details.name,
                emptyDescriptionResId = R.string.bioEmptyDescription,
                description = bioString.trim(),
                descriptionHtml = bioString.trim(),
                videoUrl = null,
                showEditOption = false,
                shareUrl = details.bioUrl
            )
        )
    }

    private fun buildDesignatedAgentSection(details: BrokerDetails): List<DetailItems> {
        // When present, the result is a header plus a single agent row.
        if (details.designatedAgent == null) {
            return emptyList()
        }
        return listOf(
            Header(R.string.designatedAgentHeader),
            Agent(details.designatedAgent)
        )
    }

    private fun buildDesignationsSection(details: BrokerDetails): List<DetailItems> {
        if (details.designations.isEmpty()) {
            return emptyList()
        }
        val items = buildList {
            add(Header(R.string.designationsHeader))
            // Only the first three designations are shown. The button, which carries the full
            // list, appears only when there are more than three; for example, 5 designations give
            // 3 shown plus the button.
            add(Designations(details.designations.take(3)))
            if (details.designations.size > 3) {
                add(Button(ViewDesignations(details.designations, details.brokerKey, details.name)))
            }
        }
        return items
    }

    private fun buildListingsSection(
        details: BrokerDetails,
        listings: AgentBrokerTeamListings?
    ): List<DetailItems> {
        // Null covers listings that are not yet loaded or that failed. Each non-empty category
        // adds its own Listings item, in the order sale, lease, sold, leased. Its total comes from
        // details.listingsCounts, not from the size of the fetched list.
        if (listings == null || listings.isEmpty) {
            return emptyList()
        }
        return buildList {
            if (listings.sale.isNotEmpty()) {
                add(
                    Listings(
                        DetailsListingsOwner.Broker(brokerDetails = details),
                        ListingType2.Sale,
                        listings.sale,
                        details.listingsCounts.saleListingsCount
                    )
                )
            }
            if (listings.lease.isNotEmpty()) {
                add(
                    Listings(
                        DetailsListingsOwner.Broker(brokerDetails = details),
                        ListingType2.Lease,
                        listings.lease,
                        details.listingsCounts.leaseListingsCount
                    )
                )
            }
            if (listings.sold.isNotEmpty()) {
                add(
                    Listings(
                        DetailsListingsOwner.Broker(brokerDetails = details),
                        ListingType2.Sold,
                        listings.sold,
                        details.listingsCounts.soldListingsCount
                    )
                )
            }
            if (listings.leased.isNotEmpty()) {
                add(
                    Listings(
                        DetailsListingsOwner.Broker(brokerDetails = details),
                        ListingType2.Leased,
                        listings.leased,
                        details.listingsCounts.leasedListingsCount
                    )
                )
            }
        }
    }

    private fun buildMarketActivitySection(details: BrokerDetails): List<DetailItems> {
        val items = buildList {
            // The header is always added first, followed by one section per non-null activity. A
            // size of 1 therefore means all four were null, and the lone header is dropped.
            add(Header(R.string.marketActivityHeader))
            details.marketActivity.sale?.let {
                add(
                    BrokerMarketActivitySection(
                        details.brokerKey,
                        details.name,
                        ListingStatus2.Sale,
                        it
                    )
                )
            }
            details.marketActivity.lease?.let {
                add(
                    BrokerMarketActivitySection(
                        details.brokerKey,
                        details.name,
                        ListingStatus2.Lease,
                        it
                    )
                )
            }
            details.marketActivity.showings?.let {
                add(
                    BrokerMarketActivitySection(
                        details.brokerKey,
                        details.name,
                        ListingStatus2.Showings,
                        it
                    )
                )
            }
            details.marketActivity.sold?.let {
                add(
                    BrokerMarketActivitySection(
                        details.brokerKey,
                        details.name,
                        ListingStatus2.Sold,
                        it
                    )
                )
            }
        }
        return if (items.size == 1) {
            emptyList()
        } else {
            items
        }
    }

    private fun buildNeighborhoodsSection(details: BrokerDetails): List<DetailItems> {
        // The section appears if either list is non-empty. Each list then gets its own subheader
        // through buildNeighborhoodLinks, which skips an empty list.
        if (details.neighborhoods.forSale.isEmpty() && details.neighborhoods.sold.isEmpty()) {
            return emptyList()
        }
        return buildList {
            add(Header(R.string.neighborhoodsHeader))
            addAll(
                buildNeighborhoodLinks(
                    details,
                    R.string.neighborhoodsForSaleLabel,
                    details.neighborhoods.forSale,
                    isSold = false
                )
            )
            addAll(
                buildNeighborhoodLinks(
                    details,
                    R.string.neighborhoodsSoldLabel,
                    details.neighborhoods.sold,
                    isSold = true
                )
            )
        }
    }

    private fun buildNeighborhoodLinks(
        details: BrokerDetails,
        titleResId: Int,
        neighborhoods: List<String>,
        isSold: Boolean
    ): List<DetailItems> {
        if (neighborhoods.isEmpty()) {
            return emptyList()
        }
        return buildList {
            add(Subheader(titleResId))
            // At most four rows are shown, each with a null count because these entries are plain
            // names. Example: 6 neighborhoods give 4 rows plus a button. The button passes isSold
            // so the full list knows which side to show.
            neighborhoods.take(4).forEach {
                add(
                    BrokerNeighborhood(details.brokerKey, details.name, it, isSold, count = null)
                )
            }
            if (neighborhoods.size > 4) {
                add(
                    Button(
                        ViewBrokerNeighborhoods(details.brokerKey, details.name, isSold)
                    )
                )
            }
        }
    }

    fun shortenBioUrl() {
        // This is a no-op until details are loaded. Any earlier short-url request is cancelled
        // first.
        val brokerDetails = details.value ?: return
        ViewUtils.dispose(shortUrlDisposable)
        shortUrlDisposable = shortUrlRepository
            .createShortUrl(brokerDetails.bioUrl.toString())
            .doOnSubscribe { _selectedTab.postValue(R.string.loadingMessage) }
            .doFinally(this::resetSelectedTab)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The event stays set until clearEvents restores Idle, so any observer that
                // subscribes again receives it again.
                _events.value = BrokerShareAction.OpenShareBroker(it)
            }, {
                AppHelpers.logError(it)
                // resetScrollPosition posts 0 back over this value.
                _scrollPosition.value = R.string.errorMessage
            })
    }

    fun resetScrollPosition() {
        _scrollPosition.postValue(0)
    }

    fun clearEvents() {
        _events.value = BrokerShareAction.Idle
    }

    fun reloadDetails() {
        loadDetails()
    }

    fun refreshDetails() {
        loadDetails(tryTogetDetailsFromRemote = false)
    }

    /**
     * Returns the cached details, or null before the first successful load and after a
     * reloadDetails reset.
     */
    fun getBrokerDetails() = details.value

    fun onEnter() {}

    fun onExit() {}

    override fun onCleared() {
        ViewUtils.dispose(detailsDisposable)
        ViewUtils.dispose(listingsDisposable)
        ViewUtils.dispose(shortUrlDisposable)
    }

    /**
     * Used only for listings, whose failures are logged but never change uiState.
     */
    private object ErrorLogger : Consumer<Throwable> {
        fun logError(e: Throwable) = AppHelpers.logError(e)

        override fun accept(e: Throwable) = logError(e)
    }
}
