package com.melrerex.ui.dashboard.search

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.melrerex.API.models.Listing
import com.melrerex.API.models.SavedSearch
import com.melrerex.API.models.SearchHistory
import com.melrerex.API.models.updateNotInterestedListing
import com.melrerex.API.models.updateToggledListing
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.data.AgentRepository
import com.melrerex.data.NotInterestedRepository
import com.melrerex.data.ListingSearchRepository
import com.melrerex.data.LocationRepository
import com.melrerex.data.SavedSearchRepository
import com.melrerex.data.UserDataService
import com.melrerex.data.filters.FilterController
import com.melrerex.data.filters.SearchCriterion
import com.melrerex.data.filters.SearchFilter
import com.melrerex.helpers.MapHelper
import com.melrerex.ui.dashboard.DashboardItem
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Search state of the Search tab, shared by SearchFragment and its two pages (map and list). The
 * filters live in FilterController, and every change to them runs a new search through
 * ListingSearchRepository with FilterController's query parameters.
 */
class SearchViewModel @Inject constructor(
    private val searchRepository: ListingSearchRepository,
    private val filterController: FilterController,
    private val favoritesRepository: UserDataService,
    private val notInterestedRepository: NotInterestedRepository,
    private val savedSearchRepository: SavedSearchRepository,
    private val locationRepository: LocationRepository,
    businessCardRepository: AgentRepository,
) : ViewModel() {

    private val itemsProvider = SearchItemsProvider(businessCardRepository)

    private var searchDisposable: Disposable? = null
    private var locationDisposable: Disposable? = null
    private var favoriteDisposable: Disposable? = null
    private val favoriteDisposables = CompositeDisposable()
    private var notInterestedDisposable: Disposable? = null
    private var saveDisposable: Disposable? = null

    /**
     * Replaced, never mutated; publishResults must run after each replacement.
     */
    private var listings = emptyList<Listing>()
    private var totalCount: Int? = null

    /**
     * Saved before a permission or settings prompt, because their results carry no search type.
     */
    private var locationRequest: SearchLocationRequest? = null

    /**
     * The last bounds the map reported; the fallback when the device location is not available.
     */
    private var currentMapBounds: LatLngBounds? = null
    private var mapMoveEnabled = true
    private var hasSearched = false
    private var loginPromptShown = false
    private var filtersTooltipShown = false

    private val _dashboardItems = MutableLiveData<List<DashboardItem>>(itemsProvider.items)
    val dashboardItems: LiveData<List<DashboardItem>> = _dashboardItems

    private val _savedSearch = MutableLiveData<SavedSearch?>(readSavedSearch())
    val savedSearch: LiveData<SavedSearch?> = _savedSearch

    private val _filterCount = MutableLiveData(filterController.getActiveFilterCount())
    val filterCount: LiveData<Int> = _filterCount

    /**
     * True once the tab shows the results of a search, so the filters row is offered.
     */
    private val _isSearching = MutableLiveData(false)
    val isSearching: LiveData<Boolean> = _isSearching

    /**
     * A string resource id of the loading message to show; 0 means nothing is loading.
     */
    private val _listingCount = MutableLiveData(0)
    val listingCount: LiveData<Int> = _listingCount

    private val _uiEvents = MutableLiveData<SearchAction>(SearchAction.Idle)
    val uiEvents: LiveData<SearchAction> = _uiEvents

    /**
     * Events for the two pages. They are kept apart from uiEvents, which SearchFragment resets to
     * Idle as soon as it has handled one.
     */
    private val _navigationEvents = MutableLiveData<SearchAction>(SearchAction.Idle)
    val navigationEvents: LiveData<SearchAction> = _navigationEvents

    private val _isRefreshing = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean> = _isRefreshing

    private val _searchResult = MutableLiveData<SearchResults>()
    val searchResult: LiveData<SearchResults> = _searchResult

    private val _errors = MutableLiveData<Throwable?>()
    val errors: LiveData<Throwable?> = _errors

    private val _selectedListing = MutableLiveData<Listing?>()
    val selectedListing: LiveData<Listing?> = _selectedListing

    /**
     * How much of the header sheet covers the bottom of the map, in pixels.
     */
    private val _mapPadding = MutableLiveData(0)
    val mapPadding: LiveData<Int> = _mapPadding

    init {
        filterController.setOnFiltersChanged {
            _filterCount.postValue(filterController.getActiveFilterCount())
        }
    }

    override fun onCleared() {
        filterController.setOnFiltersChanged(null)
        ViewUtils.disposeSafely(searchDisposable)
        ViewUtils.disposeSafely(locationDisposable)
        ViewUtils.disposeSafely(favoriteDisposable)
        favoriteDisposables.dispose()
        ViewUtils.disposeSafely(notInterestedDisposable)
        ViewUtils.disposeSafely(saveDisposable)
    }

    private fun sendEvent(event: SearchAction) {
        _uiEvents.value = event
    }

    /** An event sent while [event] was being handled (a page change's sheet event) stays to be handled next. */
    fun onEventHandled(event: SearchAction) {
        if (_uiEvents.value === event) _uiEvents.value = SearchAction.Idle
    }

    fun isLoggedIn(): Boolean = UserSession.isLoggedIn()

    fun hasListings(): Boolean = listings.isNotEmpty()

    fun hasActiveFilters(): Boolean = filterController.hasCustomFilters()

    fun getDriveTimeFilter(): SearchFilter.DriveTime =
        filterController.getFilterValues()[SearchCriterion.DriveTime] as SearchFilter.DriveTime

    /**
     * The first resume searches the stored filters, or the current location when they hold no
     * search area yet. Later resumes only refresh the menu, which follows the session.
     */
    fun onResume() {
        _dashboardItems.value = itemsProvider.items
        if (hasSearched) {
            return
        }
        val hasArea = filterController.getFilterValues()[SearchCriterion.MapBounds]?.hasSelection() == true
        if (hasArea || filterController.hasPrimaryFilters()) {
            search(newSearch = true)
        } else {
            sendEvent(SearchAction.SearchCurrentLocation)
        }
    }

    // Searches

    /**
     * Runs the stored filters. A new search replaces the list; otherwise the results refresh the
     * current one (for example after the map moved).
     */
    private fun search(newSearch: Boolean) {
        ViewUtils.disposeSafely(searchDisposable)
        hasSearched = true
        filterController.saveCurrentFilters()
        val filters = filterController.getQueryParams().toMutableMap()
        _isRefreshing.value = true
        // A search that includes sold listings goes to the sold endpoint.
        searchDisposable = searchRepository.searchWithFilters(filters, filterController.isSold())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { _isRefreshing.value = false }
            .subscribe(
                { response ->
                    listings = response.allListings
                    totalCount = response.allTotal
                    _errors.value = null
                    _isSearching.value = true
                    filterController.saveSearchHistory()
                    publishResults(newSearch)
                    // The tooltip points at the filters button once, on the first results that
                    // were not filtered yet.
                    if (!filtersTooltipShown && !hasActiveFilters()) {
                        filtersTooltipShown = true
                        sendEvent(SearchAction.ShowFiltersTooltip)
                    }
                },
                { error ->
                    AppHelpers.logError(error)
                    _errors.value = error
                    sendEvent(SearchAction.ShowErrorToast(error, R.string.an_error_occurred))
                },
            )
    }

    private fun publishResults(newSearch: Boolean) {
        _searchResult.value = SearchResults(listings, newSearch, totalCount)
        // The selection follows the new list, or is cleared when its listing is gone.
        val selectedMls = _selectedListing.value?.mlsNumber ?: return
        _selectedListing.value = listings.find { it.mlsNumber == selectedMls }
    }

    fun resetFiltersAndReload(newSearch: Boolean) {
        // Picks up what the filter screens stored.
        filterController.restoreDefaults()
        _savedSearch.value = readSavedSearch()
        search(newSearch)
    }

    fun applyFilterMap(filters: Map<String, String>) {
        filterController.applyCriteria(filters, true)
        _savedSearch.value = null
        search(newSearch = true)
    }

    fun applyQuickSearch(result: QuickSearchResult) {
        filterController.applyQuickSearchResult(result)
        _savedSearch.value = null
        search(newSearch = true)
    }

    fun applySavedSearch(savedSearch: SavedSearch) {
        filterController.applySavedSearch(savedSearch, true)
        _savedSearch.value = savedSearch
        search(newSearch = true)
    }

    fun applySearchHistory(searchHistory: SearchHistory) {
        filterController.applySearchHistory(searchHistory, true)
        _savedSearch.value = null
        search(newSearch = true)
    }

    fun setSortOption(selectedIndex: Int) {
        filterController.setSingleChoice(SearchCriterion.Sort, selectedIndex)
        search(newSearch = true)
    }

    /**
     * The drive-time filter; a blank address or a missing center clears it.
     */
    fun setAddressFilter(address: String, center: LatLng?, arrivalTimeIndex: Int, travelTimeIndex: Int) {
        filterController.setDriveTime(address, center, arrivalTimeIndex, travelTimeIndex)
        search(newSearch = true)
    }

    // Map

    fun setMapMoveEnabled(enabled: Boolean) {
        mapMoveEnabled = enabled
        // The header sheet belongs to the map page.
        sendEvent(if (enabled) SearchAction.CollapseBottomSheet else SearchAction.HideBottomSheet)
    }

    fun setSheetOffset(offset: Int) {
        _mapPadding.value = offset
    }

    /**
     * Called on every camera idle. Only a user gesture on the map page searches the new area.
     */
    fun onMapBoundsChanged(latLngBounds: LatLngBounds, byUser: Boolean) {
        currentMapBounds = latLngBounds
        if (!byUser || !mapMoveEnabled) {
            return
        }
        filterController.applyMapBounds(latLngBounds, false)
        _savedSearch.value = null
        search(newSearch = false)
    }

    fun selectListing(listing: Listing?) {
        _selectedListing.value = listings.find { it.mlsNumber == listing?.mlsNumber }
        // The listing card takes the place of the header sheet while it shows.
        sendEvent(
            if (_selectedListing.value != null) {
                SearchAction.HideAndLockBottomSheet
            } else {
                SearchAction.CollapseAndUnlockBottomSheet
            },
        )
    }

    // Location

    fun setSearchLocationRequest(request: SearchLocationRequest) {
        locationRequest = request
    }

    fun cancelLocationSubscription() {
        ViewUtils.disposeSafely(locationDisposable)
        _listingCount.value = 0
    }

    /**
     * The permission is granted and the location settings are satisfied.
     */
    fun searchNearDeviceLocation() {
        ViewUtils.disposeSafely(locationDisposable)
        locationDisposable = locationRepository.getLocationByPriority(LOCATION.priority)
            .map { location: Location -> LatLng(location.latitude, location.longitude) }
            .timeout(1, TimeUnit.MINUTES)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _listingCount.value = R.string.loading_location_message }
            .doFinally { _listingCount.value = 0 }
            .subscribe(
                { latLng -> searchAt(latLng) },
                { error ->
                    AppHelpers.logError(error)
                    sendEvent(SearchAction.ShowErrorToast(error, R.string.failed_to_load_location_message))
                    searchAtCurrentLocation()
                },
                // No fix at all: the map's location stands in.
                { searchAtCurrentLocation() },
            )
    }

    /**
     * The fallback when the device location can't be used: the center of the map, or the default
     * map center before the map reported any bounds.
     */
    fun searchAtCurrentLocation() {
        searchAt(currentMapBounds?.center ?: DEFAULT_LOCATION)
    }

    private fun searchAt(latLng: LatLng) {
        val request = locationRequest
        locationRequest = null
        _savedSearch.value = null
        when (request) {
            is SearchLocationRequest.NearbySearch -> {
                if (request.result == SearchType.HomeValues) {
                    sendEvent(SearchAction.OpenNearbyHomeValues(latLng))
                    return
                }
                filterController.applyPresetSearch(request.result, latLng)
            }
            else -> filterController.applyMapCenter(latLng)
        }
        // The map moves to the searched area before the results arrive.
        _navigationEvents.value = SearchAction.AnimateMapCamera(MapHelper.boundsAround(latLng))
        search(newSearch = true)
    }

    // Listings

    fun toggleFavorite(listing: Listing) {
        favoriteDisposable?.let { favoriteDisposables.add(it) }
        // A favored listing of a logged-in user opens its folders instead of changing the flag.
        if (UserSession.isLoggedIn() && listing.isFavored) {
            sendEvent(SearchAction.OpenFavoriteFoldersManagement(listing))
            return
        }
        val favorite = !listing.isFavored
        updateFavoriteListing(listing.mlsNumber, favorite)
        favoriteDisposable = favoritesRepository.setFavorite(listing.mlsNumber, listing.id, favorite)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isFavored ->
                    updateFavoriteListing(listing.mlsNumber, isFavored)
                    if (UserSession.isLoggedIn()) {
                        sendEvent(SearchAction.OpenFavoriteFoldersManagement(listing.copy(isFavored = isFavored)))
                    }
                },
                { error ->
                    // Rolled back to the flag the listing had before the click.
                    updateFavoriteListing(listing.mlsNumber, listing.isFavored)
                    sendEvent(SearchAction.ShowErrorToast(error, R.string.an_error_occurred))
                },
            )
    }

    fun updateFavoriteListing(mlsNumber: String, favorite: Boolean) {
        if (listings.none { it.mlsNumber == mlsNumber }) {
            return
        }
        listings = listings.updateToggledListing(mlsNumber, favorite)
        publishResults(newSearch = false)
    }

    fun onNotInterestedClicked(listing: Listing) {
        when {
            !UserSession.isLoggedIn() -> sendEvent(SearchAction.LoginToSaveSearch)
            !listing.notInterested -> sendEvent(SearchAction.ShowNotInterestedConfirmationDialog(listing))
            else -> toggleNotInterested(listing, true)
        }
    }

    /**
     * Flips the listing's flag: isNotInterested is the value it has now.
     */
    fun toggleNotInterested(listing: Listing, isNotInterested: Boolean) {
        ViewUtils.disposeSafely(notInterestedDisposable)
        val notInterested = !isNotInterested
        updateNotInterestedListing(listing.mlsNumber, notInterested)
        val request = if (notInterested) {
            notInterestedRepository.removeNotInterested(listOf(listing.mlsNumber))
        } else {
            notInterestedRepository.markNotInterested(listOf(listing.mlsNumber))
        }
        notInterestedDisposable = request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {},
                { error ->
                    updateNotInterestedListing(listing.mlsNumber, isNotInterested)
                    sendEvent(SearchAction.ShowErrorToast(error, R.string.error_setting_not_interested_removed))
                },
            )
    }

    fun updateNotInterestedListing(mlsNumber: String, notInterested: Boolean) {
        if (listings.none { it.mlsNumber == mlsNumber }) {
            return
        }
        listings = listings.updateNotInterestedListing(mlsNumber, notInterested)
        publishResults(newSearch = false)
    }

    // Sheets, menus and prompts

    fun showFilterSheet() {
        sendEvent(SearchAction.OpenFilters(currentMapBounds))
    }

    fun openFilterPrompt() = showFilterSheet()

    fun openCustomFilter() = showFilterSheet()

    fun openSortOptions() {
        val sortFilter = filterController.getFilterValues()[SearchCriterion.Sort] as? SearchFilter.SingleChoice ?: return
        sendEvent(SearchAction.OpenSortByDialog(sortFilter))
    }

    /**
     * The overflow's map button switches pages: the list from the map (the pager does not swipe, and the
     * list page's own bar only leads back to the map), the map from the list.
     */
    fun openMap() = sendEvent(if (mapMoveEnabled) SearchAction.ShowListPage else SearchAction.ShowMapPage)

    fun openMapScreen() = sendEvent(SearchAction.ShowMapPage)

    fun openListPage() = sendEvent(SearchAction.ShowListPage)

    fun openSavedSearches() = sendEvent(SearchAction.OpenSavedSearches)

    fun onMenuItemClicked() = sendEvent(SearchAction.CollapseBottomSheet)

    fun onAddPhotoClicked() {
        _dashboardItems.value = itemsProvider.items
    }

    /**
     * Offered once, when a logged-out user collapses the sheet over a filtered search.
     */
    fun openLoginPromptIfNeeded() {
        if (loginPromptShown || UserSession.isLoggedIn() || !hasActiveFilters()) {
            return
        }
        loginPromptShown = true
        sendEvent(SearchAction.LoginToSaveSearch)
    }

    /**
     * Save search: the dialog takes the current query parameters; a logged-out user is asked to log
     * in first.
     */
    fun loadSavedSearchOrSignIn() {
        if (!UserSession.isLoggedIn()) {
            sendEvent(SearchAction.LoginToSaveSearch)
            return
        }
        sendEvent(SearchAction.OpenSaveSearchDialog(filterController.getQueryParams()))
    }

    /**
     * Update saved search: the loaded saved search takes the current filters.
     */
    fun openSignInOrSaveSearch() {
        val current = _savedSearch.value
        if (!UserSession.isLoggedIn() || current == null) {
            loadSavedSearchOrSignIn()
            return
        }
        ViewUtils.disposeSafely(saveDisposable)
        saveDisposable = savedSearchRepository.updateSavedSearch(
            current.id,
            System.currentTimeMillis(),
            current.name,
            current.emailNotifications,
            current.pushNotifications,
            filterController.getQueryParams(),
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _listingCount.value = R.string.save_loading }
            .doFinally { _listingCount.value = 0 }
            .subscribe(
                { savedSearch ->
                    filterController.applySavedSearch(savedSearch, true)
                    _savedSearch.value = savedSearch
                    sendEvent(SearchAction.ShowSuccessToast)
                },
                { error ->
                    AppHelpers.logError(error)
                    sendEvent(SearchAction.ShowErrorToast(error, R.string.an_error_occurred))
                },
            )
    }

    /**
     * The saved search the stored filters came from, if any. Its criteria are already applied to
     * the filters, so they are not carried here.
     */
    private fun readSavedSearch(): SavedSearch? {
        val saved = filterController.getSavedSearch() ?: return null
        return SavedSearch(
            id = saved.id,
            name = saved.name,
            createdTime = saved.createdTime,
            modifiedTime = saved.modifiedTime,
            emailNotifications = saved.emailNotifications,
            pushNotifications = saved.pushNotifications,
            criteria = emptyList(),
        )
    }

    companion object {
        /**
         * One high-accuracy fix, asked for through LocationSettingsRequestActivity before a
         * device-location search.
         */
        val LOCATION: LocationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 0L)
            .setMaxUpdates(1)
            .build()

        /**
         * The map's starting center (Houston), the same as ListingMapFragment's.
         */
        private val DEFAULT_LOCATION = LatLng(29.740, -95.400)
    }
}
