/*
 * Backs the search filters screen by turning the current filter state held in FilterController
 * into adapter items, status rows, a schools summary and a sold/pending model, each published
 * through its own LiveData. Edits from the view go back to the controller. The callback registered
 * with the controller runs the same five refresh steps as refreshAll, in the same order. Most edit
 * methods set filtersChanged, which stops updateLocationType from replacing the location type
 * already chosen. Saving, sharing, location, school and region lookups run as RxJava streams on
 * the io scheduler and are observed on the main thread. Each keeps its own Disposable, which is
 * disposed before a new request and in onCleared. loadingState carries a progress string resource
 * while work runs and 0 when idle, and uiEvents carries one-off commands for the view.
 */
package com.melrerex.ui.dashboard.search.filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.melrerex.API.models.LookupSchool
import com.melrerex.API.models.MessageException
import com.melrerex.API.models.SavedSearch
import com.melrerex.API.models.SearchHistory
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.filters.FilterController
import com.melrerex.data.filters.ListingStatusFilter
import com.melrerex.data.filters.SavedFilters
import com.melrerex.data.filters.SearchCriterion
import com.melrerex.data.filters.SearchFilter
import com.melrerex.data.FiltersStore
import com.melrerex.data.SavedSearchRepository
import com.melrerex.data.SchoolRepository
import com.melrerex.data.LocationRepository
import com.melrerex.data.RegionRepository
import com.melrerex.data.ShareService
import com.melrerex.safeDispose
import com.melrerex.ui.dashboard.search.more_actions.MoreActionsSoldStateModel
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.Instant
import com.melrerex.androidapp.R

/**
 * The SavedStateHandle is read only once, at construction, for the map bounds stored under
 * MAP_BOUNDS_KEY. The other dependencies are used as they are injected.
 */
class FiltersViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val apiFiltersRepository: FiltersStore,
    private val locationRepository: LocationRepository,
    private val savedSearchRepository: SavedSearchRepository,
    private val schoolsRepository: SchoolRepository,
    private val regionsRepository: RegionRepository,
    private val shortUrlRepository: ShareService,
    private val filtersController: FilterController,
) : ViewModel() {

    /**
     * Must be assigned before buildLocationItem runs, or reading it throws
     * UninitializedPropertyAccessException. It is assigned by updateLocationType, which refreshAll
     * and the change callback run before refreshSections, or by setLocationType.
     */
    private lateinit var locationTypeSelected: SearchCriterion

    /**
     * True after any user edit made through this class. While it is true, updateLocationType
     * returns early, so the location type the user picked survives later refreshes. Applying a
     * saved search or history, and clearing all filters, set it back to false so the type is
     * derived again from the loaded values.
     */
    private var filtersChanged: Boolean = false
    /**
     * Until markMapReady is called, a location fix only moves the map center in the controller and
     * does not save the filters through applyFilters.
     */
    private var mapReady: Boolean = false

    private var shortUrlDisposable: Disposable? = null
    private var locationDisposable: Disposable? = null
    private var schoolsDisposable: Disposable? = null
    private var searchDisposable: Disposable? = null
    private var regionDisposable: Disposable? = null
    /**
     * Set by markSearchPending, which saveSearch calls before opening the create dialog. While it
     * is true, applySavedSearch also runs applyFilters, so the newly saved search is put into
     * effect.
     */
    private var searchPending: Boolean = false

    /**
     * Null when no bounds were stored under MAP_BOUNDS_KEY. In that case applyMapBounds shows an
     * error toast instead of applying anything.
     */
    private val mapBounds: LatLngBounds? = savedStateHandle.get<LatLngBounds>(MAP_BOUNDS_KEY)
    /**
     * Holds a string resource id for the progress message. The value 0 means no work is running
     * and no progress should be shown.
     */
    private val loadingState = MutableLiveData<Int>()
    val loadingStateLiveData: LiveData<Int> = loadingState
    /**
     * Starts at DismissEvent so a first observer sees the idle state. The init block may then
     * replace it with ShowFiltersEvent.
     */
    private val uiEvents = MutableLiveData<SearchFilterEvent>(SearchFilterEvent.DismissEvent)
    val pages: LiveData<SearchFilterEvent> get() = uiEvents
    /**
     * Null when the controller holds no saved search. saveSearch uses this to choose between
     * opening the create dialog and updating the existing search.
     */
    private val savedSearchState = MutableLiveData<SavedFilters.SavedSearch?>()
    val savedSearch: LiveData<SavedFilters.SavedSearch?> get() = savedSearchState
    private val sectionsState = MutableLiveData<List<FiltersAdapterItem>>()
    val sections: LiveData<List<FiltersAdapterItem>> get() = sectionsState
    private val summaryState = MutableLiveData<SchoolsFiltersStateModel>()
    val summary: LiveData<SchoolsFiltersStateModel> get() = summaryState
    private val filterItems = MutableLiveData<List<FilterRow>>()
    val listings: LiveData<List<FilterRow>> get() = filterItems
    private val searchParamsState = MutableLiveData<MoreActionsSoldStateModel>()
    internal val searchParams: LiveData<MoreActionsSoldStateModel> get() = searchParamsState
    /**
     * Each result is paired with the school type string it was requested for, so the observer can
     * route the list to the matching field.
     */
    private val schoolLookupResults = MutableLiveData<Pair<String, List<LookupSchool>>>()
    val schoolLookupLiveData: LiveData<Pair<String, List<LookupSchool>>> = schoolLookupResults

    /**
     * Wires the controller's change callback once, then decides whether to open the filters on
     * first use.
     */
    init {
        // updateLocationType must run before refreshSections, because buildLocationItem reads
        // locationTypeSelected.
        filtersController.setOnFiltersChanged {
            updateLocationType()
            refreshSavedSearch()
            refreshSections()
            refreshListingStatus()
            refreshSearchParams()
        }
        // The flag is stored in the repository, so ShowFiltersEvent is emitted only while it is
        // unset. Setting it right after means later instances of this ViewModel skip the event.
        if (!apiFiltersRepository.hasCollapsedSections()) {
            uiEvents.value = SearchFilterEvent.ShowFiltersEvent
            apiFiltersRepository.setFiltersCollapsed(true)
        }
    }

    /**
     * Disposes all five request streams so no callback writes to LiveData or to the controller
     * after the ViewModel is gone.
     */
    override fun onCleared() {
        shortUrlDisposable.safeDispose()
        locationDisposable.safeDispose()
        schoolsDisposable.safeDispose()
        searchDisposable.safeDispose()
        regionDisposable.safeDispose()
    }

    /**
     * Sends the current query parameters to the server as an update of the saved search already
     * held by the controller. The !! requires that saved search to exist, otherwise this throws
     * NullPointerException. saveSearch calls it only when the savedSearch LiveData is not null.
     * Any earlier save still in flight is disposed first. The progress message is posted on
     * subscribe and cleared on error and in doFinally; on success it is also cleared directly on
     * the main thread before the result is used.
     */
    private fun loadSavedSearch() {
        searchDisposable.safeDispose()
        val filters = filtersController.getSavedSearch()!!
        searchDisposable = savedSearchRepository.updateSavedSearch(
            filters.id,
            filters.modifiedTime,
            filters.name,
            filters.emailNotifications,
            filters.pushNotifications,
            filtersController.getQueryParams(),
        )
            .doOnSubscribe { loadingState.postValue(R.string.saving_search) }
            .doOnError { loadingState.postValue(0) }
            .doFinally { loadingState.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ savedSearch ->
                loadingState.value = 0
                // Replaces the controller's saved search with the server's copy, passing true as
                // the second argument, then tells the view to close with ClearFiltersEvent.
                filtersController.applySavedSearch(savedSearch, true)
                uiEvents.value = SearchFilterEvent.ClearFiltersEvent
            }, { e ->
                AppHelpers.logError(e)
                // Both this toast and the dialog below are set one after the other on the main
                // thread. setValue dispatches at once to an active observer, so that observer
                // receives both events in turn.
                uiEvents.value = SearchFilterEvent.ShowErrorToast(e, R.string.error_saving_search)
                // getErrorMessage may return null here. The elvis operator below turns that into
                // an empty string, so the contains check simply fails.
                val message = AppHelpers.getErrorMessage(e, null)
                // The saved search was removed on the server, so offer to save it again
                if ((message ?: "").contains("does not exist")) {
                    uiEvents.value = SearchFilterEvent.OpenSaveSearchDialog(filtersController.getQueryParams())
                }
            })
    }

    /**
     * These getters cast the controller's entry for one criterion. If that entry is missing or is
     * a different filter type, the cast throws, so each criterion must be registered with the
     * matching SearchFilter subtype.
     */
    fun getSchoolDistrictFilter(): SearchFilter.SchoolDistrict =
        filtersController.getFilterValues()[SearchCriterion.SchoolDistrict] as SearchFilter.SchoolDistrict

    fun getDriveTimeFilter(): SearchFilter.DriveTime =
        filtersController.getFilterValues()[SearchCriterion.DriveTime] as SearchFilter.DriveTime

    /**
     * Also used by refreshSearchParams and toggleListingStatus, so a ListingStatus filter must
     * always be present for the screen to refresh.
     */
    fun getListingStatusFilter(): SearchFilter.ListingStatus {
        val filter = filtersController.getFilterValues()[SearchCriterion.ListingStatus]
        return filter as SearchFilter.ListingStatus
    }

    fun getCitiesFilter(): SearchFilter.Text =
        filtersController.getFilterValues()[SearchCriterion.Cities] as SearchFilter.Text

    fun getZipCodesFilter(): SearchFilter.Text =
        filtersController.getFilterValues()[SearchCriterion.ZipCodes] as SearchFilter.Text

    fun getSoldPriceFilter(): SearchFilter.SingleRangeChoice =
        filtersController.getFilterValues()[SearchCriterion.SoldPrice] as SearchFilter.SingleRangeChoice

    fun getSoldPriceSqFtFilter(): SearchFilter.SingleRangeChoice =
        filtersController.getFilterValues()[SearchCriterion.SoldPriceSqFt] as SearchFilter.SingleRangeChoice

    /**
     * The argument is the locationFiltersHidden flag passed by refreshSections. When it is true,
     * the chips cover the five extra location filters plus map bounds and polygon; when it is
     * false, only map bounds and polygon become chips. Hidden filters and filters without a
     * selection are dropped. Each chip pairs a criterion with its display text. Text values are
     * split on commas, trimmed, stripped of blanks and joined with ", ", so " 78701, ,78702"
     * becomes "78701, 78702". Multi-choice chips join the labels of the selected indexes except
     * index 0. Filter types not listed in the when produce no chip.
     */
    private fun buildLocationItem(inCommercialMode: Boolean): FiltersAdapterItem.LocationsSection {
        // The extra location filters are summarized here only while their section is collapsed
        val fields = ((if (!inCommercialMode) emptyList() else locationFilters) +
            SearchCriterion.MapBounds + SearchCriterion.MapPolygon)
            .asSequence()
            .mapNotNull { filtersController.getFilterValues()[it] }
            .filterNot { it.hidden || !it.hasSelection() }
            .mapNotNull { appFilter ->
                when (appFilter) {
                    is SearchFilter.Text -> appFilter.id to appFilter.value
                        .split(",")
                        .map { it.trim() }
                        .filter { it.isNotBlank() }
                        .joinToString()

                    is SearchFilter.SingleChoice ->
                        if (appFilter.hasSelection() && appFilter.selectedIndex > -1) {
                            // The selectedIndex > -1 guard keeps the label lookup in range even
                            // though hasSelection was already checked above.
                            appFilter.id to appFilter.labels[appFilter.selectedIndex]
                        } else {
                            null
                        }

                    is SearchFilter.MultiChoice -> appFilter.id to appFilter.labels
                        .filterIndexed { index, _ -> (appFilter.selectedIndexes - 0).contains(index) }
                        .joinToString()

                    is SearchFilter.MapBounds, is SearchFilter.MapPolygon ->
                        appFilter.id to appFilter.displayLabel

                    else -> null
                }
            }
            .toList()
        // Picks the text box content and hint for the current location type. Street addresses keep
        // their raw text, which may contain commas, while zip codes and cities are normalized the
        // same way as the chips. Any other type gives an empty value and an empty hint.
        val value = when (locationTypeSelected) {
            SearchCriterion.StreetAddress -> {
                val text = (filtersController.getFilterValues()[SearchCriterion.StreetAddress] as SearchFilter.Text).value
                text to "Type address"
            }

            SearchCriterion.ZipCodes -> {
                val text = (filtersController.getFilterValues()[SearchCriterion.ZipCodes] as SearchFilter.Text).value
                    .split(",")
                    .map { it.trim() }
                    .filter { it.isNotBlank() }
                    .joinToString()
                text to "Type zip code"
            }

            SearchCriterion.Cities -> {
                val text = (filtersController.getFilterValues()[SearchCriterion.Cities] as SearchFilter.Text).value
                    .split(",")
                    .map { it.trim() }
                    .filter { it.isNotBlank() }
                    .joinToString()
                text to "Type city"
            }

            else -> "" to ""
        }
        // Only the location type, its text, its hint and the chips reach the adapter; the extra
        // location filters are added separately by refreshSections.
        return FiltersAdapterItem.LocationsSection(
            selectedFilterId = locationTypeSelected,
            value = value.first,
            hint = value.second,
            filtersChips = fields,
        )
    }

    /**
     * Builds the drive-time and schools button row. address and center hold the selected
     * travel-time and arrival-time labels, or null when no drive time is set, and the indexes are
     * read only in that case. The last argument counts active school filters from 0 to 4. For
     * example, a district plus a middle school gives 1 + 1 = 2.
     */
    private fun buildDriveTimeItem(): FiltersAdapterItem.LocationsButtonsSection {
        val drive = filtersController.getFilterValues()[SearchCriterion.DriveTime] as SearchFilter.DriveTime
        val address = if (drive.hasSelection()) drive.travelTimeAppFilter.labels[drive.travelTimeAppFilter.selectedIndex] else null
        val center = if (drive.hasSelection()) drive.arrivalTimeAppFilter.labels[drive.arrivalTimeAppFilter.selectedIndex] else null
        val district = filtersController.getFilterValues()[SearchCriterion.SchoolDistrict] as SearchFilter.SchoolDistrict
        val elementary = filtersController.getFilterValues()[SearchCriterion.SchoolElementary] as SearchFilter.School
        val middle = filtersController.getFilterValues()[SearchCriterion.SchoolMiddle] as SearchFilter.School
        val high = filtersController.getFilterValues()[SearchCriterion.SchoolHigh] as SearchFilter.School
        val districtCount = if (district.activeFilter.hasSelection()) 1 else 0
        val schoolCount = listOf(elementary, middle, high).count { it.hasSelection() }
        return FiltersAdapterItem.LocationsButtonsSection(address, center, districtCount + schoolCount)
    }

    /**
     * Derives the location type from whichever of the street address, zip codes and cities filters
     * has a selection, checked in that order. It falls back to StreetAddress when none does. For
     * example, an empty address and zip but cities set to "Austin" selects Cities. The !! requires
     * all three filters to be present in the controller.
     */
    private fun updateLocationType() {
        if (filtersChanged) {
            return
        }
        val auto = when {
            filtersController.getFilterValues()[SearchCriterion.StreetAddress]!!.hasSelection() ->
                SearchCriterion.StreetAddress

            filtersController.getFilterValues()[SearchCriterion.ZipCodes]!!.hasSelection() ->
                SearchCriterion.ZipCodes

            filtersController.getFilterValues()[SearchCriterion.Cities]!!.hasSelection() ->
                SearchCriterion.Cities

            else -> SearchCriterion.StreetAddress
        }
        locationTypeSelected = auto
    }

    /**
     * Produces two lines, "title1: from" and "title2: to". A missing date is shown as "Any".
     */
    private fun describePendingDate(): String {
        val filter = filtersController.getFilterValues()[SearchCriterion.PendingDate] as SearchFilter.RangeDate
        val from = formatDate(filter.selectedDate1) ?: "Any"
        val to = formatDate(filter.selectedDate2) ?: "Any"
        return "${filter.title1}: $from\n${filter.title2}: $to"
    }

    /**
     * Builds the text of the sold options button. Agent max users get the sold date range, and
     * other users get the sold period label followed by its month count. Price and
     * price-per-square-foot ranges are added only for agent max users and only when selected. A
     * bound at index 0 is shown as "Any". Blocks are separated by a blank line, and the final trim
     * removes the trailing newlines.
     */
    private fun describeSoldFilters(): String {
        val sb = StringBuilder()
        if (UserSession.isAgentMaxUser()) {
            val dateFilter = filtersController.getFilterValues()[SearchCriterion.SoldDate] as SearchFilter.RangeDate
            val from = formatDate(dateFilter.selectedDate1) ?: "Any"
            val to = formatDate(dateFilter.selectedDate2) ?: "Any"
            sb.append(dateFilter.title1).append(": ").append(from).append("\n")
            sb.append(dateFilter.title2).append(": ").append(to).append("\n\n")
        } else {
            // The period value at the selected index must parse as an integer. An index out of
            // range or a non-numeric value throws here and stops the status rows from being built.
            val periodFilter = filtersController.getFilterValues()[SearchCriterion.SoldPeriod] as SearchFilter.SingleChoice
            sb.append(periodFilter.displayLabel).append(": ")
                .append(periodFilter.values[periodFilter.selectedIndex].toInt())
                .append(" months")
                .append("\n\n")
        }

        val soldPriceFilter =
            filtersController.getFilterValues()[SearchCriterion.SoldPrice] as SearchFilter.SingleRangeChoice
        if (UserSession.isAgentMaxUser() && soldPriceFilter.hasSelection()) {
            val fromPrice =
                if (soldPriceFilter.selectedIndex1 > 0) soldPriceFilter.labels1[soldPriceFilter.selectedIndex1] else "Any"
            val toPrice =
                if (soldPriceFilter.selectedIndex2 > 0) soldPriceFilter.labels2[soldPriceFilter.selectedIndex2] else "Any"
            sb.append(soldPriceFilter.title1).append(": ").append(fromPrice).append("\n")
            sb.append(soldPriceFilter.title2).append(": ").append(toPrice).append("\n\n")
        }
        val soldSqFtFilter =
            filtersController.getFilterValues()[SearchCriterion.SoldPriceSqFt] as SearchFilter.SingleRangeChoice
        if (UserSession.isAgentMaxUser() && soldSqFtFilter.hasSelection()) {
            val fromSqft =
                if (soldSqFtFilter.selectedIndex1 > 0) soldSqFtFilter.labels1[soldSqFtFilter.selectedIndex1] else "Any"
            val toSqft =
                if (soldSqFtFilter.selectedIndex2 > 0) soldSqFtFilter.labels2[soldSqFtFilter.selectedIndex2] else "Any"
            sb.append(soldSqFtFilter.title1).append(": ").append(fromSqft).append("\n")
            sb.append(soldSqFtFilter.title2).append(": ").append(toSqft).append("\n\n")
        }

        return sb.toString().trim()
    }

    fun getSearchParams() {}

    /**
     * A logged-out user gets the login dialog with true as its argument. A logged-in user without
     * a saved search is marked pending and gets the create dialog with the current query
     * parameters. A user with a saved search has it updated in place through loadSavedSearch.
     */
    fun saveSearch() {
        if (!UserSession.isLoggedIn()) {
            uiEvents.value = SearchFilterEvent.ShowLoginDialogForSavedSearch(true)
        } else {
            if (savedSearch.value == null) {
                markSearchPending()
                uiEvents.value =
                    SearchFilterEvent.OpenSaveSearchDialog(filtersController.getQueryParams())
            } else {
                loadSavedSearch()
            }
        }
    }

    /**
     * Refuses to save when the controller reports no custom filters, and emits
     * NoFiltersSelectedEvent instead. Otherwise it saves the current filters and emits
     * ClearFiltersEvent, which several other paths use to end the screen.
     */
    fun applyFilters() {
        if (!filtersController.hasCustomFilters()) {
            uiEvents.value = SearchFilterEvent.NoFiltersSelectedEvent
            return
        }
        filtersController.saveCurrentFilters()
        uiEvents.value = SearchFilterEvent.ClearFiltersEvent
    }

    /**
     * Uses the bounds captured from saved state at construction, passing false as the second
     * argument. It marks the filters as changed and then goes through the normal applyFilters
     * check.
     */
    fun applyMapBounds() {
        val bounds = mapBounds
        if (bounds != null) {
            filtersController.applyMapBounds(bounds, false)
            filtersChanged = true
            applyFilters()
        } else {
            // No exception exists on this path, so a fresh RuntimeException fills the toast
            // event's exception slot.
            uiEvents.value = SearchFilterEvent.ShowErrorToast(RuntimeException(), R.string.error_map_bounds)
        }
    }

    /**
     * Unlike saveSearch, this always opens the create dialog for a logged-in user. It does not
     * check for an existing saved search or mark the search as pending, and it passes false to the
     * login dialog.
     */
    fun requestSearch() {
        if (UserSession.isLoggedIn()) {
            uiEvents.value = SearchFilterEvent.OpenSaveSearchDialog(filtersController.getQueryParams())
        } else {
            uiEvents.value = SearchFilterEvent.ShowLoginDialogForSavedSearch(false)
        }
    }

    /**
     * Loads a saved search chosen by the user, passing false as the second argument.
     * filtersChanged is reset so the next refresh derives the location type from the loaded
     * values. The filters are saved at once only when a save was pending.
     */
    fun applySavedSearch(saved: SavedSearch) {
        filtersController.applySavedSearch(saved, false)
        filtersChanged = false
        if (searchPending) {
            applyFilters()
        }
    }

    /**
     * Loads a history entry the same way as a saved search, but never applies the filters
     * automatically.
     */
    fun applySearchHistory(history: SearchHistory) {
        filtersController.applySearchHistory(history, false)
        filtersChanged = false
    }

    /**
     * Marked as changed, so the current location type is kept rather than derived from the quick
     * search result.
     */
    fun applyQuickSearch(result: QuickSearchResult) {
        filtersController.applyQuickSearchResult(result)
        filtersChanged = true
    }

    fun isSignedIn(): Boolean = UserSession.isLoggedIn()

    fun dismissDialog() {
        uiEvents.value = SearchFilterEvent.CloseDialogEvent
    }

    /**
     * Turns the current search URI into a short link for sharing, replacing any share request
     * already in flight. The progress message is shown on subscribe and cleared in doFinally,
     * whichever way the request ends.
     */
    fun shareSearch() {
        shortUrlDisposable.safeDispose()
        val uri = filtersController.buildSearchUri()
        shortUrlDisposable = shortUrlRepository.createShortUrl(uri.toString())
            .doOnSubscribe { loadingState.postValue(R.string.creating_share_link) }
            .doFinally { loadingState.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ urlString ->
                uiEvents.value = SearchFilterEvent.OpenShareSearch(urlString)
            }, { e ->
                AppHelpers.logError(e)
                // The actual error is only logged; the toast gets a fresh RuntimeException.
                uiEvents.value = SearchFilterEvent.ShowErrorToast(RuntimeException(), R.string.error_share_link)
            })
    }

    /**
     * Requests one fix at the priority of the shared locationRequest. toSingle turns an empty
     * result into an error, and timeout turns a wait over one minute into a TimeoutException; both
     * end in the error toast. The progress message is cleared in doOnError and doOnSuccess, and
     * also on the main thread in the success callback.
     */
    fun requestLocationUpdate() {
        locationDisposable.safeDispose()
        locationDisposable = locationRepository.getLocationByPriority(locationRequest.priority)
            .doOnSubscribe { loadingState.postValue(R.string.getting_location) }
            .map { LatLng(it.latitude, it.longitude) }
            .toSingle()
            .timeout(1L, TimeUnit.MINUTES)
            .doOnError { loadingState.postValue(0) }
            .doOnSuccess { loadingState.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ latLng ->
                loadingState.value = 0
                // The new center is stored in the controller at once. Saving through applyFilters
                // waits until the map has reported ready.
                filtersController.applyMapCenter(latLng)
                filtersChanged = true
                if (mapReady) {
                    applyFilters()
                }
            }, { e ->
                AppHelpers.logError(e)
                uiEvents.value = SearchFilterEvent.ShowErrorToast(e, R.string.error_location)
            })
    }

    /**
     * Uses the cached last location instead of a new fix. The third callback covers the case where
     * the stream completes without any location.
     */
    fun requestLastKnownLocation() {
        locationDisposable.safeDispose()
        locationDisposable = locationRepository.getLastLocation()
            .map { LatLng(it.latitude, it.longitude) }
            .doOnSubscribe { loadingState.postValue(R.string.getting_location) }
            .doOnError { loadingState.postValue(0) }
            .doFinally { loadingState.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ latLng ->
                loadingState.value = 0
                filtersController.applyMapCenter(latLng)
                filtersChanged = true
                if (mapReady) {
                    applyFilters()
                }
            }, { e ->
                AppHelpers.logError(e)
                uiEvents.value = SearchFilterEvent.ShowErrorToast(e, R.string.error_location)
            }, {
                // Completed without a location
                uiEvents.value = SearchFilterEvent.ShowErrorToast(MessageException(), R.string.error_location)
            })
    }

    /**
     * Stores both the school id and name under the given school criterion.
     */
    fun setSchoolFilter(selected: SearchCriterion, school: LookupSchool) {
        filtersController.setSchoolFilter(selected, school.id, school.name)
        filtersChanged = true
    }

    fun clearDriveTime() {
        clearFilter(SearchCriterion.DriveTime)
    }

    /**
     * Resets the district and the three school levels together, as listed in schoolFilters.
     */
    fun clearSchoolFilters() {
        filtersController.resetFilters(schoolFilters)
        filtersChanged = true
    }

    /**
     * Resets every filter and clears filtersChanged, so the next refresh derives the location type
     * again. With every filter reset that normally falls back to StreetAddress.
     */
    fun clearAllFilters() {
        filtersController.resetAllFilterValues()
        filtersChanged = false
    }

    fun clearSchoolDistrict() {
        clearFilter(SearchCriterion.SchoolDistrict)
    }

    /**
     * Selects a school district by its index in the controller's district choices.
     */
    fun setSchoolIndex(index: Int) {
        filtersController.selectSchoolDistrict(index)
        filtersChanged = true
    }

    fun clearSoldDate() {
        filtersController.resetFilters(listOf(SearchCriterion.SoldDate))
        filtersChanged = true
    }

    fun clearPendingDate() {
        filtersController.resetFilters(listOf(SearchCriterion.PendingDate))
        filtersChanged = true
    }

    fun clearSoldPrice() {
        filtersController.resetFilters(listOf(SearchCriterion.SoldPrice))
        filtersChanged = true
    }

    fun clearSoldPriceSqFt() {
        filtersController.resetFilters(listOf(SearchCriterion.SoldPriceSqFt))
        filtersChanged = true
    }

    fun clearFilter(criterion: SearchCriterion) {
        filtersController.resetFilters(listOf(criterion))
        filtersChanged = true
    }

    fun setAddressFilter(address: String, center: LatLng?, arrivalTimeIndex: Int, travelTimeIndex: Int) {
        filtersController.setDriveTime(address, center, arrivalTimeIndex, travelTimeIndex)
        filtersChanged = true
    }

    /**
     * The argument is a month count, not an index. It is matched against the period choice values
     * as text, so selecting 6 looks up the index of "6". A count that is not listed yields -1,
     * which is passed on to the controller as is.
     */
    fun setSoldPeriodIndex(selected: Int) {
        val filter =
            filtersController.getFilterValues()[SearchCriterion.SoldPeriod] as SearchFilter.SingleChoice
        filtersController.setSingleChoice(
            SearchCriterion.SoldPeriod,
            filter.values.indexOf(selected.toString())
        )
        filtersChanged = true
    }

    fun togglePropertyOption(selectedIndex: Int) {
        filtersController.togglePropertyOption(selectedIndex)
        filtersChanged = true
    }

    fun setTextFilter(filter: SearchCriterion, text: String) {
        filtersController.setTextFilter(filter, text)
        filtersChanged = true
    }

    /**
     * Splits the stored text on commas, trims each entry, removes the first entry equal to value,
     * and rejoins with a bare comma. For example, "78701, 78702" without "78701" becomes "78702".
     * It goes through setTextFilter, so the change is marked.
     */
    fun removeTextValue(filter: SearchCriterion, value: String) {
        val text = (filtersController.getFilterValues()[filter] as SearchFilter.Text).value
        setTextFilter(filter, text.split(",").map { it.trim() }.minus(value).joinToString(","))
    }

    /**
     * Behaves the same as setChoice: it sets the single-choice index and marks the filters as
     * changed.
     */
    fun setChoiceIndex(filter: SearchCriterion, index: Int) {
        filtersController.setSingleChoice(filter, index)
        filtersChanged = true
    }

    /**
     * Passes the chosen position for the lower or upper end of a range of choices, selected by
     * isLower.
     */
    fun setRangeFilter(filter: SearchCriterion, isLower: Boolean, value: Int) {
        filtersController.setSingleRangeChoice(filter, isLower, value)
        filtersChanged = true
    }

    /**
     * The value may be null; it is passed to the controller unchanged for the lower or upper
     * bound.
     */
    fun setRangeNumber(filter: SearchCriterion, isLower: Boolean, value: Int?) {
        filtersController.setRangeNumber(filter, isLower, value)
        filtersChanged = true
    }

    /**
     * LiveData keeps its last value and hands it to each new observer. Resetting to DismissEvent
     * keeps an event the view has already handled from being delivered again.
     */
    fun emitIdleState() {
        uiEvents.value = SearchFilterEvent.DismissEvent
    }

    fun onExpandButtonClick(button: FiltersAdapterItem.Button) {
        val type = button.button
        // Show more (PrimaryLabel) and show less (SecondaryLabel) only flip locationFiltersHidden
        // and rebuild the sections.
        if (type is ResourceLabel.PrimaryLabel) {
            // copy changes only locationFiltersHidden and keeps the other collapse flags. The
            // controller stores the new value before the sections are rebuilt. Button types other
            // than the two labels are ignored.
            val sections = filtersController.getCollapsedSections()
            filtersController.setCollapsedSections(sections.copy(locationFiltersHidden = false))
            refreshSections()
        } else if (type is ResourceLabel.SecondaryLabel) {
            val sections = filtersController.getCollapsedSections()
            filtersController.setCollapsedSections(sections.copy(locationFiltersHidden = true))
            refreshSections()
        }
    }

    /**
     * Matches the header by its title resource and flips only that section's collapse flag.
     * Headers with any other title do nothing.
     */
    fun onCollapsibleHeaderClick(collapsibleHeader: FiltersAdapterItem.CollapsibleHeader) {
        val titleRes = collapsibleHeader.labelResId
        if (titleRes == R.string.filters_location_header) {
            val sections = filtersController.getCollapsedSections()
            filtersController.setCollapsedSections(sections.copy(sectionLocationsCollapsed = !sections.sectionLocationsCollapsed))
            refreshSections()
        } else if (titleRes == R.string.filters_property_header) {
            val sections = filtersController.getCollapsedSections()
            filtersController.setCollapsedSections(sections.copy(sectionBasicCriteriaCollapsed = !sections.sectionBasicCriteriaCollapsed))
            refreshSections()
        } else if (titleRes == R.string.filters_amenities_header) {
            val sections = filtersController.getCollapsedSections()
            filtersController.setCollapsedSections(sections.copy(sectionAmenitiesCollapsed = !sections.sectionAmenitiesCollapsed))
            refreshSections()
        }
    }

    /**
     * Runs the same steps as the change callback. This lets the view fill every LiveData before
     * any change has happened, and it assigns locationTypeSelected as its first step.
     */
    fun refreshAll() {
        updateLocationType()
        refreshSavedSearch()
        refreshSections()
        refreshListingStatus()
        refreshSearchParams()
    }

    /**
     * Adds one status row per option, in option order, checked when its ordinal is selected. A
     * pending-date button is inserted right after the Pending row, and a sold-options button right
     * after the Sold row. Both buttons need the Region choice at index 1 and the matching status;
     * the pending button also needs an agent max user.
     */
    private fun refreshListingStatus() {
        val rows = mutableListOf<FilterRow>()
        val region = filtersController.getFilterValues()[SearchCriterion.Region] as SearchFilter.SingleChoice
        val isFirstRegion = region.selectedIndex == 1
        val statusFilter = filtersController.getFilterValues()[SearchCriterion.ListingStatus] as SearchFilter.ListingStatus
        val showPending = isFirstRegion && UserSession.isAgentMaxUser() && statusFilter.hasPendingStatus
        val showSold = isFirstRegion && statusFilter.hasSold
        for (status in statusFilter.options) {
            rows.add(FilterRow.StatusRow(status, statusFilter.selectedOrdinals.contains(status.ordinal)))
            if (showPending && status == ListingStatusFilter.Pending) {
                rows.add(FilterRow.OptionsButton(R.string.filters_pending_date, describePendingDate()))
            }
            if (showSold && status == ListingStatusFilter.Sold) {
                rows.add(FilterRow.OptionsButton(R.string.filters_sold, describeSoldFilters()))
            }
        }
        filterItems.value = rows.toList()
    }

    /**
     * postValue delivers on the main thread later, so savedSearch.value may still hold the old
     * saved search right after this call.
     */
    private fun refreshSavedSearch() {
        savedSearchState.postValue(filtersController.getSavedSearch())
    }

    /**
     * Rebuilds the whole adapter list. All three section headers are always present, but each
     * section's body appears only while that section is not collapsed. In the location section,
     * locationFiltersHidden decides between the chips-only location item with a show-more button,
     * and the full list of location options plus the drive-time row with a show-less button. It
     * also publishes the schools summary.
     */
    private fun refreshSections() {
        // Visible filters of the given criteria, in the order of that list
        fun buildFilterItems(criteria: List<SearchCriterion>): Sequence<FiltersAdapterItem> =
            filtersController.getFilterValues().values.asSequence()
                .filter { criteria.contains(it.id) }
                .filterNot { it.hidden }
                .sortedWith(compareBy<SearchFilter> { criteria.indexOf(it.id) })
                .mapNotNull { appFilter ->
                    when (appFilter) {
                        is SearchFilter.Checkbox ->
                            FiltersAdapterItem.Checkbox(appFilter.id, appFilter.displayLabel, appFilter.checked)

                        is SearchFilter.SingleChoice ->
                            if (appFilter.id == SearchCriterion.SearchType) {
                                // The search type is the only single choice drawn as a toggle
                                // group; every other single choice becomes a SingleChoice item.
                                FiltersAdapterItem.ButtonsToggleGroup(
                                    appFilter.id,
                                    appFilter.labels,
                                    appFilter.selectedIndex
                                )
                            } else {
                                FiltersAdapterItem.SingleChoice(
                                    appFilter.id,
                                    appFilter.displayLabel,
                                    appFilter.displayLabel,
                                    appFilter.labels,
                                    appFilter.selectedIndex
                                )
                            }

                        is SearchFilter.SingleRangeChoice -> FiltersAdapterItem.SingleRangeChoice(
                            appFilter.id,
                            appFilter.displayLabel,
                            appFilter.title1,
                            appFilter.title2,
                            appFilter.labels1,
                            appFilter.labels2,
                            appFilter.selectedIndex1,
                            appFilter.selectedIndex2
                        )

                        is SearchFilter.MultiChoice -> FiltersAdapterItem.MultiChoice(
                            appFilter.id,
                            appFilter.displayLabel,
                            appFilter.displayLabel,
                            appFilter.labels,
                            appFilter.selectedIndexes
                        )

                        is SearchFilter.RangeNumber -> FiltersAdapterItem.RangeNumber(
                            appFilter.id,
                            appFilter.displayLabel,
                            appFilter.title1,
                            appFilter.title2,
                            appFilter.selectedNumber1,
                            appFilter.selectedNumber2
                        )

                        is SearchFilter.ListingStatus -> FiltersAdapterItem.ListingStatus(
                            appFilter.id,
                            appFilter.displayLabel,
                            appFilter.displayLabel,
                            appFilter.selectedOptions
                        )

                        is SearchFilter.PropertyType -> FiltersAdapterItem.PhotoOptions(
                            appFilter.id,
                            null,
                            appFilter.labels,
                            appFilter.images,
                            appFilter.selectedIndexes
                        )

                        is SearchFilter.PropertyOptions -> FiltersAdapterItem.PropertyOptions(
                            appFilter.displayLabel,
                            appFilter.labels,
                            appFilter.images,
                            appFilter.ordinalIndexes
                        )

                        is SearchFilter.Amenities -> FiltersAdapterItem.PhotoOptions(
                            appFilter.id,
                            null,
                            appFilter.labels,
                            appFilter.images,
                            appFilter.ordinalIndexes
                        )

                        else -> null
                    }
                }

        // Builds one LocationOption per visible location filter, in the order of the given list.
        // Other filter types are dropped.
        fun buildLocationFilterItems(criteria: List<SearchCriterion>): Sequence<FiltersAdapterItem> =
            filtersController.getFilterValues().values.asSequence()
                .filter { criteria.contains(it.id) }
                .filterNot { it.hidden }
                .sortedWith(compareBy<SearchFilter> { criteria.indexOf(it.id) })
                .mapNotNull { appFilter ->
                    when (appFilter) {
                        is SearchFilter.Text -> {
                            // A street address stays one entry even if it holds commas, while
                            // other text filters become one entry per comma-separated value.
                            val values = if (!appFilter.hasSelection()) {
                                emptyList<String>()
                            } else if (appFilter.id == SearchCriterion.StreetAddress) {
                                listOf(appFilter.value)
                            } else {
                                appFilter.value.split(",").map { it.trim() }.filter { it.isNotBlank() }
                            }
                            FiltersAdapterItem.LocationOption(
                                appFilter,
                                appFilter.displayLabel,
                                appFilter.displayLabel,
                                appFilter.value,
                                values,
                                -1,
                                emptyList<Int>()
                            )
                        }

                        is SearchFilter.SingleChoice -> {
                            // Index 0 counts as no selection here, so only an index above 0 yields
                            // a label.
                            val values = if (appFilter.selectedIndex > 0) {
                                listOf(appFilter.labels[appFilter.selectedIndex])
                            } else {
                                emptyList<String>()
                            }
                            FiltersAdapterItem.LocationOption(
                                appFilter,
                                appFilter.displayLabel,
                                appFilter.displayLabel,
                                values.joinToString(", "),
                                values,
                                appFilter.selectedIndex,
                                emptyList<Int>()
                            )
                        }

                        is SearchFilter.MultiChoice -> {
                            // Index 0 is left out of the displayed values, but the full
                            // selectedIndexes list is still passed to the item.
                            val values = appFilter.labels
                                .filterIndexed { index, _ -> (appFilter.selectedIndexes - 0).contains(index) }
                            FiltersAdapterItem.LocationOption(
                                appFilter,
                                appFilter.displayLabel,
                                appFilter.displayLabel,
                                values.joinToString(", "),
                                values,
                                -1,
                                appFilter.selectedIndexes
                            )
                        }

                        else -> null
                    }
                }

        // Within each section, items appear in the order they are added below.
        val items = mutableListOf<FiltersAdapterItem>()
        items.add(FiltersAdapterItem.CollapsibleHeader(R.string.filters_location_header))
        if (!filtersController.getCollapsedSections().sectionLocationsCollapsed) {
            val moreCollapsed = filtersController.getCollapsedSections().locationFiltersHidden
            items.add(buildLocationItem(moreCollapsed))
            if (!moreCollapsed) {
                items.addAll(buildLocationFilterItems(locationFilters))
                items.add(buildDriveTimeItem())
                items.add(FiltersAdapterItem.Button(ResourceLabel.SecondaryLabel))
            } else {
                items.add(FiltersAdapterItem.Button(ResourceLabel.PrimaryLabel))
            }
        }
        items.add(FiltersAdapterItem.CollapsibleHeader(R.string.filters_property_header))
        if (!filtersController.getCollapsedSections().sectionBasicCriteriaCollapsed) {
            // The basic criteria section shows the primary filters, then the detail filters, then
            // property options, each group in its list's order.
            items.addAll(buildFilterItems(primaryFilters))
            items.addAll(buildFilterItems(detailFilters))
            items.addAll(buildFilterItems(listOf(SearchCriterion.PropertyOptions)))
        }
        items.add(FiltersAdapterItem.CollapsibleHeader(R.string.filters_amenities_header))
        if (!filtersController.getCollapsedSections().sectionAmenitiesCollapsed) {
            items.addAll(buildFilterItems(listOf(SearchCriterion.Amenities)))
        }
        sectionsState.value = items

        // A district item exists only when the active district choice has an index above -1. It
        // pairs the stored value with its label.
        val district = filtersController.getFilterValues()[SearchCriterion.SchoolDistrict] as SearchFilter.SchoolDistrict
        val districtItem = district.activeFilter.selectedIndex.takeIf { it > -1 }?.let { index ->
            FiltersAutocompleteItem(district.activeFilter.values[index], district.activeFilter.labels[index])
        }
        val elementary = filtersController.getFilterValues()[SearchCriterion.SchoolElementary] as SearchFilter.School
        val middle = filtersController.getFilterValues()[SearchCriterion.SchoolMiddle] as SearchFilter.School
        val high = filtersController.getFilterValues()[SearchCriterion.SchoolHigh] as SearchFilter.School
        // Published apart from the sections list, so the schools screen can observe it on its own.
        summaryState.value = SchoolsFiltersStateModel(
            districtItem,
            elementary.valueLabel,
            middle.valueLabel,
            high.valueLabel
        )
    }

    /**
     * Collects the pending and sold settings into one model. Sold comes from the controller's
     * isSold, while pending comes from the listing status filter. Price bounds at index 0 become
     * null rather than "Any".
     */
    private fun refreshSearchParams() {
        val soldSelected = filtersController.isSold()
        val pendingSelected = getListingStatusFilter().hasPendingStatus
        val pendingDate = filtersController.getFilterValues()[SearchCriterion.PendingDate] as SearchFilter.RangeDate
        val pendingFrom = pendingDate.selectedDate1
        val pendingTo = pendingDate.selectedDate2
        val soldPeriod = filtersController.getFilterValues()[SearchCriterion.SoldPeriod] as SearchFilter.SingleChoice
        // The same numeric-value requirement as describeSoldFilters applies here. The month count
        // is parsed even when sold is not selected.
        val soldMonths = soldPeriod.values[soldPeriod.selectedIndex].toInt()
        val soldDate = filtersController.getFilterValues()[SearchCriterion.SoldDate] as SearchFilter.RangeDate
        val soldFrom = soldDate.selectedDate1
        val soldTo = soldDate.selectedDate2
        val soldPrice = filtersController.getFilterValues()[SearchCriterion.SoldPrice] as SearchFilter.SingleRangeChoice
        // The lower and upper price bounds each read their own label list, labels1 and labels2.
        val soldPriceFrom = if (soldPrice.selectedIndex1 > 0) soldPrice.labels1[soldPrice.selectedIndex1] else null
        val soldPriceTo = if (soldPrice.selectedIndex2 > 0) soldPrice.labels2[soldPrice.selectedIndex2] else null
        val soldPriceSqFt =
            filtersController.getFilterValues()[SearchCriterion.SoldPriceSqFt] as SearchFilter.SingleRangeChoice
        val soldSqFtFrom =
            if (soldPriceSqFt.selectedIndex1 > 0) soldPriceSqFt.labels1[soldPriceSqFt.selectedIndex1] else null
        val soldSqFtTo =
            if (soldPriceSqFt.selectedIndex2 > 0) soldPriceSqFt.labels2[soldPriceSqFt.selectedIndex2] else null
        searchParamsState.value =
            MoreActionsSoldStateModel(
            UserSession.isAgentMaxUser(),
            pendingSelected,
            pendingFrom,
            pendingTo,
            soldSelected,
            soldMonths,
            soldFrom,
            soldTo,
            soldPriceFrom,
            soldPriceTo,
            soldSqFtFrom,
            soldSqFtTo,
        )
    }

    /**
     * Flips the checkbox for the given criterion in the controller and marks the change.
     */
    fun toggleCheckbox(criterion: SearchCriterion) {
        filtersController.toggleCheckbox(criterion)
        filtersChanged = true
    }

    fun setChoice(
        filter: SearchCriterion,
        index: Int,
    ) {
        filtersController.setSingleChoice(filter, index)
        filtersChanged = true
    }

    /**
     * Only PropertyType and Amenities toggle an option by its ordinal. Any other criterion changes
     * nothing but still marks the filters as changed.
     */
    fun setEnumChoice(filter: SearchCriterion, ordinal: Int) {
        when (filter) {
            SearchCriterion.PropertyType -> filtersController.togglePropertyType(ordinal)
            SearchCriterion.Amenities -> filtersController.toggleAmenity(ordinal)
            else -> {}
        }
        filtersChanged = true
    }

    fun setMultiChoice(filter: SearchCriterion, indexes: List<Int>) {
        filtersController.setMultiChoice(filter, indexes)
        filtersChanged = true
    }

    /**
     * Looks up the label's index and returns without change when the label is unknown. Otherwise
     * it calls setMultiChoice with the current selection minus that index, so an index that was
     * not selected leaves the selection as it was.
     */
    fun toggleChoiceByValue(filter: SearchCriterion, value: String) {
        val choiceFilter = filtersController.getFilterValues()[filter] as SearchFilter.MultiChoice
        val index = choiceFilter.labels.indexOf(value)
        if (index == -1) {
            return
        }
        setMultiChoice(filter, choiceFilter.selectedIndexes - index)
    }

    /**
     * true targets the from end of the pending date range, and the To setter below passes false.
     */
    fun setPendingDateFrom(value: Long) {
        filtersController.setRangeDate(SearchCriterion.PendingDate, true, value)
        filtersChanged = true
    }

    fun setPendingDateTo(value: Long) {
        filtersController.setRangeDate(SearchCriterion.PendingDate, false, value)
        filtersChanged = true
    }

    /**
     * The sold date setters follow the same pattern: true for from and false for to.
     */
    fun setSoldDateFrom(value: Long) {
        filtersController.setRangeDate(SearchCriterion.SoldDate, true, value)
        filtersChanged = true
    }

    fun setSoldDateTo(value: Long) {
        filtersController.setRangeDate(SearchCriterion.SoldDate, false, value)
        filtersChanged = true
    }

    /**
     * The previous lookup is disposed before anything else, even for blank input or an unsupported
     * criterion, so an older response can no longer change the region. Only zip codes and cities
     * are looked up. A region change made here does not set filtersChanged.
     */
    fun detectRegion(filter: SearchCriterion, value: String) {
        regionDisposable.safeDispose()
        if (value.isBlank()) {
            return
        }
        val regionSingle: Single<Int> = when (filter) {
            SearchCriterion.ZipCodes -> regionsRepository.getRegionIdByZip(value)
            SearchCriterion.Cities -> regionsRepository.getRegionIdByCity(value)
            else -> return
        }
        regionDisposable = regionSingle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ region ->
                val regionFilter = filtersController.getFilterValues()[SearchCriterion.Region] as SearchFilter.SingleChoice
                // The region id is matched against the choice values as text. An unknown id leaves
                // the region unchanged, and errors are only logged.
                val index = regionFilter.values.indexOf(region.toString())
                if (index > -1) {
                    filtersController.setSingleChoice(SearchCriterion.Region, index)
                }
            }, { e ->
                AppHelpers.logError(e)
            })
    }

    /**
     * All is exclusive. Choosing All leaves only All; toggling any other status removes All, and
     * removing the last status brings All back. For example, [All] plus Sold gives [Sold], and
     * toggling Sold again gives [All]. The removals are by value, not by position.
     */
    fun toggleListingStatus(status: ListingStatusFilter) {
        val selected = getListingStatusFilter().selectedOrdinals.toMutableList()
        if (status == ListingStatusFilter.All) {
            selected.clear()
            selected.add(ListingStatusFilter.All.ordinal)
        } else {
            if (selected.contains(status.ordinal)) {
                selected.remove(element = status.ordinal)
            } else {
                selected.add(status.ordinal)
            }
            if (selected.isEmpty()) {
                selected.add(ListingStatusFilter.All.ordinal)
            } else {
                selected.remove(element = ListingStatusFilter.All.ordinal)
            }
        }
        filtersController.setListingStatuses(selected.toList())
        filtersChanged = true
    }

    /**
     * Same as clearFilter; kept as a separate entry point.
     */
    fun removeFilter(criterion: SearchCriterion) {
        clearFilter(criterion)
    }

    /**
     * Marks the filters as changed so the automatic type choice in updateLocationType won't
     * override this one. Only the sections are rebuilt.
     */
    fun setLocationType(selected: SearchCriterion) {
        locationTypeSelected = selected
        filtersChanged = true
        refreshSections()
    }

    /**
     * A query shorter than three characters after trimming skips the network and emits an empty
     * list, so "ab " yields empty results for that type. Each new query disposes the previous one,
     * so a slower older response can't overwrite newer results.
     */
    fun searchSchools(type: String, query: String) {
        schoolsDisposable.safeDispose()
        val schoolsSingle: Single<List<LookupSchool>> = if (query.trim().length >= 3) {
            schoolsRepository.lookupSchools(type, query)
        } else {
            Single.just(emptyList())
        }
        schoolsDisposable = schoolsSingle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ schools ->
                schoolLookupResults.value = Pair(type, schools)
            }, { error ->
                AppHelpers.logError(error)
                uiEvents.value = SearchFilterEvent.ShowErrorToast(error, R.string.error_school_lookup)
            })
    }

    /**
     * Read by applySavedSearch after the save dialog returns a search.
     */
    fun markSearchPending() {
        this.searchPending = true
    }

    /**
     * Enables the automatic applyFilters after a location fix.
     */
    fun markMapReady() {
        this.mapReady = true
    }

    companion object {
        /**
         * Key used to read the map bounds from saved state when the ViewModel is built.
         */
        const val MAP_BOUNDS_KEY: String = "CURRENT_MAP_BOUNDS"

        /**
         * Order here is the display order in the basic criteria section, because refreshSections
         * sorts by index in this list.
         */
        private val primaryFilters = listOf(
            SearchCriterion.SearchType,
            SearchCriterion.ListingStatus,
            SearchCriterion.PropertyType,
            SearchCriterion.ListingPrice,
            SearchCriterion.LeasingPrice,
            SearchCriterion.Bedroom,
            SearchCriterion.Bathroom,
            SearchCriterion.HalfBathroom,
            SearchCriterion.SquareFeet,
            SearchCriterion.PriceSquareFeet,
            SearchCriterion.LotSize,
            SearchCriterion.LotAcres,
            SearchCriterion.YearBuilt,
            SearchCriterion.Garages,
            SearchCriterion.NewConstruction2,
            SearchCriterion.NewConstruction,
            SearchCriterion.Stories,
            SearchCriterion.HoaFeeMax
        )
        /**
         * Shown after the primary filters, in this order.
         */
        private val detailFilters = listOf(
            SearchCriterion.Subtype,
            SearchCriterion.Pets,
            SearchCriterion.LeaseTerms,
            SearchCriterion.Architecture,
            SearchCriterion.BedroomDescription,
            SearchCriterion.Parking,
            SearchCriterion.Finance,
            SearchCriterion.RoadFrontage,
            SearchCriterion.UnitLevel,
            SearchCriterion.House,
            SearchCriterion.Dom,
            SearchCriterion.Cdom
        )
        /**
         * Drives both the chips in buildLocationItem and the expanded location option rows.
         */
        private val locationFilters = listOf(
            SearchCriterion.Subdivisions,
            SearchCriterion.County,
            SearchCriterion.MarketArea,
            SearchCriterion.MlsArea,
            SearchCriterion.Building,
        )
        /**
         * Reset together by clearSchoolFilters.
         */
        private val schoolFilters = listOf(
            SearchCriterion.SchoolDistrict,
            SearchCriterion.SchoolElementary,
            SearchCriterion.SchoolMiddle,
            SearchCriterion.SchoolHigh
        )
        /**
         * Built with a priority and a 0 ms interval, and limited to a single update. Only its
         * priority is read in this class.
         */
        private val locationRequest: LocationRequest =
            LocationRequest.Builder(100, 0L).setMaxUpdates(1).build()

        /**
         * Formats epoch milliseconds in UTC with a US month abbreviation, pattern MMM dd, yyyy, so
         * the shown day does not depend on the device time zone. Null yields null, which callers
         * replace with "Any".
         */
        private fun formatDate(ms: Long?): String? =
            ms?.let {
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.ofOffset("UTC", ZoneOffset.UTC))
                    .format(
                        DateTimeFormatter.ofPattern(
                            "MMM dd, yyyy",
                            Locale.US
                        )
                    )
            }

        /**
         * JvmStatic exposes the shared request as a static method for Java callers.
         */
        @JvmStatic
        fun getCompanionLocationRequest(): LocationRequest = locationRequest
    }
}
