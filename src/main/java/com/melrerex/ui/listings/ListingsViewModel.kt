/*
 * Turns a list of listings into adapter items for a listings screen, adding an optional
 * status-filter row, ad placeholders and a loading footer, and tracks favorite, not-interested and
 * multi-select changes. Callers push data in through updateListings and the setters. Every change
 * to the list, filter, selection or loading flag ends in rebuildUiState, which builds a fresh
 * Content from _listings, statusCounts, selectedFilter and the current selection. Favorite and
 * not-interested toggles change _listings at once, then confirm or roll back when the Rx request
 * finishes on the main thread. One-shot outcomes go out through LiveData fields that are set and
 * then reset.
 */
package com.melrerex.ui.listings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.androidapp.R
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingType
import com.melrerex.API.models.updateNotInterestedListing
import com.melrerex.API.models.updateToggledListing
import com.melrerex.Utils.isUserLoggedIn
import com.melrerex.data.NotInterestedRepository
import com.melrerex.data.SelectedListingsStore
import com.melrerex.data.UserDataService
import com.melrerex.disposeSafely
import com.melrerex.ui.multiselect.MultiSelectListing
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class ListingsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val favoritesRepository: UserDataService,
    private val notInterestedRepository: NotInterestedRepository,
    private val selectModeRepository: SelectedListingsStore
) : ViewModel() {

    companion object {
        const val SHOW_ADS_KEY = "SHOW_ADS"
        const val SUPPORT_STATUS_FILTERS_KEY = "SUPPORT_STATUS_FILTERS"

        // An ad placeholder is inserted before every 4th listing card
        const val AD_INTERVAL = 4
    }

    /**
     * Both flags must be in the saved state; a missing key makes the !! throw when the view model
     * is created.
     */
    private val showAds: Boolean = savedStateHandle[SHOW_ADS_KEY]!!
    private val supportStatusFilters: Boolean = savedStateHandle[SUPPORT_STATUS_FILTERS_KEY]!!

    /**
     * Holds nonzero counts per status group in fixed group order, built by buildStatusCounts. It
     * is only refreshed in updateListings, and only when filters are supported.
     */
    private var statusCounts: LinkedHashMap<ListingStatusGroup, Int> = LinkedHashMap()
    /**
     * Stays null when filters are unsupported or no listing falls in any group; while it is null,
     * no filter row is built.
     */
    private var selectedFilter: ListingStatusGroup? = null

    private var _listings: List<Listing> = listOf()
    private val _loading = MutableLiveData(false)
    private val _selectedListings = MutableLiveData<LinkedHashSet<MultiSelectListing>>(linkedSetOf())

    private var filterFlag: Boolean? = null

    //region UI State (what the view observes)
    private val _uiState = MutableLiveData<ListingsUiState>(ListingsUiState.Loading)
    val uiState: LiveData<ListingsUiState> = _uiState
    //endregion

    val events: LiveData<ListMapEvent> get() = _events

    /**
     * Set to the changed listing and then straight back to null, so only observers active at that
     * moment see it; notInterestedListing works the same way.
     */
    val favoriteListing: LiveData<Listing?> get() = _favoriteListing
    private val _favoriteListing = MutableLiveData<Listing?>()

    val notInterestedListing: LiveData<Listing?> get() = _notInterestedListing
    private val _notInterestedListing = MutableLiveData<Listing?>()

    val selectedListings: LiveData<LinkedHashSet<MultiSelectListing>> get() = _selectedListings

    /**
     * Returns a copy, so callers can't change the list that rebuildUiState reads.
     */
    val listings: List<Listing> get() = _listings.toList()
    val loading: LiveData<Boolean> get() = _loading
    val isShowAds = showAds
    val isSupportStatusFilters = supportStatusFilters

    /**
     * Starts as Refresh, so an observer that attaches before any other event receives Refresh.
     */
    private val _events = MutableLiveData<ListMapEvent>(ListMapEvent.Refresh)

    // internal state
    private var showFooter: Boolean = false

    private var selectionSubscription: Disposable? = null
    private var notInterestedSubscription: Disposable? = null
    private var favoriteSubscription: Disposable? = null
    /**
     * Holds every favorite request, so onCleared can dispose all that are still running and not
     * only the latest one kept in favoriteSubscription.
     */
    private val favoriteRequests = CompositeDisposable()

    fun setStatusFilter(statusFilterOption: ListingStatusGroup) {
        selectedFilter = statusFilterOption
        rebuildUiState()
    }

    fun subscribeToSelections() {
        // Disposing first keeps a repeated call from leaving two subscriptions writing the
        // selection.
        selectionSubscription.disposeSafely()
        selectionSubscription = selectModeRepository.observeSelectedListings()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { selected ->
                    _selectedListings.value = selected
                    // Re-emit current content with updated selection state
                    if (_uiState.value is ListingsUiState.Content) {
                        // Rebuilds only when Content is showing, so a selection change doesn't
                        // replace Loading or Error.
                        rebuildUiState()
                    }
                },
                { Timber.e(it) }
            )
    }

    fun deselectByMls(mlsNumber: String) {
        // Does nothing when the MLS number isn't selected. _selectedListings itself only changes
        // when the store emits to the subscription made in subscribeToSelections.
        val listing = _selectedListings.value?.firstOrNull { it.mlsNumber == mlsNumber } ?: return
        selectModeRepository.removeListing(listing)
    }

    /**
     * Rebuilds the whole adapter list from scratch on each call, in this order: filter row, cards,
     * ads, footer. It sets _uiState.value, so it has to run on the main thread.
     */
    private fun rebuildUiState() {
        val items = mutableListOf<ListingItem>()

        var filteredListings = _listings

        val filter = selectedFilter
        // The filter row appears only when more than one status group has listings. With one
        // group, every listing is shown unfiltered. The row's labels read "rent" when every
        // listing is for lease.
        if (supportStatusFilters && filter != null && statusCounts.size > 1) {
            items += ListingItem.StatusFilters(
                filters = statusCounts,
                selectedFilter = filter,
                isForRent = _listings.isNotEmpty() && _listings.all { it.type == ListingType.FOR_LEASE }
            )
            filteredListings = filteredListings.filter { it.status in filter.statuses }
        }

        val selectedMls = _selectedListings.value.orEmpty()
            .map { it.mlsNumber }

        val cards = filteredListings.map {
            // Cards take isInSelectionMode from the loading flag, which is why loadListing and
            // stopLoading rebuild. isSelected is matched by MLS number, not by object identity.
            ListingItem.Item(
                listing = it,
                isInSelectionMode = _loading.value!!,
                isSelected = it.mlsNumber in selectedMls
            )
        }

        if (showAds) {
            // An ad goes in ahead of each card whose zero-based position is a positive multiple of
            // AD_INTERVAL. With 10 cards, ads 0 and 1 go before the cards at positions 4 and 8,
            // giving 12 items. With 4 or fewer cards, no ad is added.
            var realCount = 0
            var adIndex = 0
            for (card in cards) {
                if (realCount > 0 && realCount % AD_INTERVAL == 0) {
                    items += ListingItem.AdPlaceholder(adIndex++)
                }
                items += card
                realCount++
            }
        } else {
            items += cards
        }

        // The footer follows the last setShowFooter value; setShowFooter doesn't rebuild by
        // itself, so the change appears at the next rebuild.
        if (showFooter) {
            items += ListingItem.LoadingItem
        }

        _uiState.value = ListingsUiState.Content(adapterItems = items.toList())
    }

    /**
     * Counts listings per status group. A status found in none of the groups isn't counted. A
     * status in more than one group counts only for the first match in when order.
     */
    private fun buildStatusCounts(): LinkedHashMap<ListingStatusGroup, Int> {
        var active = 0
        var sold = 0
        var withdrawn = 0
        var expired = 0
        var terminated = 0

        for (listing in _listings) {
            val status = listing.status
            when {
                status in ListingStatusGroup.Active.statuses -> active++
                status in ListingStatusGroup.Sold.statuses -> sold++
                status in ListingStatusGroup.Withdrawn.statuses -> withdrawn++
                status in ListingStatusGroup.Expired.statuses -> expired++
                status in ListingStatusGroup.Terminated.statuses -> terminated++
            }
        }

        val counts = mapOf(
            ListingStatusGroup.Active to active,
            ListingStatusGroup.Sold to sold,
            ListingStatusGroup.Withdrawn to withdrawn,
            ListingStatusGroup.Expired to expired,
            ListingStatusGroup.Terminated to terminated
        )

        // Keeps group order and drops zeros. For example, 3 Active, 0 Sold and 2 Expired give
        // {Active=3, Expired=2}; that has size 2, so the filter row shows.
        return LinkedHashMap<ListingStatusGroup, Int>().apply {
            for ((group, count) in counts) {
                if (count != 0) put(group, count)
            }
        }
    }

    /**
     * Replaces whatever is showing; the next updateListings or other rebuild overwrites it with
     * Content.
     */
    fun showError(error: Throwable) {
        _uiState.value = ListingsUiState.Error(error)
    }

    fun clearError() {
        _uiState.value = ListingsUiState.Loading
    }

    fun updateListings(listings: List<Listing>) {
        this._listings = listings
        if (supportStatusFilters) {
            statusCounts = buildStatusCounts()
            val currentFilter = selectedFilter
            // Recalculate filter
            if (currentFilter == null || !statusCounts.containsKey(currentFilter)) {
                // Keeps the old filter while its group still has listings. Otherwise it takes the
                // first group in count order: with Sold selected and a new list holding only
                // Active and Expired, the filter becomes Active. It becomes null when no listing
                // matches any group.
                selectedFilter = statusCounts.filterValues { it > 0 }.keys.firstOrNull()
            }
        }
        rebuildUiState()
    }

    fun setShowFooter(show: Boolean) {
        showFooter = show
    }

    fun setFilterFlag(flag: Boolean) {
        filterFlag = flag
    }

    /**
     * With a listing, adds it to the selection store and relies on the selection subscription to
     * rebuild. Without one, rebuilds directly so the cards pick up the loading flag.
     */
    fun loadListing(listing: Listing? = null) {
        _loading.value = true

        if (listing != null) {
            selectListing(listing)
        } else {
            rebuildUiState()
        }
    }

    fun stopLoading() {
        _loading.value = false
        rebuildUiState()
    }

    /**
     * Returns at once while _loading is true; _loading starts as false, so the !! has a value. A
     * logged-in user with an already favored listing is sent to folder management instead of
     * toggling.
     */
    fun toggleFavorite(listing: Listing, isFavorite: Boolean) {
        // Earlier requests keep running, so each one still confirms or rolls back its own listing.

        if (loading.value!!) return

        if (isUserLoggedIn() && listing.isFavored) {
            _events.value = ListMapEvent.OpenFavoriteFoldersManagement(listing)
            return
        }

        // Shows the flipped state at once; the request result later confirms it or restores
        // listing.isFavored.
        val optimisticListing = listing.copy(isFavored = !isFavorite)
        _listings = _listings.updateToggledListing(optimisticListing.mlsNumber, optimisticListing.isFavored)
        rebuildUiState()
        _favoriteListing.value = optimisticListing
        _favoriteListing.value = null

        // The value the server returns, not the optimistic one, decides the final state. A
        // logged-in user is then sent to folder management.
        favoriteSubscription = favoritesRepository.setFavorite(listing.mlsNumber, listing.id, isFavorite)
            .map { serverValue ->
                val confirmed = listing.copy(isFavored = serverValue)
                confirmed
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { updatedListing ->
                    _listings = _listings.updateToggledListing(updatedListing.mlsNumber, updatedListing.isFavored)
                    rebuildUiState()
                    _favoriteListing.value = updatedListing
                    _favoriteListing.value = null

                    if (isUserLoggedIn()) {
                        _events.value = ListMapEvent.OpenFavoriteFoldersManagement(updatedListing)
                    }
                },
                { _ ->
                    _listings = _listings.updateToggledListing(listing.mlsNumber, listing.isFavored)
                    rebuildUiState()
                    _favoriteListing.value = listing
                    _favoriteListing.value = null
                }
            )
        favoriteSubscription?.let(favoriteRequests::add)
    }

    fun toggleNotInterested(listing: Listing, isNotInterested: Boolean) {
        // Unlike favorites, a new not-interested toggle drops the previous request, so only the
        // latest request's result or rollback is applied.
        notInterestedSubscription.disposeSafely()

        val optimisticListing = listing.copy(notInterested = !isNotInterested)
        _listings = _listings.updateNotInterestedListing(optimisticListing.mlsNumber, optimisticListing.notInterested)
        rebuildUiState()
        _notInterestedListing.value = optimisticListing
        _notInterestedListing.value = null

        // true removes the MLS number from the not-interested store; false marks it.
        notInterestedSubscription = (if (isNotInterested) {
            notInterestedRepository.removeNotInterested(listOf(listing.mlsNumber))
        } else {
            notInterestedRepository.markNotInterested(listOf(listing.mlsNumber))
        }).toSingle {
            listing.copy(notInterested = !isNotInterested)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { updatedListing ->
                    _listings = _listings.updateNotInterestedListing(updatedListing.mlsNumber, updatedListing.notInterested)
                    rebuildUiState()
                    _notInterestedListing.value = updatedListing
                    _notInterestedListing.value = null
                },
                { error ->
                    _listings = _listings.updateNotInterestedListing(listing.mlsNumber, listing.notInterested)
                    rebuildUiState()
                    _notInterestedListing.value = listing
                    _notInterestedListing.value = null

                    // Only a failed mark shows a toast; a failed removal just rolls back without
                    // one.
                    if (!isNotInterested) {
                        _events.value = ListMapEvent.ShowErrorToast(error, R.string.notInterestedUpdateFailed)
                    }
                }
            )
    }

    /**
     * Matching by MLS number decides whether the listing is removed from or added to the selection
     * store.
     */
    fun toggleSelection(listing: Listing) {
        val selectedMls = _selectedListings.value.orEmpty().map { it.mlsNumber }
        if (selectedMls.contains(listing.mlsNumber)) {
            deselectByMls(listing.mlsNumber)
        } else {
            selectListing(listing)
        }
    }

    fun setNotInterestedByMls(mlsNumber: String, notInterested: Boolean) {
        // MLS numbers not in the list are ignored without a rebuild; setFavoriteByMls does the
        // same.
        _listings.firstOrNull { it.mlsNumber == mlsNumber } ?: return
        _listings = _listings.updateNotInterestedListing(mlsNumber, notInterested)
        rebuildUiState()
    }

    fun setFavoriteByMls(mlsNumber: String, isFavorite: Boolean) {
        _listings.firstOrNull { it.mlsNumber == mlsNumber } ?: return
        _listings = _listings.updateToggledListing(mlsNumber, isFavorite)
        rebuildUiState()
    }

    /**
     * Disposes all pending Rx work, so no callback writes LiveData after the view model is
     * cleared.
     */
    override fun onCleared() {
        favoriteRequests.dispose()
        selectionSubscription.disposeSafely()
        notInterestedSubscription.disposeSafely()
        favoriteSubscription.disposeSafely()
    }

    /**
     * Only writes to the store; the selection LiveData and the cards follow once the store emits
     * to the subscription from subscribeToSelections.
     */
    fun selectListing(listing: Listing) {
        selectModeRepository.addListing(MultiSelectListing.fromListing(listing))
    }

    fun showNothing() {
        _events.value = ListMapEvent.Refresh
    }

    fun noOp() {}

    /**
     * A user who isn't logged in gets a dismiss. An unmarked listing asks for confirmation first,
     * and an already marked one is unmarked straight away.
     */
    fun onListingTapped(listing: Listing) {
        if (!isUserLoggedIn()) {
            _events.value = ListMapEvent.Dismiss
        } else if (!listing.notInterested) {
            _events.value = ListMapEvent.ShowNotInterestedConfirmationDialog(listing)
        } else {
            toggleNotInterested(listing, true)
        }
    }
}
