/*
 * Keeps the current search filters as a map from SearchCriterion to immutable SearchFilter values,
 * and applies each user edit by copying one filter and writing the copy back into that map. Most
 * setters go through updateFilter. For the linked location criteria, updateFilter first clears the
 * other selected ones, then calls applyFilters, which merges the result and runs
 * refreshFilterStates. That refresh recomputes visibility from a context bitmask and notifies the
 * onFiltersChanged listener. Saved filters, collapsed sections and search history are read from
 * and written to the three injected stores. Saved searches, history entries and raw criteria maps
 * rebuild every filter at once. Query and display parameter maps, the search URI and the counts
 * come from the visible filters that have a selection.
 */
package com.melrerex.data.filters

import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.melrerex.API.models.SavedSearch
import com.melrerex.API.models.SearchHistory
import com.melrerex.API.models.toFiltersMap
import com.melrerex.Utils.UserSession
import com.melrerex.data.FiltersStore
import com.melrerex.data.SearchHistoryStore
import com.melrerex.helpers.MapHelper
import com.melrerex.toUri
import com.melrerex.ui.dashboard.search.SearchType
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchResult
import java.util.Locale
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The init block builds the filter map while onFiltersChanged is still null, so that first refresh
 * notifies nobody.
 */
class FilterController @Inject constructor(
    private val apiFiltersRepository: FiltersStore,
    private val filtersRepository: FiltersRepository,
    private val searchHistoryRepository: SearchHistoryStore,
) {
    // Listeners for filter changes and for map bounds changes
    private var onFiltersChanged: (() -> Unit)? = null
    private var onMapMoved: (() -> Unit)? = null

    /**
     * Holds the persisted filter values and, when one is applied, the saved search's metadata;
     * reloadFilters builds the filter map from it.
     */
    private var savedFilters = SavedFilters()
    /**
     * Every change assigns a new map instead of mutating this one, so a map returned earlier by
     * getFilterValues keeps its old contents.
     */
    private var filterValues: Map<SearchCriterion, SearchFilter> = emptyMap()
    /**
     * Read once at construction; setCollapsedSections keeps this field and the store in step.
     */
    private var collapsedSections = apiFiltersRepository.getCollapsedSections()

    init {
        // Replaces the default SavedFilters() before the first map is built, so the initial state
        // comes from persisted values.
        savedFilters = filtersRepository.getSavedFilters()
        reloadFilters()
    }

    /**
     * Visibility depends on the current flags, so this must run after any change to Region,
     * SearchType, PropertyType or ListingStatus. Composite filters receive the whole flag value
     * rather than a hidden state. The `when` has no else branch, so a new SearchFilter subtype has to
     * be handled here. Every call notifies onFiltersChanged.
     */
    private fun refreshFilterStates() {
        // Assigning to keys that already exist adds and removes no entries, so the loop below can
        // write into the map it iterates.
        val filters = filterValues.toMutableMap()
        val flags = computeFilterFlags()

        // Read once per refresh and pushed into the ListingStatus filter, so its agent and
        // connection state follow the session on every refresh.
        val hasMemberNumber = UserSession.hasMemberNumber()
        val isConnected = UserSession.isUserConnected()

        filters.keys.forEach { type ->
            val filter = filters.getValue(type)
            // DriveTime, MapBounds, MapPolygon and School come back unchanged, so this pass never
            // alters their hidden value.
            filters[type] = when (filter) {
                is SearchFilter.Text -> filter.copy(
                    hidden = !matchesFlags(filter.bitmask, flags),
                )
                is SearchFilter.Checkbox -> filter.copy(
                    hidden = !matchesFlags(filter.bitmask, flags),
                )
                is SearchFilter.SingleChoice -> filter.copy(
                    hidden = !matchesFlags(filter.bitmask, flags),
                )
                is SearchFilter.SingleRangeChoice -> filter.copy(
                    hidden = !matchesFlags(filter.bitmask, flags),
                )
                is SearchFilter.MultiChoice -> filter.copy(
                    hidden = !matchesFlags(filter.bitmask, flags),
                )
                is SearchFilter.RangeDate -> filter.copy(
                    hidden = !matchesFlags(filter.bitmask, flags),
                )
                is SearchFilter.RangeNumber -> filter.copy(
                    hidden = !matchesFlags(filter.bitmask, flags),
                )
                is SearchFilter.ListingStatus -> filter.copy(
                    isAgent = hasMemberNumber,
                    isAbaConnected = isConnected,
                )
                is SearchFilter.Amenities -> filter.copy(calculatedBitmask = flags)
                is SearchFilter.PropertyOptions -> filter.copy(calculatedBitmask = flags)
                is SearchFilter.PropertyType -> filter.copy(calculatedBitmask = flags)
                is SearchFilter.SchoolDistrict -> filter.copy(calculatedBitmask = flags)
                is SearchFilter.DriveTime,
                is SearchFilter.MapBounds,
                is SearchFilter.MapPolygon,
                is SearchFilter.School -> filter
            }
        }

        // Published before the listener runs, so the callback sees the new map through
        // getFilterValues.
        filterValues = filters.toMap()
        onFiltersChanged?.invoke()
    }

    private fun reloadFilters() {
        // Discards all current values; the map is rebuilt only from savedFilters, so unsaved edits
        // are lost.
        filterValues = filtersRepository.buildFilterMap(
            savedFilters = savedFilters,
        )
        refreshFilterStates()
    }

    /**
     * Keeps the savedSearch metadata and replaces only the values, using the saved-value pairs of
     * filters that have a selection; if two filters emit the same key, toMap keeps the later pair.
     */
    private fun buildSavedFilters(): SavedFilters {
        return savedFilters.copy(
            values = filterValues.values
                .filter { it.hasSelection() }
                .flatMap { it.getSavedValues().toList() }
                .toMap(),
        )
    }

    /**
     * With reloadRequired false, or for a criterion outside linkedFilterIds, only the given filter
     * is written. Otherwise the other linked filters that have a selection are reset in the same
     * batch. Example: setting Cities while ZipCodes is selected applies the new Cities filter plus
     * a reset ZipCodes filter, and drops unselected linked filters from the batch.
     */
    private fun updateFilter(
        modifiedFilter: SearchFilter,
        reloadRequired: Boolean = true,
    ) {
        if (reloadRequired && linkedFilterIds.contains(modifiedFilter.id)) {
            applyFilters(
                filterValues
                    .filterKeys { linkedFilterIds.contains(it) }
                    .values
                    .mapNotNull { filter ->
                        when {
                            // && binds tighter than ||. When MapBounds changes, the DriveTime slot
                            // yields the modified bounds filter again, and applyFilters stores it
                            // under MapBounds, so DriveTime is neither reset nor replaced.
                            filter.id == modifiedFilter.id ||
                                filter.id == SearchCriterion.DriveTime &&
                                    modifiedFilter.id == SearchCriterion.MapBounds -> {
                                modifiedFilter
                            }
                            filter.hasSelection() -> {
                                filter.reset()
                            }
                            else -> {
                                null
                            }
                        }
                    },
            )
        } else {
            applyFilters(listOf(modifiedFilter))
        }
    }

    /**
     * Each filter is stored under its own id, replacing any entry with that id; the refresh
     * afterwards runs once for the whole batch.
     */
    private fun applyFilters(filters: List<SearchFilter>) {
        filterValues = filterValues.toMutableMap().apply {
            filters.forEach { this[it.id] = it }
        }.toMap()
        refreshFilterStates()
    }

    // Bitmask of the current search context, matched against each filter's own bitmask
    private fun computeFilterFlags() = mutableListOf<Int>().apply {
        // These casts require Region, SearchType, PropertyType and ListingStatus entries of the
        // expected subtypes; a missing entry or a different subtype throws. A region index other
        // than 0 or 1 adds no region flag.
        val region = (filterValues[SearchCriterion.Region] as SearchFilter.SingleChoice).selectedIndex
        if (region == 1) {
            add(SearchFlag.HoustonOnly.flag)
        }
        if (region == 0) {
            add(SearchFlag.TexasOnly.flag)
        }
        val searchType = filterValues[SearchCriterion.SearchType] as SearchFilter.SingleChoice
        // Index 0 means sale and 1 lease, the same mapping the setters below use for SearchType.
        if (searchType.selectedIndex == 0) {
            add(SearchFlag.Sale.flag)
        }
        if (searchType.selectedIndex == 1) {
            add(SearchFlag.Lease.flag)
        }
        val propertyType =
            filterValues[SearchCriterion.PropertyType] as SearchFilter.PropertyType
        val propertyTypeFlag = propertyType.selectedFlags
        // The values are combined with sum(), not OR, so the result equals their bitwise union
        // only while the selectedFlags value shares no bits with the other flags added here.
        add(propertyTypeFlag)
        val hasMemberNumber = UserSession.hasMemberNumber()
        // Exactly one of AgentOnly or CustomerOnly is always added, depending on the session.
        if (hasMemberNumber) {
            add(SearchFlag.AgentOnly.flag)
        }
        if (!hasMemberNumber) {
            add(SearchFlag.CustomerOnly.flag)
        }
        val status = filterValues[SearchCriterion.ListingStatus] as SearchFilter.ListingStatus
        if (status.hasSold) {
            add(SearchFlag.Sold.flag)
        }
    }.sum()

    /**
     * Resets every filter, then centers map bounds on the point. applyMapBounds also resets the
     * base filters and fires onMapMoved. SearchType and ListingStatus are then set from the
     * preset. Example: RecentlyLeased gives forSale false, so SearchType index 1, and isSold true,
     * so status [Sold.ordinal]. A type handled by the else branch leaves SearchType as reset and
     * sets status to [0].
     */
    fun applyPresetSearch(result: SearchType, latLng: LatLng) {
        var forSale: Boolean? = null
        var isSold: Boolean? = null
        resetAllFilterValues()
        val latLngBounds = MapHelper.boundsAround(latLng)
        applyMapBounds(latLngBounds, true)
        when (result) {
            SearchType.ForSale,
            SearchType.ForLease,
            -> {
                forSale = result == SearchType.ForSale
                isSold = false
            }
            SearchType.RecentlySold,
            SearchType.RecentlyLeased,
            -> {
                forSale = result == SearchType.RecentlySold
                isSold = true
            }
            SearchType.OpenHouses -> {
                // The position in SpecialListingFilter.entries equals the ordinal stored in
                // selectedIndexes.
                val openHouseIndex = SpecialListingFilter.entries.indexOf(SpecialListingFilter.OpenHouse)
                val filter =
                    filterValues[SearchCriterion.PropertyOptions] as SearchFilter.PropertyOptions
                val indexes = listOf(openHouseIndex)
                // PropertyOptions is not a linked criterion, so updateFilter writes it directly.
                updateFilter(filter.copy(selectedOrdinals = indexes))
                forSale = true
                isSold = false
            }
            else -> {}
        }
        if (forSale != null) {
            val searchType = filterValues[SearchCriterion.SearchType] as SearchFilter.SingleChoice
            updateFilter(searchType.copy(selectedIndex = if (forSale) 0 else 1))
        }
        val status = filterValues[SearchCriterion.ListingStatus] as SearchFilter.ListingStatus
        // Any preset that is not a sold one selects status ordinal 0.
        val newIndexes = listOf(if (isSold == true) ListingStatusFilter.Sold.ordinal else 0)
        updateFilter(status.copy(selectedOrdinals = newIndexes))
    }

    /**
     * selectedIndex is a position in filter.entries and is turned into the enum ordinal that
     * selectedOrdinals stores. OpenHouse and VirtualOpenHouse exclude each other: adding one
     * removes the other. Toggling a selected one off removes only it, because the adding branch is
     * not taken.
     */
    fun togglePropertyOption(selectedIndex: Int) {
        val filter = filterValues[SearchCriterion.PropertyOptions] as SearchFilter.PropertyOptions
        val index = filter.entries[selectedIndex].ordinal
        var indexes = if (filter.selectedOrdinals.contains(index)) {
            filter.selectedOrdinals - index
        } else {
            filter.selectedOrdinals + index
        }
        val openHouseIndex = SpecialListingFilter.OpenHouse.ordinal
        val virtualOpenHouseIndex = SpecialListingFilter.VirtualOpenHouse.ordinal
        if (index == virtualOpenHouseIndex && indexes.contains(openHouseIndex)) {
            indexes = indexes - openHouseIndex
        } else if (index == openHouseIndex && indexes.contains(virtualOpenHouseIndex)) {
            indexes = indexes - virtualOpenHouseIndex
        }
        updateFilter(filter.copy(selectedOrdinals = indexes.toList()))
    }

    /**
     * Unlike the option and amenity toggles, the index is stored as given, with no ordinal mapping
     * and no exclusions.
     */
    fun togglePropertyType(index: Int) {
        val filter = filterValues[SearchCriterion.PropertyType] as SearchFilter.PropertyType
        val indexes = if (filter.selectedIndexes.contains(index)) {
            filter.selectedIndexes - index
        } else {
            filter.selectedIndexes + index
        }
        updateFilter(filter.copy(selectedIndexes = indexes))
    }

    /**
     * Starts from reset filters. ZipCode and City go through updateFilter, so linked filters are
     * cleared, but all were reset just before anyway.
     */
    fun applyQuickSearchResult(result: QuickSearchResult) {
        var needSearchForSale: Boolean? = null
        resetAllFilterValues()
        when (result) {
            is QuickSearchResult.ZipCode -> {
                val zoneIds = result.zoneIds
                val zoneFilter = filterValues[SearchCriterion.ZipCodes] as SearchFilter.Text
                updateFilter(zoneFilter.copy(value = zoneIds))
                needSearchForSale = result.needSearchForSale
            }
            is QuickSearchResult.City -> {
                val cityId = result.cityId
                val cityFilter = filterValues[SearchCriterion.Cities] as SearchFilter.Text
                updateFilter(cityFilter.copy(value = cityId))
                needSearchForSale = result.needSearchForSale
            }
            is QuickSearchResult.StreetAddress -> {
                val streetAddress = result.streetAddress
                val addressFilter = filterValues[SearchCriterion.StreetAddress] as SearchFilter.Text
                val cityFilter = filterValues[SearchCriterion.Cities] as SearchFilter.Text
                val filters = listOf(
                    addressFilter.copy(value = streetAddress),
                    cityFilter.copy(value = result.cityId),
                )
                // Address and city are both linked criteria, so one applyFilters call keeps both;
                // two updateFilter calls would let the second reset the first.
                applyFilters(filters)
                needSearchForSale = result.needSearchForSale
            }
            is QuickSearchResult.Place -> {
                // Place results reset the base filters, fire onMapMoved and always search for
                // sale.
                applyMapBounds(result.latLngBounds, true)
                needSearchForSale = true
            }
            else -> {}
        }
        if (needSearchForSale != null) {
            val filter = filterValues[SearchCriterion.SearchType] as SearchFilter.SingleChoice
            updateFilter(filter.copy(selectedIndex = if (needSearchForSale) 0 else 1))
        }
    }

    /**
     * Keeps the start no later than the end by clearing the opposite side. Example: with end 100,
     * setting start 150 gives start 150 and no end. With start 200, setting end 150 gives no start
     * and end 150. A null value clears only its own side.
     */
    fun setRangeDate(filterId: SearchCriterion, leftValue: Boolean, value: Long?) {
        val filter = filterValues[filterId] as SearchFilter.RangeDate
        var date1 = filter.selectedDate1
        var date2 = filter.selectedDate2
        if (leftValue) {
            if (value != null && date2 != null && value > date2) {
                date1 = value
                date2 = null
            } else {
                date1 = value
            }
        } else {
            if (date1 != null && value != null && date1 > value) {
                date1 = null
                date2 = value
            } else {
                date2 = value
            }
        }
        updateFilter(filter.copy(selectedDate1 = date1, selectedDate2 = date2))
    }

    /**
     * No ordering check here; a minimum above the maximum is stored as given.
     */
    fun setRangeNumber(filterId: SearchCriterion, leftValue: Boolean, value: Int?) {
        val filter = filterValues[filterId] as SearchFilter.RangeNumber
        var value1 = filter.selectedNumber1
        var value2 = filter.selectedNumber2
        if (leftValue) {
            value1 = value
        } else {
            value2 = value
        }
        updateFilter(
            filter.copy(selectedNumber1 = value1, selectedNumber2 = value2),
        )
    }

    fun applySavedSearch(savedSearch: SavedSearch, saveCustomFilters: Boolean) {
        // Every filter is rebuilt from the saved search's criteria list and its map form. This has
        // to happen before buildSavedFilters, which reads filterValues.
        filterValues = filterValues.mapValues { (_, filter) ->
            filter.withSearchCriteria(
                savedSearch.criteria,
                savedSearch.criteria.toFiltersMap(),
            )
        }
        // changed = false marks the filters as matching the applied saved search.
        savedFilters = buildSavedFilters().copy(
            savedSearch = SavedFilters.SavedSearch(
                id = savedSearch.id,
                name = savedSearch.name,
                createdTime = savedSearch.createdTime,
                modifiedTime = savedSearch.modifiedTime,
                emailNotifications = savedSearch.emailNotifications,
                pushNotifications = savedSearch.pushNotifications,
                changed = false,
            ),
        )
        if (saveCustomFilters) {
            filtersRepository.saveFilters(savedFilters)
        }
        // Refresh runs after savedFilters is updated, so the listener sees both the new values and
        // the saved-search link.
        refreshFilterStates()
    }

    /**
     * Choosing a school also resets MapBounds in the same batch. listOfNotNull drops the bounds
     * entry if the map has none.
     */
    fun setSchoolFilter(filterId: SearchCriterion, valueId: String, valueLabel: String) {
        val schoolFilter = filterValues[filterId] as SearchFilter.School
        val mapBoundsFilter = filterValues[SearchCriterion.MapBounds]
        val filters = listOfNotNull(
            schoolFilter.copy(valueId = valueId, valueLabel = valueLabel),
            mapBoundsFilter?.reset(),
        )
        applyFilters(filters)
    }

    fun selectSchoolDistrict(selectedIndex: Int) {
        val filter = filterValues[SearchCriterion.SchoolDistrict] as SearchFilter.SchoolDistrict
        // SchoolDistrict is a base criterion but not a linked one, so this selection clears no
        // other location filter.
        updateFilter(filter.withSelectedIndex(selectedIndex))
    }

    /**
     * History entries carry only a key-value map, so an empty criteria list is passed;
     * savedFilters has its values replaced but keeps any saved-search link.
     */
    fun applySearchHistory(searchHistory: SearchHistory, saveCustomFilters: Boolean) {
        filterValues = filterValues.mapValues { (_, filter) ->
            filter.withSearchCriteria(emptyList(), searchHistory.filters)
        }
        savedFilters = buildSavedFilters()
        if (saveCustomFilters) {
            filtersRepository.saveFilters(savedFilters)
        }
        refreshFilterStates()
    }

    /**
     * Same flow as applySearchHistory, with the caller's key-value map as the criteria.
     */
    fun applyCriteria(filters: Map<String, String>, saveCustomFilters: Boolean) {
        filterValues = filterValues.mapValues { (_, filter) ->
            filter.withSearchCriteria(emptyList(), filters)
        }
        savedFilters = buildSavedFilters()
        if (saveCustomFilters) {
            filtersRepository.saveFilters(savedFilters)
        }
        refreshFilterStates()
    }

    fun setSingleChoice(filterId: SearchCriterion, selectedIndex: Int) {
        val filter = filterValues[filterId] as SearchFilter.SingleChoice
        updateFilter(filter.copy(selectedIndex = selectedIndex))
    }

    /**
     * When the two ends are not independent, the entries at both indexes are compared as integers,
     * and a value that does not parse counts as -1. Example: if values2 at the current right index
     * is 150 and the left pick's value is 200, the left index is set and the right one goes back
     * to 0. A pick at index 0 is never compared. Indexes outside values1 or values2 throw.
     */
    fun setSingleRangeChoice(filterId: SearchCriterion, leftValue: Boolean, selectedIndex: Int) {
        val filter = filterValues[filterId] as SearchFilter.SingleRangeChoice
        var selectedIndex1 = filter.selectedIndex1
        var selectedIndex2 = filter.selectedIndex2
        if (leftValue) {
            if (!filter.areIndependent) {
                val minValue = filter.values1[selectedIndex].toIntOrNull() ?: -1
                val maxValue = filter.values2[selectedIndex2].toIntOrNull() ?: -1
                if (selectedIndex > 0 && minValue > maxValue) {
                    selectedIndex1 = selectedIndex
                    selectedIndex2 = 0
                } else {
                    selectedIndex1 = selectedIndex
                }
            } else {
                selectedIndex1 = selectedIndex
            }
        } else {
            if (!filter.areIndependent) {
                val minValue = filter.values1[selectedIndex1].toIntOrNull() ?: -1
                val maxValue = filter.values2[selectedIndex].toIntOrNull() ?: -1
                if (selectedIndex > 0 && minValue > maxValue) {
                    selectedIndex1 = 0
                    selectedIndex2 = selectedIndex
                } else {
                    selectedIndex2 = selectedIndex
                }
            } else {
                selectedIndex2 = selectedIndex
            }
        }
        updateFilter(
            filter.copy(selectedIndex1 = selectedIndex1, selectedIndex2 = selectedIndex2),
        )
    }

    fun setTextFilter(filterId: SearchCriterion, value: String) {
        val filter = filterValues[filterId] as SearchFilter.Text
        updateFilter(filter.copy(value = value))
    }

    /**
     * Rereads the persisted filters and rebuilds the map, so every unsaved edit and any
     * saved-search link is dropped.
     */
    fun restoreDefaults() {
        savedFilters = filtersRepository.getSavedFilters()
        reloadFilters()
    }

    /**
     * Only the saved-search link is cleared; the filter values stay as they are, and listeners are
     * notified.
     */
    fun resetFilterValues() {
        savedFilters = savedFilters.copy(savedSearch = null)
        refreshFilterStates()
    }

    /**
     * Resets every filter and detaches the saved search; the preset and quick-search paths start
     * from this.
     */
    fun resetAllFilterValues() {
        filterValues = filterValues.mapValues { (_, filter) -> filter.reset() }
        savedFilters = savedFilters.copy(savedSearch = null)
        refreshFilterStates()
    }

    /**
     * Only listed ids are reset; ids absent from the map are ignored.
     */
    fun resetFilters(filtersIds: List<SearchCriterion>) {
        filterValues = filterValues.mapValues { (filterType, filter) ->
            if (filterType in filtersIds) filter.reset() else filter
        }
        refreshFilterStates()
    }

    fun resetAllExcept(excludedFiltersIds: List<SearchCriterion> = emptyList()) {
        // With the default empty list every base criterion is reset, Region included.
        val boundFiltersIds = baseFilterIds - excludedFiltersIds.toSet()
        resetFilters(boundFiltersIds)
    }

    /**
     * Also refreshes the in-memory savedFilters, so a later restoreDefaults returns to exactly
     * this state.
     */
    fun saveCurrentFilters() {
        savedFilters = buildSavedFilters()
        filtersRepository.saveFilters(savedFilters)
    }

    fun saveSearchHistory() {
        // Goes through getQueryParams, so it refreshes visibility and notifies listeners before
        // saving.
        searchHistoryRepository.saveSearchHistory(getQueryParams())
    }

    fun getSavedSearch(): SavedFilters.SavedSearch? {
        return savedFilters.savedSearch
    }

    fun getSearchParams(): Map<String, String> {
        // Refreshes first so hidden flags match the current context; this also invokes
        // onFiltersChanged.
        refreshFilterStates()
        return filterValues.values
            .filter {
                // Region and Sort are left out of the display map; duplicate keys across filters
                // keep the later pair.
                it.hidden == false &&
                    it.hasSelection() &&
                    it.id != SearchCriterion.Region &&
                    it.id != SearchCriterion.Sort
            }
            .flatMap { it.getDisplayValues().toList() }
            .toMap()
    }

    /**
     * Same selection as getSearchParams, except that Sort is included and filters give their query
     * values rather than display values.
     */
    fun getQueryParams(): Map<String, String> {
        refreshFilterStates()
        return filterValues.values
            .filter {
                it.hidden == false &&
                    it.hasSelection() &&
                    it.id != SearchCriterion.Region
            }
            .flatMap { it.getFilterValues().toList() }
            .toMap()
    }

    fun buildSearchUri(): Uri {
        val urlBuilder = "https://www.realestate.example/search/dosearch".toHttpUrl().newBuilder()
        // Parameters are appended in map order, and the builder percent-encodes each name and
        // value.
        getQueryParams().forEach {
            urlBuilder.addQueryParameter(it.key, it.value)
        }
        return urlBuilder.toString().toUri()!!
    }

    /**
     * Adds up each visible selected filter's count, so one composite filter can contribute more
     * than one.
     */
    fun getActiveFilterCount(): Int {
        return filterValues.values
            .filter { it.hidden == false && it.hasSelection() }
            .sumOf { it.count }
    }

    fun getFilterValues(): Map<SearchCriterion, SearchFilter> {
        return filterValues
    }

    fun getCollapsedSections(): FiltersCollapsedSections {
        return collapsedSections
    }

    fun getOnFiltersChanged(): (() -> Unit)? {
        return onFiltersChanged
    }

    fun getOnMapMoved(): (() -> Unit)? {
        return onMapMoved
    }

    /**
     * Holds a single listener; setting another replaces it, and null removes it.
     */
    fun setOnFiltersChanged(onFiltersChanged: (() -> Unit)?) {
        this.onFiltersChanged = onFiltersChanged
    }

    fun setOnMapMoved(onMapMoved: (() -> Unit)?) {
        this.onMapMoved = onMapMoved
    }

    /**
     * index is a position in selectedAmenities and is turned into the ordinal that
     * selectedOrdinals stores. PrivatePool and NoPrivatePool exclude each other: adding one
     * removes the other.
     */
    fun toggleAmenity(index: Int) {
        val filter = filterValues[SearchCriterion.Amenities] as SearchFilter.Amenities
        val ordinal = filter.selectedAmenities[index].ordinal
        var indexes = if (filter.selectedOrdinals.contains(ordinal)) {
            filter.selectedOrdinals - ordinal
        } else {
            filter.selectedOrdinals + ordinal
        }
        val privatePoolOrdinal = PropertyFeature.PrivatePool.ordinal
        val noPrivatePoolOrdinal = PropertyFeature.NoPrivatePool.ordinal
        if (ordinal == noPrivatePoolOrdinal && indexes.contains(privatePoolOrdinal)) {
            indexes = indexes - privatePoolOrdinal
        } else if (ordinal == privatePoolOrdinal && indexes.contains(noPrivatePoolOrdinal)) {
            indexes = indexes - noPrivatePoolOrdinal
        }
        updateFilter(filter.copy(selectedOrdinals = indexes.toList()))
    }

    fun toggleCheckbox(filterId: SearchCriterion) {
        val filter = filterValues[filterId] as SearchFilter.Checkbox
        // Goes straight to applyFilters, so no linked-filter clearing happens for checkboxes.
        applyFilters(
            listOf(filter.copy(checked = !filter.checked)),
        )
    }

    /**
     * Persists at once, so the collapsed state outlives this controller.
     */
    fun setCollapsedSections(collapsedSections: FiltersCollapsedSections) {
        this.collapsedSections = collapsedSections
        apiFiltersRepository.saveCollapsedSections(collapsedSections)
    }

    /**
     * A blank address or null location resets the drive-time filter instead of setting it.
     * arrivalTime and distance are stored as choice indexes. Because DriveTime is linked,
     * updateFilter also resets other selected location filters, MapBounds among them.
     */
    fun setDriveTime(address: String, location: LatLng?, arrivalTime: Int, distance: Int) {
        val filter = filterValues[SearchCriterion.DriveTime] as SearchFilter.DriveTime
        val updatedFilter = if (address.isNotBlank() && location != null) {
            filter.copy(
                addressAppFilter = filter.addressAppFilter.copy(value = address),
                centerAppFilter = filter.centerAppFilter.copy(
                    value = String.format(
                        Locale.US,
                        "%f,%f",
                        location.latitude,
                        location.longitude,
                    ),
                ),
                arrivalTimeAppFilter = filter.arrivalTimeAppFilter.copy(
                    selectedIndex = arrivalTime,
                ),
                travelTimeAppFilter = filter.travelTimeAppFilter.copy(
                    selectedIndex = distance,
                ),
            )
        } else {
            filter.reset()
        }
        updateFilter(updatedFilter)
    }

    /**
     * An empty list becomes [0]. With more than one entry, ordinal 0 is removed once, so [0, 3]
     * becomes [3]. Duplicates are dropped at the end, so [2, 2] becomes [2].
     */
    fun setListingStatuses(selectedOrdinals: List<Int>) {
        val filter = filterValues[SearchCriterion.ListingStatus] as SearchFilter.ListingStatus
        val indexes = if (selectedOrdinals.isEmpty()) {
            listOf(0)
        } else if (selectedOrdinals.size > 1) {
            selectedOrdinals - 0
        } else {
            selectedOrdinals
        }
        updateFilter(
            filter.copy(
                selectedOrdinals = indexes.distinct(),
            ),
        )
    }

    fun applyMapCenter(latLng: LatLng) {
        // Resets the base filters except DriveTime and MapPolygon, and fires onMapMoved.
        val latLngBounds = MapHelper.boundsAround(latLng)
        applyMapBounds(latLngBounds, true)
    }

    /**
     * reloadRequired is false, so setting bounds never resets other linked filters. Only
     * resetFilters decides that, and it then resets every base filter except DriveTime and
     * MapPolygon, Region included. suppressedBoundsChanged lets a caller skip onMapMoved.
     */
    fun applyMapBounds(latLngBounds: LatLngBounds, resetFilters: Boolean, suppressedBoundsChanged: Boolean = false) {
        if (resetFilters) {
            resetAllExcept(listOf(SearchCriterion.DriveTime, SearchCriterion.MapPolygon))
        }
        val filter = filterValues[SearchCriterion.MapBounds] as SearchFilter.MapBounds
        updateFilter(filter.copy(latLngBounds = latLngBounds), false)
        if (!suppressedBoundsChanged) {
            onMapMoved?.invoke()
        }
    }

    fun applyMapPolygon(latLngList: List<LatLng>) {
        // DriveTime is reset first. The updateFilter call then resets any other selected linked
        // filter, MapBounds among them.
        resetFilters(listOf(SearchCriterion.DriveTime))
        val filter = filterValues[SearchCriterion.MapPolygon] as SearchFilter.MapPolygon
        updateFilter(
            filter.copy(latLngList = latLngList.toList()),
        )
    }

    fun isForSale(): Boolean {
        val selection = filterValues[SearchCriterion.ListingStatus] as SearchFilter.ListingStatus
        return selection.hasPendingStatus
    }

    fun isSold(): Boolean {
        val selection = filterValues[SearchCriterion.ListingStatus] as SearchFilter.ListingStatus
        return selection.hasSold
    }

    fun isForLease(): Boolean {
        val selection = filterValues[SearchCriterion.SearchType] as SearchFilter.SingleChoice
        // SearchType index 1 is lease, matching the setters above.
        return selection.selectedIndex == 1
    }

    fun hasCustomFilters(): Boolean {
        // Only visible filters count here, and Region, SearchType and Sort are ignored.
        return filterValues
            .filterKeys { it !in listOf(SearchCriterion.Region, SearchCriterion.SearchType, SearchCriterion.Sort) }
            .any { !it.value.hidden && it.value.hasSelection() }
    }

    fun hasPrimaryFilters(): Boolean {
        // Unlike hasCustomFilters, this does not check hidden, so a hidden base filter with a
        // selection still counts.
        return filterValues
            .filterKeys { it in baseFilterIds - SearchCriterion.Region }
            .any { it.value.hasSelection() }
    }

    fun hasSchoolFilters(): Boolean {
        // schoolFilterIds also includes the location criteria, so a zip code or city selection
        // makes this true.
        return filterValues
            .filterKeys { it in schoolFilterIds }
            .values
            .any { it.hasSelection() }
    }

    /**
     * Same normalization as setListingStatuses: empty becomes [0], index 0 is removed once when
     * others are picked, and duplicates are dropped.
     */
    fun setMultiChoice(filterId: SearchCriterion, selectedIndexes: List<Int>) {
        val filter = filterValues[filterId] as SearchFilter.MultiChoice
        val indexes = if (selectedIndexes.isEmpty()) {
            listOf(0)
        } else if (selectedIndexes.size > 1) {
            selectedIndexes - 0
        } else {
            selectedIndexes
        }
        updateFilter(filter.copy(selectedIndexes = indexes.distinct()))
    }

    companion object {
        /**
         * The location scope of a search; resetAllExcept resets within it, and hasPrimaryFilters
         * checks it without Region.
         */
        private val baseFilterIds = listOf(
            SearchCriterion.StreetAddress,
            SearchCriterion.ZipCodes,
            SearchCriterion.Cities,
            SearchCriterion.Subdivisions,
            SearchCriterion.County,
            SearchCriterion.SchoolDistrict,
            SearchCriterion.MarketArea,
            SearchCriterion.MlsArea,
            SearchCriterion.Building,
            SearchCriterion.Region,
            SearchCriterion.DriveTime,
            SearchCriterion.MapBounds,
            SearchCriterion.MapPolygon,
        )
        /**
         * Criteria that exclude each other in updateFilter: setting one resets the others that
         * have a selection. This is a subset of baseFilterIds without Subdivisions,
         * SchoolDistrict, Building and Region.
         */
        private val linkedFilterIds = listOf(
            SearchCriterion.StreetAddress,
            SearchCriterion.ZipCodes,
            SearchCriterion.Cities,
            SearchCriterion.County,
            SearchCriterion.MarketArea,
            SearchCriterion.MlsArea,
            SearchCriterion.DriveTime,
            SearchCriterion.MapBounds,
            SearchCriterion.MapPolygon,
        )
        /**
         * Only hasSchoolFilters reads this list.
         */
        private val schoolFilterIds = listOf(
            SearchCriterion.ZipCodes,
            SearchCriterion.Cities,
            SearchCriterion.Subdivisions,
            SearchCriterion.County,
            SearchCriterion.MarketArea,
            SearchCriterion.MlsArea,
            SearchCriterion.Building,
            SearchCriterion.DriveTime,
            SearchCriterion.SchoolElementary,
            SearchCriterion.SchoolMiddle,
            SearchCriterion.SchoolHigh,
            SearchCriterion.SchoolDistrict,
        )

        /**
         * refreshFilterStates passes the filter's own bitmask first and the computed context flags
         * second.
         */
        fun matchesFlags(flags1: Int, flags2: Int): Boolean = FilterBitmask.matchesFlags(flags1, flags2)
    }
}
