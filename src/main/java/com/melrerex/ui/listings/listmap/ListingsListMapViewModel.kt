/*
 * Holds the state behind a combined listings list and map: the current page of listings,
 * multi-selection, favorite and not-interested flags, and map overlays. Screen flags are read once
 * from the SavedStateHandle at construction. Every change to the listings ends in rebuildItems,
 * which publishes a ListMapState.Content with the display rows, followed by updateSelectedListing,
 * which looks up the selected listing again by MLS number. Favorite and not-interested changes are
 * applied to the list at once, then confirmed or rolled back when the repository call finishes. On
 * map moves, parcel polygons and clustered nearby home values are fetched only at close zoom, and
 * single markers for listings already shown are dropped.
 */
package com.melrerex.ui.listings.listmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.melrerex.API.models.ClusteredNearbyHomeValue
import com.melrerex.API.models.Listing
import com.melrerex.API.models.NearbyHomeValue
import com.melrerex.API.models.updateNotInterestedListing
import com.melrerex.API.models.updateToggledListing
import com.melrerex.API.models.updateNotInterestedListings
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.Utils.WktPolygon
import com.melrerex.ViewUtils
import com.melrerex.data.NotInterestedRepository
import com.melrerex.data.ListingSearchRepository
import com.melrerex.data.MapDataSource
import com.melrerex.data.ShareService
import com.melrerex.data.UserDataService
import com.melrerex.helpers.MapHelper
import com.melrerex.ui.listings.ListingItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.apache.commons.lang3.StringUtils
import com.melrerex.androidapp.R
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The repositories are used only through the Rx calls below, and savedStateHandle is read only
 * while the flag properties are initialised.
 */
class ListingsListMapViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val searchRepository: ListingSearchRepository,
    private val favoritesRepository: UserDataService,
    private val notInterestedRepository: NotInterestedRepository,
    private val parcelsRepository: MapDataSource,
    private val shortUrlRepository: ShareService,
) : ViewModel() {

    /**
     * Each of these holds the latest subscription of one request kind. The search, details,
     * not-interested and share subscriptions are disposed before a new one of the same kind
     * starts, so only the newest response of that kind is applied.
     */
    private var searchDisposable: Disposable? = null
    private var detailsDisposable: Disposable? = null
    private var notInterestedDisposable: Disposable? = null
    private var favoriteDisposable: Disposable? = null
    private var shareDisposable: Disposable? = null
    /**
     * Collects every favorite request, not only the latest, so onCleared can dispose all of them
     * together.
     */
    private val favoriteRequests = CompositeDisposable()

    /**
     * A flag missing from the saved state takes its default here: supportMultiSelection defaults
     * to true and every other Boolean flag defaults to false.
     */
    val supportPullToRefresh = savedStateHandle.get<Boolean>(KEY_SUPPORT_PULL_TO_REFRESH) ?: false
    val showAds = savedStateHandle.get<Boolean>(KEY_SHOW_ADS) ?: false
    val supportMultiSelection = savedStateHandle.get<Boolean>(KEY_SUPPORT_MULTI_SELECTION) ?: true
    val multiSelectionActionsOnly = savedStateHandle.get<Boolean>(KEY_IS_MULTI_SELECTION_ACTIONS_ONLY) ?: false
    private val supportStatusFilters = savedStateHandle.get<Boolean>(KEY_SUPPORT_STATUS_FILTERS) ?: false
    /**
     * Has no default and stays null when the key is absent.
     */
    val cid = savedStateHandle.get<String>(KEY_CID)
    private val isForSold = savedStateHandle.get<Boolean>(KEY_IS_FOR_SOLD) ?: false
    val isForShowings = savedStateHandle.get<Boolean>(KEY_IS_FOR_SHOWINGS) ?: false
    val isForRecommendations = savedStateHandle.get<Boolean>(KEY_IS_FOR_RECOMMENDATIONS) ?: false
    val isForNotInterested = savedStateHandle.get<Boolean>(KEY_IS_FOR_NOT_INTERESTED) ?: false
    val isForMlsScreen = savedStateHandle.get<Boolean>(KEY_IS_FOR_MLS_SCREEN) ?: false

    init {
        Timber.d(
            "supportPullToRefresh: %s, showAds: %s, supportMultiSelection: %s, " +
                "supportStatusFilters: %s, CID: %s, isForShowings: %s, " +
                "isForRecommendations: %s, isForNotInterested: %s, isForMlsScreen: %s",
            supportPullToRefresh,
            showAds,
            supportMultiSelection,
            supportStatusFilters,
            cid,
            isForShowings,
            isForRecommendations,
            isForNotInterested,
            isForMlsScreen,
        )
    }

    /**
     * Replaced with a new list on every change, never mutated in place; every replacement is
     * followed by rebuildItems.
     */
    private var listings = emptyList<Listing>()

    /**
     * Returns a fresh copy, so a caller's list does not follow later replacements.
     */
    val listingsSnapshot: List<Listing>
        get() = listings.toList()

    /**
     * Holds either null or an element of listings, matched by MLS number, so its flags stay in
     * step with the list.
     */
    private val _selectedListing = MutableLiveData<Listing?>()
    val selectedListing: LiveData<Listing?> = _selectedListing

    /**
     * The raw clustering result for the current viewport; _clusteredLiveData carries the copy
     * filtered against the shown listings.
     */
    private var clusteredHomeValues = emptyList<ClusteredNearbyHomeValue>()
    private val _clusteredLiveData = MutableLiveData<List<ClusteredNearbyHomeValue>?>(emptyList())
    val clusteredLiveData: LiveData<List<ClusteredNearbyHomeValue>?> = _clusteredLiveData

    private val _polygons = MutableLiveData<List<WktPolygon>?>(emptyList())
    val polygons: LiveData<List<WktPolygon>?> = _polygons

    private val _latLngs = MutableLiveData<List<LatLng>?>(emptyList())
    val latLngs: LiveData<List<LatLng>?> = _latLngs

    /**
     * Event-style: set to a listing and then at once to null, so an observer that starts observing
     * later receives null rather than a stale listing.
     */
    private val _notInterestedUpdates = MutableLiveData<Listing?>()
    val notInterestedUpdates: LiveData<Listing?> = _notInterestedUpdates

    private val _favoriteUpdates = MutableLiveData<Listing?>()
    val favoriteUpdates: LiveData<Listing?> = _favoriteUpdates

    /**
     * Starts as NoOpEvent, and resetUiEvent puts it back after an event is handled, so a newly
     * attached observer does not receive the old event again.
     */
    private val _uiEvents = MutableLiveData<ListingsEvent>(ListingsEvent.NoOpEvent)
    val uiEvents: LiveData<ListingsEvent> = _uiEvents

    /**
     * During a share request this holds the loading string resource id, and 0 once the request
     * ends.
     */
    private val _position = MutableLiveData<Int>(0)
    val position: LiveData<Int> = _position

    private val _uiState = MutableLiveData<ListMapState>(ListMapState.Loading)
    val uiState: LiveData<ListMapState> = _uiState

    /**
     * Recomputed on every read from the fixed SORT_OPTIONS list and the screen flags.
     */
    val sortOptions: List<DetailsListingsSortOption>
        get() = SORT_OPTIONS
            .filter {
                // isForSold wins over isForShowings. Showings screens keep only options whose
                // enabledForShowings is set, and other screens drop enabledForSoldOnly options such
                // as Close Date.
                isForSold || if (isForShowings) {
                    it.enabledForShowings
                } else {
                    !it.enabledForSoldOnly
                }
            }

    /**
     * Passed through unchanged into each Content state; null is allowed.
     */
    private var pageNumber: Int? = null

    /**
     * Read only by rebuildItems, so a change through setShowFooter appears only on the next
     * rebuild.
     */
    private var showFooter = false

    /**
     * Set by onListingClicked and cleared by clearSelection; while it is set, toggleFavorite
     * ignores taps.
     */
    private var selectionMode = false

    private val selectedListings = mutableListOf<Listing>()

    fun getSelectedListings(): List<Listing> {
        return selectedListings.toList()
    }

    // Drops single map markers whose MLS number already belongs to one of the given listings
    private fun recomputeClusters(list: List<Listing>) {
        val listingMls = list.map(Listing::mlsNumber)
        // True when any shown listing's MLS number equals the marker's for-sale, for-rent or
        // for-sold MLS number.
        fun containsMlsFilter(it: NearbyHomeValue) = listingMls.any { mls ->
            StringUtils.equalsAny(
                mls,
                it.forSaleMlsNum,
                it.forRentMlsNum,
                it.forSoldMlsNum,
            )
        }
        val eligibleForNewClusters = mutableListOf<ClusteredNearbyHomeValue>()
        clusteredHomeValues.forEach {
            // Only Single markers are checked; Clustered markers are always kept. Example: if
            // listing "A" is shown, a Single marker whose forSaleMlsNum is "A" is dropped.
            when (it) {
                is ClusteredNearbyHomeValue.Single -> if (!containsMlsFilter(it.nearbyHomeValue)) {
                    eligibleForNewClusters.add(it)
                }
                is ClusteredNearbyHomeValue.Clustered -> eligibleForNewClusters.add(it)
            }
        }

        // Uses postValue because the only caller runs on a background scheduler thread.
        _clusteredLiveData.postValue(eligibleForNewClusters)
    }

    private fun fetchMapData(zoom: Float, bounds: LatLngBounds) {
        // Disposes the previous viewport's requests, so a slow response for an old viewport cannot
        // overwrite a newer one.
        ViewUtils.disposeSafely(searchDisposable)
        ViewUtils.disposeSafely(detailsDisposable)

        // Polygons are fetched only at zoom 18 or closer; at zoom 17.5 they are cleared at once.
        if (zoom >= ZOOM_LEVEL) {
            searchDisposable = parcelsRepository.getPolygons(bounds)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.single())
                .subscribe(
                    {
                        // Delivered on Schedulers.single(), which is not the main thread, hence
                        // postValue.
                        _polygons.postValue(it)
                    },
                    { AppHelpers.logError(it) },
                )
        } else {
            // Direct assignment works only on the main thread, so onMapChanged must be called from
            // it.
            _polygons.value = mutableListOf()
        }

        // Home values also need the repository's map switch to be on; otherwise they are cleared,
        // just as they are at lower zoom.
        if (zoom >= ZOOM_LEVEL && searchRepository.isMapEnabled()) {
            // Fetching and clustering run on the io thread, and the result is held for
            // DEBOUNCE_MILLIS before it is applied. A response still inside that delay is dropped
            // if the map moves again, because the next call disposes this subscription.
            detailsDisposable = searchRepository.getNearbyHomeValues(bounds)
                .subscribeOn(Schedulers.io())
                .map { MapHelper.clusterNearbyHomeValues(it) }
                .observeOn(Schedulers.single())
                .delay(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(
                    {
                        // Keeps the unfiltered clusters, so a later filter can work from them,
                        // then filters them against the listings now shown.
                        clusteredHomeValues = it
                        recomputeClusters(listings)
                    },
                    { AppHelpers.logError(it) },
                )
        } else {
            clusteredHomeValues = mutableListOf()
            _clusteredLiveData.value = clusteredHomeValues
        }
    }

    fun onMapChanged(zoom: Float, latLngBounds: LatLngBounds) {
        fetchMapData(zoom, latLngBounds)
    }

    fun resetUiEvent() {
        _uiEvents.value = ListingsEvent.NoOpEvent
    }

    /**
     * Resolves the selection against the current listings by MLS number; a null argument, or a
     * listing missing from the list, clears the selection.
     */
    fun selectListing(newSelection: Listing?) {
        _selectedListing.value = listings.find {
            it.mlsNumber == newSelection?.mlsNumber
        }
    }

    fun onNotInterestedClicked(listing: Listing) {
        // A logged-out user gets ClearEvent. A listing not yet marked gets a confirmation dialog
        // first. A listing already marked is unmarked at once, because passing true makes
        // setNotInterested call removeNotInterested.
        when {
            !UserSession.isLoggedIn() -> {
                _uiEvents.value = ListingsEvent.ClearEvent
            }
            !listing.notInterested -> {
                _uiEvents.value =
                    ListingsEvent.ShowNotInterestedConfirmationDialog(listing)
            }
            else -> {
                setNotInterested(listing, true)
            }
        }
    }

    /**
     * The list is replaced before rebuilding, and the selection is refreshed last, so it becomes
     * null if the selected listing is not on the new page.
     */
    fun setData(newPageNumber: Int?, newListings: List<Listing>) {
        pageNumber = newPageNumber
        listings = newListings

        rebuildItems()
        updateSelectedListing()
    }

    /**
     * Replaces any Content state; content appears again only at the next rebuildItems.
     */
    fun showError(error: Throwable) {
        _uiState.value = ListMapState.Error(error)
    }

    fun showLoading() {
        _uiState.value = ListMapState.Loading
    }

    fun setShowFooter(showFooter: Boolean) {
        this.showFooter = showFooter
    }

    fun shareSelectedListings() {
        // With nothing selected, no request is made and no event is emitted.
        if (selectedListings.isEmpty()) {
            return
        }

        ViewUtils.disposeSafely(shareDisposable)
        // Sends a copy of the selection, so later toggles do not change the request. The loading
        // message is shown when the request is subscribed and is reset to 0 on success, error or
        // dispose.
        shareDisposable = shortUrlRepository.shareListings(selectedListings.toList())
            .doOnSubscribe { _position.postValue(R.string.loading_short_url) }
            .doFinally { _position.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { url ->
                    _uiEvents.value = ListingsEvent.OpenShareListings(url)
                },
                {
                    // A failure is logged and also shown to the user as an error toast.
                    AppHelpers.logError(it)
                    _uiEvents.value = ListingsEvent.ShowErrorToast(
                        it,
                        R.string.error_loading_short_url,
                    )
                },
            )
    }

    /**
     * Enters selection mode. With a listing, it toggles that listing, which rebuilds the rows.
     * Without one, it only rebuilds, so every row shows selection mode.
     */
    fun onListingClicked(listing: Listing? = null) {
        selectionMode = true
        listing?.let(::toggleSelection) ?: rebuildItems()
    }

    fun toggleFavorite(listing: Listing, isFavorite: Boolean) {
        // Earlier requests keep running, so each one still confirms or rolls back its own listing.

        if (selectionMode) {
            // While selection mode is on, favorite taps do nothing.
            return
        }

        // A logged-in user tapping a listing that is already favored gets folder management, with
        // no request and no change.
        if (UserSession.isLoggedIn() && listing.isFavored) {
            _uiEvents.value =
                ListingsEvent.OpenFavoriteFoldersManagement(listing)
            return
        }

        // isFavorite is the state before the tap, so false becomes a favored listing in the list
        // straight away, before the server answers.
        val updatedListing = listing.copy(isFavored = !isFavorite)
        listings = listings.updateToggledListing(updatedListing.mlsNumber, updatedListing.isFavored)
        rebuildItems()
        updateSelectedListing()

        _favoriteUpdates.value = updatedListing
        _favoriteUpdates.value = null

        // The Boolean emitted by the repository becomes the listing's isFavored value on success.
        favoriteDisposable = favoritesRepository.setFavorite(listing.mlsNumber, listing.id, isFavorite)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Runs on the main thread after observeOn, so it applies the change to the latest
                // listings, including toggles made while this request was in flight.
                val newListing = listing.copy(isFavored = it)
                val updatedListings = listings
                    .updateToggledListing(newListing.mlsNumber, newListing.isFavored)
                newListing to updatedListings
            }
            .subscribe(
                { (newListing, updatedListings) ->
                    listings = updatedListings
                    rebuildItems()
                    updateSelectedListing()

                    _favoriteUpdates.value = newListing
                    _favoriteUpdates.value = null

                    // After a successful change, a logged-in user is sent on to folder management
                    // for the listing.
                    if (UserSession.isLoggedIn()) {
                        _uiEvents.value =
                            ListingsEvent.OpenFavoriteFoldersManagement(newListing)
                    }
                },
                {
                    // roll back to the listing's original favorite state
                    listings = listings
                        .updateToggledListing(listing.mlsNumber, listing.isFavored)
                    // listing still holds the value from before the tap, so the list goes back to
                    // that state.
                    rebuildItems()
                    updateSelectedListing()

                    _favoriteUpdates.value = listing
                    _favoriteUpdates.value = null
                },
            )
        // Adding the subscription to favoriteRequests lets onCleared dispose every in-flight
        // favorite request, including ones replaced in favoriteDisposable.
        favoriteDisposable?.let(favoriteRequests::add)
    }

    override fun onCleared() {
        favoriteRequests.dispose()
        ViewUtils.disposeSafely(searchDisposable)
        ViewUtils.disposeSafely(detailsDisposable)
        ViewUtils.disposeSafely(notInterestedDisposable)
        ViewUtils.disposeSafely(favoriteDisposable)
        ViewUtils.disposeSafely(shareDisposable)
    }

    /**
     * isNotInterested is the current state. The listing is flipped in the list at once, then the
     * server call either removes (true) or marks (false) the listing as not interested.
     */
    fun setNotInterested(listing: Listing, isNotInterested: Boolean) {
        // Only the latest not-interested request reports back; a disposed earlier request neither
        // confirms nor rolls back.
        ViewUtils.disposeSafely(notInterestedDisposable)

        val updatedListing = listing.copy(notInterested = !isNotInterested)
        listings = listings.updateNotInterestedListing(
            updatedListing.mlsNumber,
            updatedListing.notInterested,
        )
        rebuildItems()
        updateSelectedListing()

        _notInterestedUpdates.value = updatedListing
        _notInterestedUpdates.value = null

        // Example: isNotInterested true sends removeNotInterested with the single MLS number.
        val transaction = if (isNotInterested) {
            notInterestedRepository.removeNotInterested(listOf(listing.mlsNumber))
        } else {
            notInterestedRepository.markNotInterested(listOf(listing.mlsNumber))
        }

        // The Completable becomes a Single on completion; its supplier runs on the main thread, so
        // it applies the change to the newest listings.
        notInterestedDisposable = transaction
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toSingle {
                val newListing = listing.copy(notInterested = !isNotInterested)
                newListing to listings.updateNotInterestedListing(
                    newListing.mlsNumber,
                    newListing.notInterested,
                )
            }
            .subscribe(
                { (listing, listings) ->
                    this.listings = listings
                    rebuildItems()
                    updateSelectedListing()

                    _notInterestedUpdates.value = listing
                    _notInterestedUpdates.value = null
                },
                {
                    // roll back to the listing's original not-interested state
                    listings = listings.updateNotInterestedListing(
                        listing.mlsNumber,
                        listing.notInterested,
                    )
                    rebuildItems()
                    updateSelectedListing()

                    // Emits the original listing so observers also go back to the state before the
                    // request.
                    _notInterestedUpdates.value = listing
                    _notInterestedUpdates.value = null

                    // An error toast is shown only when the request was markNotInterested. A failed
                    // removal rolls back silently.
                    if (!isNotInterested) {
                        _uiEvents.value = ListingsEvent.ShowErrorToast(
                            it,
                            R.string.error_setting_not_interested_removed,
                        )
                    }
                },
            )
    }

    /**
     * Adds or removes the listing by equality. It does not switch on selection mode by itself.
     */
    fun toggleSelection(listing: Listing) {
        if (selectedListings.contains(listing)) {
            selectedListings.remove(listing)
        } else {
            selectedListings.add(listing)
        }
        rebuildItems()
    }

    fun setNotInterestedByMls(mlsNumber: String, notInterested: Boolean) {
        // An MLS number that is not on this page changes nothing and publishes no state.
        listings.find { it.mlsNumber == mlsNumber } ?: return
        listings = listings.updateNotInterestedListing(mlsNumber, notInterested)
        rebuildItems()
        updateSelectedListing()
    }

    fun toggleFavoriteByMls(mlsNumber: String, favored: Boolean) {
        // An MLS number that is not on this page changes nothing and publishes no state.
        listings.find { it.mlsNumber == mlsNumber } ?: return
        listings = listings.updateToggledListing(mlsNumber, favored)
        rebuildItems()
        updateSelectedListing()
    }

    fun updateNotInterestedForList(mlsNumbers: List<String>, notInterested: Boolean) {
        // The list is rebuilt only if at least one of the given MLS numbers is on this page.
        val existings = listings.filter { it.mlsNumber in mlsNumbers }
        if (existings.isNotEmpty()) {
            val updatedListings = listings.updateNotInterestedListings(mlsNumbers, notInterested)
            listings = updatedListings
            rebuildItems()
            updateSelectedListing()
        }
    }

    /**
     * Leaves selection mode and empties the selection, then rebuilds so the rows drop their
     * selection marks.
     */
    fun clearSelection() {
        selectionMode = false
        selectedListings.clear()
        rebuildItems()
    }

    /**
     * Every change to the listings, the selection or the selection mode ends here and publishes a
     * complete Content state.
     */
    private fun rebuildItems() {
        val items = mutableListOf<ListingItem>()
        val listingItems = mutableListOf<ListingItem>()
        // Each row records the current selection mode and whether its listing is in
        // selectedListings.
        listings.mapTo(listingItems) {
            ListingItem.Item(
                listing = it,
                isInSelectionMode = selectionMode,
                isSelected = selectedListings.contains(it),
            )
        }

        if (!showAds) {
            items += listingItems
        } else {
            // an ad slot goes before every LIST_AD_INTERVAL-th listing, never first
            var adCount = 0
            // Example with 9 listings and an interval of 4: L0 L1 L2 L3 Ad0 L4 L5 L6 L7 Ad1 L8,
            // with adCount numbering the ads from 0.
            listingItems.forEachIndexed { index, listingCardItem ->
                if (index > 0 && index % LIST_AD_INTERVAL == 0) {
                    items += ListingItem.AdPlaceholder(adCount)
                    adCount++
                }
                items += listingCardItem
            }
        }

        // The loading footer always comes last, after any ad slots.
        if (showFooter) {
            items += ListingItem.LoadingItem
        }

        // Direct assignment, so every path that reaches rebuildItems must run on the main thread.
        _uiState.value = ListMapState.Content(pageNumber, listings, items.toList())
    }

    /**
     * Swaps the selected listing for its current copy in listings, so changed flags show; it
     * becomes null if the listing is gone.
     */
    private fun updateSelectedListing() {
        val selectedMls = _selectedListing.value?.mlsNumber
        _selectedListing.value = listings.find { it.mlsNumber == selectedMls }
    }

    companion object {
        /**
         * These keys name the SavedStateHandle entries that the flag properties read.
         */
        const val KEY_SUPPORT_PULL_TO_REFRESH = "SUPPORT_PULL_TO_REFRESH"
        const val KEY_SHOW_ADS = "SHOW_ADS"
        const val KEY_SUPPORT_MULTI_SELECTION = "SUPPORT_MULTI_SELECTION"
        const val KEY_IS_MULTI_SELECTION_ACTIONS_ONLY = "IS_MULTI_SELECTION_ACTIONS_ONLY"
        const val KEY_SUPPORT_STATUS_FILTERS = "SUPPORT_STATUS_FILTERS"
        const val KEY_CID = "CID"
        const val KEY_IS_FOR_SOLD = "IS_FOR_SOLD"
        const val KEY_IS_FOR_SHOWINGS = "IS_FOR_SHOWINGS"
        const val KEY_IS_FOR_RECOMMENDATIONS = "IS_FOR_RECOMMENDATIONS"
        const val KEY_IS_FOR_NOT_INTERESTED = "IS_FOR_NOT_INTERESTED"
        const val KEY_IS_FOR_MLS_SCREEN = "IS_FOR_MLS_SCREEN"

        /**
         * Also used as the sort expression of the "Listing Price: Highest First" option.
         */
        const val SORT_PRICE_DESC = "listprice desc"

        /**
         * Each option pairs a label with a sort expression; sortOptions filters this list for the
         * current screen.
         */
        private val SORT_OPTIONS: List<DetailsListingsSortOption> = listOf(
            DetailsListingsSortOption("Address: Alphabetical", "fullstreetaddress asc"),
            DetailsListingsSortOption("Building Sqft: Highest First", "bldgsqft desc"),
            DetailsListingsSortOption("Keymap: Alphabetical", "keymap asc", enabledForShowings = false),
            DetailsListingsSortOption("Listing Date: Newest First", "listdate desc"),
            DetailsListingsSortOption("Listing Price: Lowest First", "listprice asc"),
            DetailsListingsSortOption("Listing Price: Highest First", SORT_PRICE_DESC),
            DetailsListingsSortOption("Lot Size: Highest First", "lotsize desc"),
            DetailsListingsSortOption("MLS Area: Alphabetical", "mlsarea asc", enabledForShowings = false),
            DetailsListingsSortOption("Subdivision: Alphabetical", "subdivision asc"),
            DetailsListingsSortOption("Year Built: Highest First", "yearbuilt desc", enabledForShowings = false),
            DetailsListingsSortOption(
                "Close Date: Newest First",
                "closeddate desc",
                enabledForSoldOnly = true,
                enabledForShowings = false,
            ),
        )

        /**
         * One ad slot is placed after every this many listings in rebuildItems.
         */
        const val LIST_AD_INTERVAL = 4

        /**
         * The zoom threshold shared by polygon and home-value fetching.
         */
        private const val ZOOM_LEVEL = 18F

        /**
         * How long a home-value result waits before it is applied.
         */
        private const val DEBOUNCE_MILLIS = 300L
        private const val PAGE_SIZE = 600
    }
}
