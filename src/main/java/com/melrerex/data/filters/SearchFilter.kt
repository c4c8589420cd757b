/*
 * Models every search filter as an immutable value that converts its state into three string maps:
 * labels for display, request parameters for the search API, and keys for local saving. Each
 * subclass can rebuild itself from a saved map through withValues, or from a server-side saved
 * search through withSearchCriteria. reset returns the default state, and every change goes
 * through copy, so callers must keep the returned instance. Saved keys are built from the
 * lowercased id name plus a suffix. DriveTime and SchoolDistrict hold nested Text and SingleChoice
 * filters and hand most calls to them.
 */
package com.melrerex.data.filters

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.melrerex.API.models.ApiFilter
import com.melrerex.API.models.SavedSearchCriteria
import com.melrerex.androidapp.R
import com.melrerex.Utils.WktPolygon
import com.melrerex.Utils.parseWkt
import com.melrerex.nullIfEmpty
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.util.Locale

/**
 * Root of the sealed hierarchy; a when over SearchFilter can cover every subclass below without an
 * else branch.
 */
sealed class SearchFilter {
    abstract val id: SearchCriterion
    abstract val displayLabel: String
    /**
     * Flag mask copied from the backing ApiFilter by most subclasses; RangeNumber and RangeDate
     * default to SearchFlag.All.flag, and those that don't override keep 0.
     */
    open val bitmask: Int = 0
    /**
     * Overridden as a constructor parameter by several subclasses; School pins it to false.
     */
    open val hidden: Boolean = false
    /**
     * How many selections this filter adds to a count; SingleChoice reports 0 when not counted,
     * MapBounds always 0, and Amenities and PropertyOptions report one per selected ordinal.
     */
    open val count: Int
        get() = 1
    /**
     * True when the state differs from what reset would give, though each subclass decides this
     * its own way, for example against default indexes, blank strings or null numbers.
     */
    abstract fun hasSelection(): Boolean
    /**
     * Maps a label to human-readable text; some subclasses return an empty map when nothing is
     * chosen, others always return an entry.
     */
    abstract fun getDisplayValues(): Map<String, String>
    /**
     * Maps API parameter names to values for the search request; empty or null values are dropped
     * by most subclasses.
     */
    abstract fun getFilterValues(): Map<String, String>
    /**
     * Produces the map that withValues reads back, so the keys and encoding here must match that
     * method exactly.
     */
    abstract fun getSavedValues(): Map<String, String>

    /**
     * Restores state from a map written by getSavedValues; keys that are missing or can't be
     * parsed fall back to defaults rather than throwing.
     */
    abstract fun withValues(values: Map<String, String>): SearchFilter
    /**
     * Restores state from a saved search, where filters is keyed by API parameter name, the same
     * names getFilterValues writes.
     */
    abstract fun withSearchCriteria(
        criteria: List<SavedSearchCriteria>,
        filters: Map<String, String>
    ): SearchFilter

    /**
     * Returns a copy holding the default selection; configuration fields such as labels and api
     * filters carry over unchanged.
     */
    abstract fun reset(): SearchFilter

    /**
     * Free-text filter whose whole state is one string; a blank value means no selection.
     */
    data class Text(
        override val id: SearchCriterion,
        override val displayLabel: String,
        private val apiFilter: ApiFilter,
        override val bitmask: Int = apiFilter.bitmask,
        override val hidden: Boolean = false,
        val value: String = EMPTY_VALUE,
    ) : SearchFilter() {

        private val filterName = apiFilter.name
        /**
         * For example, an id of Cities gives the key "cities_value".
         */
        private val valueKey = "${id.name.lowercase(Locale.US)}_value"

        override fun getDisplayValues(): Map<String, String> {
            // Comma-separated list criteria get a space after each comma for display, so "a,b"
            // shows as "a, b"; other ids show the raw value.
            val rawValue = if (id in listOf(
                    SearchCriterion.Cities,
                    SearchCriterion.ZipCodes,
                    SearchCriterion.Subdivisions
                )
            ) {
                value.split(",").joinToString(", ")
            } else {
                value
            }

            return mapOf(displayLabel to rawValue)
        }

        /**
         * A blank value sends no parameter at all rather than an empty one.
         */
        override fun getFilterValues(): Map<String, String> {
            return if (value.isBlank()) mapOf()
            else mapOf(filterName to value)
        }

        /**
         * Unlike getFilterValues, the key is written even when the value is empty, so withValues
         * restores an empty string.
         */
        override fun getSavedValues(): Map<String, String> {
            return mapOf(valueKey to value)
        }

        override fun hasSelection(): Boolean {
            return value.isNotBlank()
        }

        /**
         * A missing key gives an empty string, which is the same as reset.
         */
        override fun withValues(values: Map<String, String>): Text {
            return copy(value = values[valueKey].orEmpty())
        }

        override fun withSearchCriteria(
            criteria: List<SavedSearchCriteria>,
            filters: Map<String, String>
        ): Text {
            // Reads the API parameter by the same name that getFilterValues writes, so a value
            // sent in a search round-trips here.
            return copy(value = filters[filterName].orEmpty())
        }

        override fun reset(): Text {
            return copy(value = EMPTY_VALUE)
        }

        companion object {
            private const val EMPTY_VALUE = ""
        }

    }

    /**
     * Combines four nested filters into one drive-time search; the center coordinate, not the
     * address text, decides whether the filter is active.
     */
    data class DriveTime(
        val addressAppFilter: Text,
        val centerAppFilter: Text,
        val arrivalTimeAppFilter: SingleChoice,
        val travelTimeAppFilter: SingleChoice,
    ) : SearchFilter() {

        override val id: SearchCriterion = SearchCriterion.DriveTime
        override val displayLabel: String = "Drive Time"

        /**
         * Expects the center value as "lat,lng"; for example "10.5,-20.25" gives LatLng(10.5,
         * -20.25), while a missing or non-numeric part gives null.
         */
        val centerLatLng: LatLng?
            get() {
                val parts = centerAppFilter.value.split(",")
                val lat = parts.getOrNull(0)?.toDoubleOrNull()
                val lng = parts.getOrNull(1)?.toDoubleOrNull()
                return if (lat != null && lng != null) LatLng(lat, lng) else null
            }

        /**
         * Reads the labels by index from the two SingleChoice filters, so each selectedIndex has
         * to be within its values list or the lookup throws.
         */
        override fun getDisplayValues(): Map<String, String> {
            return mapOf(displayLabel to buildString {
                append("Address: ${addressAppFilter.value}\n")
                append("Arrival Time: ${arrivalTimeAppFilter.values[arrivalTimeAppFilter.selectedIndex]}\n")
                append("Travel Time: ${travelTimeAppFilter.values[travelTimeAppFilter.selectedIndex]}")
            })
        }

        /**
         * Sends nothing unless a center is set; when one is, the four maps are merged with plus,
         * so a later map's key would replace an earlier one that has the same name.
         */
        override fun getFilterValues(): Map<String, String> {
            return if (centerAppFilter.value.isNotBlank()) addressAppFilter.getFilterValues()
                .plus(centerAppFilter.getFilterValues())
                .plus(arrivalTimeAppFilter.getFilterValues())
                .plus(travelTimeAppFilter.getFilterValues())
            else emptyMap()
        }

        /**
         * Saves all four parts even when no center is set, so a half-filled address survives a
         * restore.
         */
        override fun getSavedValues(): Map<String, String> {
            return addressAppFilter.getSavedValues()
                .plus(centerAppFilter.getSavedValues())
                .plus(arrivalTimeAppFilter.getSavedValues())
                .plus(travelTimeAppFilter.getSavedValues())
        }

        /**
         * Only the center counts; an address typed without a resolved center is not a selection.
         */
        override fun hasSelection(): Boolean = centerAppFilter.hasSelection()

        /**
         * Each nested filter reads only its own keys, so one shared map can restore all four.
         */
        override fun withValues(values: Map<String, String>): DriveTime {
            return copy(
                addressAppFilter = addressAppFilter.withValues(values),
                centerAppFilter = centerAppFilter.withValues(values),
                arrivalTimeAppFilter = arrivalTimeAppFilter.withValues(values),
                travelTimeAppFilter = travelTimeAppFilter.withValues(values),
            )
        }

        override fun withSearchCriteria(
            criteria: List<SavedSearchCriteria>,
            filters: Map<String, String>
        ): DriveTime {
            return copy(
                addressAppFilter = addressAppFilter.withSearchCriteria(criteria, filters),
                centerAppFilter = centerAppFilter.withSearchCriteria(criteria, filters),
                arrivalTimeAppFilter = arrivalTimeAppFilter.withSearchCriteria(
                    criteria,
                    filters
                ),
                travelTimeAppFilter = travelTimeAppFilter.withSearchCriteria(criteria, filters),
            )
        }

        override fun reset(): DriveTime {
            return copy(
                addressAppFilter = addressAppFilter.reset(),
                centerAppFilter = centerAppFilter.reset(),
                arrivalTimeAppFilter = arrivalTimeAppFilter.reset(),
                travelTimeAppFilter = travelTimeAppFilter.reset(),
            )
        }

    }

    /**
     * Listing-status multi-select stored as ListingStatusFilter ordinals, whose visible options
     * depend on the agent and connection flags.
     */
    data class ListingStatus(
        private val defaultSelectedIndexes: List<Int> = listOf(0),
        val selectedOrdinals: List<Int> = defaultSelectedIndexes,
        val isAgent: Boolean = false,
        val isAbaConnected: Boolean = false,
    ) : SearchFilter() {

        private val filterKey = "property_status"
        override val id: SearchCriterion = SearchCriterion.ListingStatus
        override val displayLabel: String = "Available Status"
        /**
         * All enum entries; indexing this with an ordinal gives back the entry, which the mapping
         * below relies on.
         */
        private val entries = ListingStatusFilter.entries

        /**
         * True if any selected ordinal is one of the three pending-type statuses, whether or not
         * that option is currently visible.
         */
        val hasPendingStatus: Boolean
            get() = selectedOrdinals.any {
                it in listOf(
                    ListingStatusFilter.OptionPending.ordinal,
                    ListingStatusFilter.PendingShow.ordinal,
                    ListingStatusFilter.Pending.ordinal
                )
            }

        val hasSold: Boolean
            get() = selectedOrdinals.contains(ListingStatusFilter.Sold.ordinal)

        /**
         * Agent-only entries appear only for agents; entries marked agentOrAbaConnectedOnly appear
         * for agents or connected users; all others always appear.
         */
        val options = entries.filter { option ->
            if (option.agentOnly) isAgent
            else !option.agentOrAbaConnectedOnly || (isAgent || isAbaConnected)
        }

        val labels = options.map { it.label }

        val values = options.map { it.value }

        // Without a selection of its own, the standard statuses count as selected.
        val selectedOptions: List<ListingStatusFilter> = if (hasSelection()) selectedOrdinals
            .map { entries[it] }
            .filter(options::contains)
        else listOf(
            ListingStatusFilter.Active,
            ListingStatusFilter.ComingSoon,
            ListingStatusFilter.Pending
        )
            .filter(options::contains)

        private val selectedKey = "${id.name.lowercase(Locale.US)}_selected_ordinals"

        /**
         * Compares against the default list, so selecting exactly the default (index 0 alone by
         * default) counts as no selection.
         */
        override fun hasSelection(): Boolean {
            return selectedOrdinals != defaultSelectedIndexes
        }

        /**
         * Ordinals whose entry is hidden by the current flags are left out of the text even though
         * they stay in selectedOrdinals.
         */
        override fun getDisplayValues(): Map<String, String> {
            val selected = selectedOrdinals
                .map { entries[it] }
                .filter(options::contains)

            return mapOf(
                displayLabel to selected.joinToString { it.label }
            )
        }

        /**
         * Always sends the property_status key, even in the default state; with the default
         * ordinal 0 it sends entries[0].value if that option is visible, and an empty string if
         * not.
         */
        override fun getFilterValues(): Map<String, String> {
            val filterList = selectedOrdinals
                .map { entries[it] }
                .filter(options::contains)

            return mapOf(
                filterKey to filterList.joinToString(",") { it.value }
            )
        }

        override fun getSavedValues(): Map<String, String> {
            return mapOf(selectedKey to selectedOrdinals.joinToString("|"))
        }

        /**
         * Parses a "|"-joined list, so "2|5" gives [2, 5]; a missing key or text with no numbers
         * gives the default list.
         */
        override fun withValues(values: Map<String, String>): ListingStatus {
            val rawValues = values[selectedKey] ?: ""

            val ordinals = rawValues.split('|')
                .mapNotNull { it.toIntOrNull() }

            val selected = ordinals.ifEmpty { defaultSelectedIndexes }

            return copy(selectedOrdinals = selected)
        }

        /**
         * Matches saved status values, without regard to case, against the visible options, then
         * turns each option position back into its enum ordinal, since selectedOrdinals holds
         * ordinals and not option positions.
         */
        override fun withSearchCriteria(
            criteria: List<SavedSearchCriteria>,
            filters: Map<String, String>
        ): ListingStatus {
            // Built from values, which follows options, so an index found here is a position in
            // options.
            val lowercaseValues = values.map { it.lowercase(Locale.US) }

            val availableStatus = filters[filterKey].orEmpty()

            val selectedStatusValues = availableStatus.split(",")

            // Unknown values give -1 and are dropped; if none match, the default ordinals are
            // used.
            val selected = selectedStatusValues.map { lowercaseValues.indexOf(it.lowercase(Locale.US)) }
                .filter { it != -1 }
                .map { options[it].ordinal }
                .distinct()

            return copy(selectedOrdinals = selected.ifEmpty { defaultSelectedIndexes })
        }

        override fun reset(): ListingStatus {
            return copy(selectedOrdinals = defaultSelectedIndexes)
        }

    }

    /**
     * Multi-select over parallel labels and values lists; selectedIndexes index into both lists,
     * and -1 entries are ignored everywhere.
     */
    data class MultiChoice(
        override val id: SearchCriterion,
        override val displayLabel: String,
        private val apiFilter: ApiFilter,
        val labels: List<String>,
        val values: List<String>,
        override val bitmask: Int = apiFilter.bitmask,
        override val hidden: Boolean = false,
        val defaultSelectedIndexes: List<Int> = listOf(0),
        val selectedIndexes: List<Int> = defaultSelectedIndexes,
    ) : SearchFilter() {

        private val filterName = apiFilter.name
        /**
         * For example, an id of Cities gives the key "cities_selected_indexes".
         */
        private val valueKey = "${id.name.lowercase(Locale.US)}_selected_indexes"
        /**
         * Removes -1 and duplicates, then joins the labels with ", ".
         */
        override fun getDisplayValues(): Map<String, String> {
            val displayValues = selectedIndexes
                .filterNot { it == -1 }
                .distinct()

            return mapOf(displayLabel to displayValues.joinToString { labels[it] })
        }

        override fun getFilterValues(): Map<String, String> {
            val filterValues = selectedIndexes
                .filterNot { it == -1 }
                .distinct()

            // Always sends filterName, even in the default state; with the default index 0 it
            // sends values[0].
            return mapOf(filterName to filterValues.joinToString(",") { values[it] })
        }

        override fun getSavedValues(): Map<String, String> {
            return mapOf(valueKey to selectedIndexes.joinToString("|"))
        }

        /**
         * An empty list and the default list both count as no selection.
         */
        override fun hasSelection(): Boolean {
            return selectedIndexes.isNotEmpty() && selectedIndexes != defaultSelectedIndexes
        }

        /**
         * Parses the "|"-joined indexes, dropping -1 and duplicates; "3|3|-1" gives [3], and an
         * empty result falls back to the defaults.
         */
        override fun withValues(values: Map<String, String>): MultiChoice {
            val selected = values[valueKey].orEmpty()
                .split('|')
                .mapNotNull { it.toIntOrNull() }
                .filterNot { it == -1 }
                .distinct()

            return copy(selectedIndexes = selected.ifEmpty { defaultSelectedIndexes })
        }

        /**
         * Each comma-separated saved value is matched, without regard to case, to its position in
         * values; unmatched ones are dropped, and with no match at all the defaults return.
         */
        override fun withSearchCriteria(
            criteria: List<SavedSearchCriteria>,
            filters: Map<String, String>
        ): MultiChoice {
            val lowercaseValues = values.map { it.lowercase(Locale.US) }

            val favoriteTypes = filters[filterName].orEmpty()
                .split(",")

            val selected = favoriteTypes
                .map {
                    lowercaseValues.indexOf(it.lowercase(Locale.US))
                }.filter { it != -1 }
                .distinct()

            return copy(selectedIndexes = selected.ifEmpty { defaultSelectedIndexes })
        }

        override fun reset(): MultiChoice {
            return copy(selectedIndexes = defaultSelectedIndexes)
        }
    }

    /**
     * Single-select over parallel labels and values lists; firstOptionIsOff marks index 0 as an
     * "off" option for hasSelection.
     */
    data class SingleChoice(
        override val id: SearchCriterion,
        override val displayLabel: String,
        private val apiFilter: ApiFilter,
        val labels: List<String>,
        val values: List<String>,
        val firstOptionIsOff: Boolean,
        val counted: Boolean = true,
        override val bitmask: Int = apiFilter.bitmask,
        override val hidden: Boolean = false,
        val defaultSelectedIndex: Int = 0,
        val selectedIndex: Int = defaultSelectedIndex,
    ) : SearchFilter() {

        private val filterName = apiFilter.name
        private val selectedKey = "${id.name.lowercase(Locale.US)}_selected_index"
        /**
         * When counted is false this filter adds 0 to a count even while selected.
         */
        override val count: Int
            get() = if (counted) 1 else 0

        /**
         * An out-of-range index gives null from getOrNull, and then the label entry is left out.
         */
        override fun getDisplayValues(): Map<String, String> {
            val displayValue = labels.getOrNull(selectedIndex)
                .nullIfEmpty()

            // The unchecked cast holds only because filterValues has removed every null value
            // first.
            return mapOf(displayLabel to displayValue).filterValues { it != null } as Map<String, String>
        }

        /**
         * Same as the display path but reads values, so the request parameter is dropped when the
         * index is out of range.
         */
        override fun getFilterValues(): Map<String, String> {
            val filterValue = values.getOrNull(selectedIndex)
                .nullIfEmpty()

            return mapOf(filterName to filterValue).filterValues { it != null } as Map<String, String>
        }

        /**
         * Saves the raw index, which may be out of range; withValues restores it as it is.
         */
        override fun getSavedValues(): Map<String, String> {
            return mapOf(selectedKey to selectedIndex.toString())
        }

        override fun hasSelection(): Boolean {
            // An "off" first option left at a non-positive default counts as no selection.
            return !(firstOptionIsOff && selectedIndex == defaultSelectedIndex && selectedIndex <= 0)
        }

        /**
         * A missing or non-numeric value restores defaultSelectedIndex.
         */
        override fun withValues(values: Map<String, String>): SingleChoice {
            val rawValue = values[selectedKey].orEmpty()
            val selected = rawValue.toIntOrNull() ?: defaultSelectedIndex
            return copy(selectedIndex = selected)
        }

        override fun withSearchCriteria(
            criteria: List<SavedSearchCriteria>,
            filters: Map<String, String>
        ): SingleChoice {
            // The saved value is lowercased too, so "Yes" and "yes" match the same option; a
            // missing parameter makes indexOf(null) return -1.
            val allowableValues = values.map { value ->
                value.lowercase(Locale.US)
            }
            val savedValue = filters[filterName]
                ?.lowercase(Locale.US)
            val selected = allowableValues.indexOf(savedValue)

            // With no match the default index is used, which is the same as reset.
            return if (selected > -1) {
                copy(selectedIndex = selected)
            } else {
                copy(selectedIndex = defaultSelectedIndex)
            }
        }

        override fun reset(): SingleChoice {
            return copy(selectedIndex = defaultSelectedIndex)
        }

    }

    /**
     * Numeric min/max pair sent as two separate API parameters; null on either side means no limit
     * on that side.
     */
    data class RangeNumber(
        override val id: SearchCriterion,
        override val displayLabel: String,
        private val apiFilter1Name: String,
        private val apiFilter2Name: String,
        val title1: String,
        val title2: String,
        override val bitmask: Int = SearchFlag.All.flag,
        override val hidden: Boolean = false,
        val selectedNumber1: Int? = null,
        val selectedNumber2: Int? = null
    ) : SearchFilter() {

        /**
         * For example, an id of Price gives "price_selected_number_1" and
         * "price_selected_number_2".
         */
        private val key1 = "${id.name.lowercase(Locale.US)}_selected_number_1"
        private val key2 = "${id.name.lowercase(Locale.US)}_selected_number_2"

        /**
         * Null sides show as "Any".
         */
        override fun getDisplayValues(): Map<String, String> {
            val value1 = selectedNumber1 ?: "Any"
            val value2 = selectedNumber2 ?: "Any"

            return mapOf(displayLabel to String.format("", value1, value2))
        }

        /**
         * Only sides that are set are sent, so a range with just a minimum sends only
         * apiFilter1Name.
         */
        override fun getFilterValues(): Map<String, String> {
            return mutableMapOf<String, String>().apply {
                selectedNumber1?.let { this[apiFilter1Name] = it.toString() }
                selectedNumber2?.let { this[apiFilter2Name] = it.toString() }
            }.toMap()
        }

        /**
         * A null number saves as the string "null", which toIntOrNull turns back into null in
         * withValues, so unset sides round-trip.
         */
        override fun getSavedValues(): Map<String, String> {
            return mapOf(
                key1 to selectedNumber1.toString(),
                key2 to selectedNumber2.toString()
            )
        }

        override fun hasSelection(): Boolean {
            return selectedNumber1 != null || selectedNumber2 != null
        }

        /**
         * Text that won't parse becomes null, meaning that side is unset.
         */
        override fun withValues(values: Map<String, String>): RangeNumber {
            val number1 = values[key1]?.toIntOrNull()
            val number2 = values[key2]?.toIntOrNull()
            return copy(selectedNumber1 = number1, selectedNumber2 = number2)
        }

        /**
         * Reads each side by the same parameter name getFilterValues writes, so a sent range
         * round-trips.
         */
        override fun withSearchCriteria(
            criteria: List<SavedSearchCriteria>,
            filters: Map<String, String>
        ): RangeNumber {
            val number1 = filters[apiFilter1Name]?.toIntOrNull()
            val number2 = filters[apiFilter2Name]?.toIntOrNull()
            return copy(selectedNumber1 = number1, selectedNumber2 = number2)
        }

        override fun reset(): RangeNumber {
            return copy(selectedNumber1 = null, selectedNumber2 = null)
        }
    }

    /**
     * Date range held as epoch milliseconds; it is saved locally as raw numbers and sent to the
     * API as UTC calendar dates.
     */
    data class RangeDate(
        override val id: SearchCriterion,
        override val displayLabel: String,
        private val apiFilter1Name: String,
        private val apiFilter2Name: String,
        val title1: String,
        val title2: String,
        override val bitmask: Int = SearchFlag.All.flag,
        override val hidden: Boolean = false,
        val selectedDate1: Long? = null,
        val selectedDate2: Long? = null
    ) : SearchFilter() {

        private val key1 = "${id.name.lowercase(Locale.US)}_selected_date_1"
        private val key2 = "${id.name.lowercase(Locale.US)}_selected_date_2"

        /**
         * Null sides show as "Any"; set sides show as a UTC yyyy-MM-dd date.
         */
        override fun getDisplayValues(): Map<String, String> {
            val date1 = selectedDate1?.formatDate() ?: "Any"
            val date2 = selectedDate2?.formatDate() ?: "Any"

            return mapOf(displayLabel to String.format("", date1, date2))
        }

        /**
         * Sends only the sides that are set, each formatted as a UTC ISO local date.
         */
        override fun getFilterValues(): Map<String, String> {
            return mutableMapOf<String, String>().apply {
                selectedDate1?.let { this[apiFilter1Name] = it.formatDate() }
                selectedDate2?.let { this[apiFilter2Name] = it.formatDate() }
            }.toMap()
        }

        /**
         * As with RangeNumber, null sides save as "null" and come back as null.
         */
        override fun getSavedValues(): Map<String, String> {
            return mapOf(
                key1 to selectedDate1.toString(),
                key2 to selectedDate2.toString()
            )
        }

        override fun hasSelection(): Boolean {
            return selectedDate1 != null || selectedDate2 != null
        }

        /**
         * Expects raw epoch milliseconds as written by getSavedValues.
         */
        override fun withValues(values: Map<String, String>): RangeDate {
            val date1 = values[key1]?.toLongOrNull()
            val date2 = values[key2]?.toLongOrNull()
            return copy(selectedDate1 = date1, selectedDate2 = date2)
        }

        override fun withSearchCriteria(
            criteria: List<SavedSearchCriteria>,
            filters: Map<String, String>
        ): RangeDate {
            val date1 = filters[apiFilter1Name]?.toLongOrNull()
            val date2 = filters[apiFilter2Name]?.toLongOrNull()
            return copy(selectedDate1 = date1, selectedDate2 = date2)
        }

        override fun reset(): RangeDate {
            return copy(selectedDate1 = null, selectedDate2 = null)
        }

        /**
         * Converts epoch milliseconds in UTC, so the date is taken at the UTC day boundary rather
         * than in the device's zone.
         */
        private fun Long.formatDate(): String {
            return ZonedDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.ofOffset("UTC", ZoneOffset.UTC))
                .format(DateTimeFormatter.ISO_LOCAL_DATE)
        }
    }

    /**
     * Two single-selects, such as a minimum and a maximum, each with its own labels, values and
     * api filter; index 0 counts as unset on both sides.
     */
    data class SingleRangeChoice(
        override val id: SearchCriterion,
        override val displayLabel: String,
        private val apiFilter1: ApiFilter,
        private val apiFilter2: ApiFilter,
        val title1: String,
        val title2: String,
        val labels1: List<String>,
        val labels2: List<String>,
        val values1: List<String>,
        val values2: List<String>,
        val areIndependent: Boolean,
        override val bitmask: Int = apiFilter1.bitmask,
        override val hidden: Boolean = false,
        val selectedIndex1: Int = 0,
        val selectedIndex2: Int = 0,
    ) : SearchFilter() {

        private val filterName1 = apiFilter1.name
        private val filterName2 = apiFilter2.name
        private val valueKey1 = "${id.name.lowercase(Locale.US)}_selected_index_1"
        private val valueKey2 = "${id.name.lowercase(Locale.US)}_selected_index_2"

        /**
         * An index outside its labels list gives null for that side.
         */
        override fun getDisplayValues(): Map<String, String> {
            val value1 = labels1.getOrNull(selectedIndex1).nullIfEmpty()
            val value2 = labels2.getOrNull(selectedIndex2).nullIfEmpty()

            // Independent sides each get their own title key, and null sides are dropped;
            // otherwise both sides share one displayLabel entry.
            return if (areIndependent) {
                mapOf(
                    title1 to value1,
                    title2 to value2
                ).filterValues { it != null } as Map<String, String>
            } else {
                val displayValues = String.format("", value1 ?: "Any", value2 ?: "Any")
                mapOf(
                    displayLabel to displayValues
                )
            }
        }

        /**
         * Sends each side only when its value exists and is not filtered out, so either parameter
         * may be missing.
         */
        override fun getFilterValues(): Map<String, String> {
            return mapOf(
                filterName1 to values1.getOrNull(selectedIndex1).nullIfEmpty(),
                filterName2 to values2.getOrNull(selectedIndex2).nullIfEmpty()
            ).filterValues { it != null } as Map<String, String>
        }

        /**
         * Saves both indexes as raw integers under separate keys.
         */
        override fun getSavedValues(): Map<String, String> {
            return mapOf(
                valueKey1 to selectedIndex1.toString(),
                valueKey2 to selectedIndex2.toString()
            )
        }

        /**
         * True if either side is past index 0; both at 0 is the reset state.
         */
        override fun hasSelection(): Boolean {
            return selectedIndex1 > 0 || selectedIndex2 > 0
        }

        /**
         * A missing or non-numeric index becomes 0, the unset option.
         */
        override fun withValues(values: Map<String, String>): SingleRangeChoice {
            val selectedIndex1 = values[valueKey1]?.toIntOrNull() ?: 0
            val selectedIndex2 = values[valueKey2]?.toIntOrNull() ?: 0
            return copy(selectedIndex1 = selectedIndex1, selectedIndex2 = selectedIndex2)
        }

        /**
         * The local values1 and values2 hide the properties with lowercased copies, so the saved
         * parameters match without regard to case; unmatched sides fall back to 0.
         */
        override fun withSearchCriteria(
            criteria: List<SavedSearchCriteria>,
            filters: Map<String, String>
        ): SingleRangeChoice {
            val values1 = values1.map { it.lowercase(Locale.US) }
            val rawValue1 = filters[filterName1]
                ?.lowercase(Locale.US)
            val selected1 = values1.indexOf(rawValue1)
            val values2 = values2.map { it.lowercase(Locale.US) }
            val rawValue2 = filters[filterName2]
                ?.lowercase(Locale.US)
            val selected2 = values2.indexOf(rawValue2)
            return copy(
                selectedIndex1 = if (selected1 > -1) selected1 else 0,
                selectedIndex2 = if (selected2 > -1) selected2 else 0,
            )
        }

        override fun reset(): SingleRangeChoice {
            return copy(selectedIndex1 = 0, selectedIndex2 = 0)
        }

    }

    /**
     * Multi-select over the PropertyFeature enum, stored as enum ordinals; which features are
     * offered depends on calculatedBitmask.
     */
    data class Amenities(
        val apiFilters: List<ApiFilter>,
        val selectedOrdinals: List<Int> = emptyList(),
        val calculatedBitmask: Int = 0,
    ) : SearchFilter() {

        override val id: SearchCriterion = SearchCriterion.Amenities
        override val displayLabel: String = "Amenities"

        /**
         * One per selected ordinal, duplicates included.
         */
        override val count: Int
            get() = selectedOrdinals.size

        private val entries = PropertyFeature.entries
        /**
         * Keeps each feature whose ApiFilter bitmask passes FilterBitmask.matchesFlags against
         * calculatedBitmask; first throws if any feature has no ApiFilter of the same name in
         * apiFilters.
         */
        val selectedAmenities = entries.filter { feature ->
            val saveApiFilter = apiFilters.first { it.name == feature.filterName }
            val isValueAvailable = FilterBitmask.matchesFlags(saveApiFilter.bitmask, calculatedBitmask)
            isValueAvailable
        }
        val labels = selectedAmenities.map(PropertyFeature::label)
        val images = selectedAmenities.map(PropertyFeature::image)
        /**
         * Converts stored ordinals into positions within selectedAmenities, dropping features that
         * are not currently offered.
         */
        val ordinalIndexes = selectedOrdinals
            .map(entries::get)
            .filter(selectedAmenities::contains)
            .map(selectedAmenities::indexOf)
        /**
         * For the Amenities id this gives "amenities_selected_values".
         */
        private val valuesKey = "${id.name.lowercase(Locale.US)}_selected_values"

        override fun hasSelection(): Boolean = selectedOrdinals.isNotEmpty()

        override fun getDisplayValues(): Map<String, String> {
            val selected = selectedOrdinals
                .map(entries::get)
                .filter(selectedAmenities::contains)

            return selected.map { it.label to "Yes" }
                .distinctBy { it.first }
                .toMap()
        }

        override fun getFilterValues(): Map<String, String> {
            val selected = selectedOrdinals
                .map(entries::get)
                .filter(selectedAmenities::contains)

            return selected.map { it.filterName to it.value }
                .distinctBy { it.first }
                .toMap()
        }

        /**
         * Saves each feature's saveValue rather than its ordinal; withValues looks features up by
         * that value.
         */
        override fun getSavedValues(): Map<String, String> {
            return mapOf(valuesKey to selectedOrdinals.joinToString("|") { entries[it].saveValue })
        }

        /**
         * Empty pieces are skipped and unknown saveValues are dropped, so "a||b" yields up to two
         * features.
         */
        override fun withValues(values: Map<String, String>): Amenities {
            val rawValues = values[valuesKey].orEmpty()
            val selectedValues = rawValues.split('|').mapNotNull { it.nullIfEmpty() }
            val selectedEntries = selectedValues.mapNotNull { value ->
                entries.find { it.saveValue == value }
            }
            return copy(selectedOrdinals = selectedEntries.map { it.ordinal })
        }

        override fun withSearchCriteria(
            criteria: List<SavedSearchCriteria>,
            filters: Map<String, String>
        ): Amenities {
            // The index from mapIndexed over entries equals the enum ordinal; a feature is
            // selected only when its parameter equals feature.value exactly, with no case folding.
            val ordinals = PropertyFeature.entries.mapIndexed { index, feature ->
                val value = filters[feature.filterName]
                val isValueAvailable = value == feature.value
                if (isValueAvailable) index else -1
            }.filterNot { it == -1 }
            return copy(selectedOrdinals = ordinals)
        }

        override fun reset(): Amenities {
            return copy(selectedOrdinals = emptyList())
        }

    }

    /**
     * Rectangular map viewport sent as four corner parameters; null bounds means no area limit.
     */
    data class MapBounds(
        val latLngBounds: LatLngBounds? = null,
    ) : SearchFilter() {

        override val id: SearchCriterion = SearchCriterion.MapBounds
        override val displayLabel: String = "Map Bounds"

        /**
         * Never adds to a count, even when bounds are set.
         */
        override val count: Int
            get() = 0

        override fun hasSelection(): Boolean {
            return latLngBounds != null
        }

        override fun getDisplayValues(): Map<String, String> {
            return mapOf(displayLabel to "GPS coordinates.")
        }

        /**
         * Uses the "map_tools" prefix, the same one withSearchCriteria reads.
         */
        override fun getFilterValues(): Map<String, String> {
            return boundsParams(saveKey = "map_tools")
        }

        override fun getSavedValues(): Map<String, String> {
            return boundsParams(saveKey = id.name.lowercase(Locale.US))
        }

        /**
         * Northwest takes the north latitude and west longitude, southeast the south latitude and
         * east longitude; southwest (1,2) and northeast (3,4) give nwlat 3.0, nwlng 2.0, selat
         * 1.0, selng 4.0. No bounds gives an empty map.
         */
        private fun boundsParams(saveKey: String): Map<String, String> {
            return latLngBounds?.let {
                mapOf(
                    "${saveKey}_nwlat" to it.northeast.latitude.toString(),
                    "${saveKey}_nwlng" to it.southwest.longitude.toString(),
                    "${saveKey}_selat" to it.southwest.latitude.toString(),
                    "${saveKey}_selng" to it.northeast.longitude.toString(),
                )
            }.orEmpty()
        }

        /**
         * Reads the keys written by getSavedValues, prefixed with the lowercased id, "mapbounds".
         */
        override fun withValues(values: Map<String, String>): MapBounds {
            val saveKey = id.name.lowercase(Locale.US)
            val nwLat = values["${saveKey}_nwlat"]?.toDoubleOrNull()
            val nwLng = values["${saveKey}_nwlng"]?.toDoubleOrNull()
            val seLat = values["${saveKey}_selat"]?.toDoubleOrNull()
            val seLng = values["${saveKey}_selng"]?.toDoubleOrNull()
            // All four corners must parse; the builder then spans the northwest and southeast
            // points, which gives back the same rectangle that was written.
            return copy(
                latLngBounds = if (nwLat != null && seLat != null && seLng != null && nwLng != null) {
                    LatLngBounds.Builder()
                        .include(LatLng(nwLat, nwLng))
                        .include(LatLng(seLat, seLng))
                        .build()
                } else {
                    null
                }
            )
        }

        /**
         * Same rebuild as withValues but from the "map_tools" parameters sent to the API.
         */
        override fun withSearchCriteria(
            criteria: List<SavedSearchCriteria>,
            filters: Map<String, String>
        ): MapBounds {
            val nwLat = filters["map_tools_nwlat"]?.toDoubleOrNull()
            val nwLng = filters["map_tools_nwlng"]?.toDoubleOrNull()
            val seLat = filters["map_tools_selat"]?.toDoubleOrNull()
            val seLng = filters["map_tools_selng"]?.toDoubleOrNull()
            return copy(
                latLngBounds = if (nwLat != null && seLat != null && seLng != null && nwLng != null) {
                    LatLngBounds.Builder()
                        .include(LatLng(nwLat, nwLng))
                        .include(LatLng(seLat, seLng))
                        .build()
                } else {
                    null
                }
            )
        }

        override fun reset(): MapBounds {
            return copy(latLngBounds = null)
        }

    }

    /**
     * Freehand polygon area held as a list of points and exchanged as a WKT POLYGON string.
     */
    data class MapPolygon(
        val latLngList: List<LatLng> = emptyList()
    ) : SearchFilter() {

        override val id: SearchCriterion = SearchCriterion.MapPolygon
        override val displayLabel: String = "Map Polygon"
        /**
         * For the MapPolygon id this gives "mappolygon_lat_lng_list".
         */
        private val valueKey = "${id.name.lowercase(Locale.US)}_lat_lng_list"

        override fun hasSelection(): Boolean {
            return latLngList.isNotEmpty()
        }

        override fun getDisplayValues(): Map<String, String> {
            return mapOf(
                displayLabel to "This saved search area is customized."
            )
        }

        /**
         * An empty list sends nothing; for example the points (10,20) and (30,40) give
         * "POLYGON((20.0 10.0, 40.0 30.0))".
         */
        override fun getFilterValues(): Map<String, String> {
            if (latLngList.isEmpty()) {
                return emptyMap()
            }

            // WKT points are written as "longitude latitude".
            val value = latLngList.joinToString(
                prefix = "POLYGON((",
                separator = ", ",
                postfix = "))",
            ) { latLng ->
                "${latLng.longitude} ${latLng.latitude}"
            }

            return mapOf(
                "map_tools_polygon" to value,
            )
        }

        /**
         * Unlike getFilterValues this always writes a value; an empty list gives "POLYGON(())",
         * which fails to parse or gives no points in withValues.
         */
        override fun getSavedValues(): Map<String, String> {
            val value = latLngList.joinToString(
                prefix = "POLYGON((",
                separator = ", ",
                postfix = "))",
            ) { latLng ->
                "${latLng.longitude} ${latLng.latitude}"
            }
            return mapOf(valueKey to value)
        }

        /**
         * A blank value skips parsing, and a parse error, an empty result or a non-polygon shape
         * is logged through Timber and leads to an empty list.
         */
        override fun withValues(values: Map<String, String>): MapPolygon {
            val rawValue = values[valueKey].orEmpty()
            // first throws on an empty parse result and the cast throws for other shapes; the
            // catch turns both into null.
            val parsedWkt = if (rawValue.isBlank()) null else {
                try {
                    parseWkt(rawValue).first() as WktPolygon
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            }
            val latLngList = parsedWkt?.points ?: emptyList()
            return copy(latLngList = latLngList)
        }

        override fun withSearchCriteria(
            criteria: List<SavedSearchCriteria>,
            filters: Map<String, String>
        ): MapPolygon {
            val polygon = filters["map_tools_polygon"] ?: ""
            // A value of "1" is treated like a blank one, giving no polygon.
            val parsedWkt = if (polygon.isBlank() || polygon == "1") null else {
                try {
                    parseWkt(polygon).first() as WktPolygon
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            }
            val latLngList = parsedWkt?.points ?: emptyList()
            return copy(latLngList = latLngList)
        }

        override fun reset(): MapPolygon {
            return copy(latLngList = emptyList())
        }

    }

    /**
     * Multi-select over six fixed property types; the sale or rent ApiFilter supplies the request
     * name and values, chosen by calculatedBitmask.
     */
    data class PropertyType(
        private val saleApiFilter: ApiFilter,
        private val rentApiFilter: ApiFilter,
        val selectedIndexes: List<Int> = emptyList(),
        val calculatedBitmask: Int = 0,
    ) : SearchFilter() {

        override val id: SearchCriterion = SearchCriterion.PropertyType
        override val displayLabel: String = "Property Type"

        /**
         * labels, images, options, saleValues and rentValues are read with the same index, so they
         * must stay in the same order.
         */
        val labels = listOf(
            "Single Family",
            "Townhouse / Condo",
            "Mid/Hi-Rise Condominium",
            "Residential Lots",
            "Multi-Family",
            "Country Homes / Acreage",
        )
        val images = listOf(
            R.drawable.ic_property_type_single_family,
            R.drawable.ic_property_type_townhouse,
            R.drawable.ic_property_type_mid_hi_rise,
            R.drawable.ic_property_type_residential_lots,
            R.drawable.ic_property_type_multi_family,
            R.drawable.ic_property_type_country_homes
        )
        /**
         * The flags here fill selectedFlags, and their names are the saved form.
         */
        private val options = listOf(
            SearchFlag.SingleFamilyHome,
            SearchFlag.TownhouseCondo,
            SearchFlag.MidHiRiseCondominium,
            SearchFlag.ResidentialLotsLand,
            SearchFlag.MultiFamily,
            SearchFlag.CountryHomesAcreage,
        )
        /**
         * Enum names are used as saved strings so that a restore does not depend on API values.
         */
        private val placeholderValues = options.map { it.name }
        private val saleValues = saleApiFilter.data?.values ?: emptyList()
        /**
         * Rent values have single quotes stripped from both ends, so "'abc'" becomes "abc".
         */
        private val rentValues = (rentApiFilter.data?.values ?: emptyList())
            .map { it.trim('\'') }
        /**
         * For the PropertyType id this gives "propertytype_selected_indexes_v2".
         */
        private val selectedKey = "${id.name.lowercase(Locale.US)}_selected_indexes_v2"

        /**
         * No selection means all property types; otherwise it adds up the flags of the chosen
         * options.
         */
        val selectedFlags: Int
            get() = if (selectedIndexes.isEmpty()) {
                SearchFlag.AllPropertyTypes.flag
            } else {
                selectedIndexes
                    .map { index -> options[index] }
                    .sumOf { option -> option.flag }
            }

        /**
         * Decides whether the current search uses the sale filter or the rent one.
         */
        private fun matchesSaleBitmask(): Boolean {
            return FilterBitmask.matchesFlags(saleApiFilter.bitmask, calculatedBitmask)
        }

        override fun hasSelection(): Boolean {
            return selectedIndexes.isNotEmpty()
        }

        override fun getDisplayValues(): Map<String, String> {
            return mapOf(
                displayLabel to selectedIndexes.joinToString { labels[it] }
            )
        }

        /**
         * Always sends one parameter, with an empty value when nothing is selected.
         */
        override fun getFilterValues(): Map<String, String> {
            // Sale and rent searches use different filter names and values.
            return mapOf(
                if (matchesSaleBitmask()) {
                    saleApiFilter.name to selectedIndexes.joinToString(",") { saleValues[it] }
                } else {
                    rentApiFilter.name to selectedIndexes.joinToString(",") { rentValues[it] }
                }
            )
        }

        override fun getSavedValues(): Map<String, String> {
            // Saves enum names joined by "|", for example "SingleFamilyHome|MultiFamily".
            return mapOf(selectedKey to selectedIndexes.joinToString("|") { placeholderValues[it] })
        }

        override fun withValues(values: Map<String, String>): PropertyType {
            // Each name maps back to its position in options; empty pieces become null, find no
            // match and are dropped with other unknown names.
            val selected = values[selectedKey].orEmpty()
                .split('|')
                .map { placeholderValues.indexOf(it.nullIfEmpty()) }
                .filterNot { it == -1 }
            return copy(selectedIndexes = selected)
        }

        override fun withSearchCriteria(
            criteria: List<SavedSearchCriteria>,
            filters: Map<String, String>
        ): PropertyType {
            // Sale is chosen only when for_sale is exactly "1"; anything else, including a missing
            // value, reads the rent filter.
            val isForSale = filters["for_sale"] == "1"
            val filterName = (if (isForSale) saleApiFilter else rentApiFilter).name
            val allowableValues = if (isForSale) {
                saleValues
            } else {
                rentValues
                    .map { it.trim('\'') }
                    .map { it.lowercase(Locale.US) }
            }
            // Saved values are lowercased before lookup; unmatched ones are dropped and duplicates
            // removed.
            val selected = filters[filterName].orEmpty()
                .split(",")
                .map { allowableValues.indexOf(it.lowercase(Locale.US)) }
                .filterNot { it == -1 }
                .distinct()
            return copy(selectedIndexes = selected.ifEmpty { emptyList() })
        }

        override fun reset(): PropertyType {
            return copy(selectedIndexes = emptyList())
        }

    }

    /**
     * Single school choice holding both an id, which is sent to the API, and a label, which is
     * shown.
     */
    data class School(
        override val id: SearchCriterion,
        override val displayLabel: String,
        private val apiFilterName: String,
        val valueId: String = "",
        val valueLabel: String = "",
    ) : SearchFilter() {

        override val hidden: Boolean = false
        private val valueIdKey = "${id.name.lowercase(Locale.US)}_value_id"
        private val valueLabelKey = "${id.name.lowercase(Locale.US)}_value_label"

        override fun hasSelection(): Boolean {
            return valueId.isNotBlank()
        }

        override fun getDisplayValues(): Map<String, String> {
            return if (valueId.isNotBlank()) mapOf(displayLabel to valueLabel)
            else emptyMap()
        }

        override fun getFilterValues(): Map<String, String> {
            return if (valueId.isNotBlank()) mapOf(apiFilterName to valueId)
            else emptyMap()
        }

        override fun getSavedValues(): Map<String, String> {
            return mapOf(
                valueIdKey to valueId,
                valueLabelKey to valueLabel
            )
        }

        override fun withValues(values: Map<String, String>): School {
            return copy(
                valueId = values[valueIdKey] ?: "",
                valueLabel = values[valueLabelKey] ?: "",
            )
        }

        /**
         * Unlike the other subclasses here, this reads the criteria list rather than the filters
         * map, because the label is stored with the criterion.
         */
        override fun withSearchCriteria(
            criteria: List<SavedSearchCriteria>,
            filters: Map<String, String>
        ): School {
            // Takes the first criterion named apiFilterName; none found clears both fields.
            val savedCriteria = criteria.firstOrNull { it.name == apiFilterName }
            return copy(
                valueId = savedCriteria?.value ?: "",
                valueLabel = savedCriteria?.valueLabel ?: "",
            )
        }

        override fun reset(): School {
            return copy(valueId = "", valueLabel = "")
        }

    }

    /**
     * Wraps two SingleChoice filters, and calculatedBitmask picks which one is active for display,
     * request and selection.
     */
    data class SchoolDistrict(
        val houstonAppFilter: SingleChoice,
        val nonHoustonAppFilter: SingleChoice,
        val calculatedBitmask: Int = 0,
    ) : SearchFilter() {

        override val id: SearchCriterion = SearchCriterion.SchoolDistrict
        override val displayLabel: String = "School District"

        /**
         * True when the HoustonOnly flag passes FilterBitmask.matchesFlags against
         * calculatedBitmask.
         */
        private val isHoustonOnly: Boolean
            get() = FilterBitmask.matchesFlags(SearchFlag.HoustonOnly.flag, calculatedBitmask)

        val activeFilter: SingleChoice
            get() = if (isHoustonOnly) {
                houstonAppFilter
            } else {
                nonHoustonAppFilter
            }

        override fun hasSelection(): Boolean {
            return activeFilter.hasSelection()
        }

        override fun getDisplayValues(): Map<String, String> {
            return activeFilter.getDisplayValues()
        }

        override fun getFilterValues(): Map<String, String> {
            return activeFilter.getFilterValues()
        }

        /**
         * Both nested filters are saved so that a change to calculatedBitmask can swap the active
         * one without losing either choice.
         */
        override fun getSavedValues(): Map<String, String> {
            return houstonAppFilter.getSavedValues() + nonHoustonAppFilter.getSavedValues()
        }

        override fun withValues(values: Map<String, String>): SchoolDistrict {
            return copy(
                houstonAppFilter = houstonAppFilter.withValues(values),
                nonHoustonAppFilter = nonHoustonAppFilter.withValues(values),
            )
        }

        override fun withSearchCriteria(
            criteria: List<SavedSearchCriteria>,
            filters: Map<String, String>
        ): SchoolDistrict {
            return copy(
                houstonAppFilter = houstonAppFilter
                    .withSearchCriteria(criteria, filters),
                nonHoustonAppFilter = nonHoustonAppFilter
                    .withSearchCriteria(criteria, filters),
            )
        }

        override fun reset(): SchoolDistrict {
            return copy(
                houstonAppFilter = houstonAppFilter.reset(),
                nonHoustonAppFilter = nonHoustonAppFilter.reset(),
            )
        }

        /**
         * Changes only the active filter's index; the inactive one keeps its value.
         */
        fun withSelectedIndex(selectedIndex: Int): SearchFilter {
            return if (isHoustonOnly) {
                copy(houstonAppFilter = houstonAppFilter.copy(selectedIndex = selectedIndex))
            } else {
                copy(nonHoustonAppFilter = nonHoustonAppFilter.copy(selectedIndex = selectedIndex))
            }

        }
    }

    /**
     * Multi-select over the SpecialListingFilter enum, stored as ordinals; it works like Amenities
     * but saves the ordinals themselves.
     */
    data class PropertyOptions(
        val apiFilters: List<ApiFilter>,
        val selectedOrdinals: List<Int> = emptyList(),
        val calculatedBitmask: Int = 0
    ) : SearchFilter() {

        override val id: SearchCriterion = SearchCriterion.PropertyOptions
        override val displayLabel: String = "Property Options"

        val entries = SpecialListingFilter.entries

        /**
         * Keeps options whose ApiFilter bitmask passes FilterBitmask.matchesFlags against
         * calculatedBitmask; first throws if any option has no ApiFilter of the same name.
         */
        val selectedOptions = entries
            .filter { option ->
                val apiFilter = apiFilters.first { it.name == option.filterName }
                val isValueAvailable = FilterBitmask.matchesFlags(apiFilter.bitmask, calculatedBitmask)
                isValueAvailable
            }
        val labels = selectedOptions.map(SpecialListingFilter::label)
        val images = selectedOptions.map(SpecialListingFilter::image)
        /**
         * Positions within selectedOptions for the stored ordinals, leaving out options that are
         * not currently offered.
         */
        val ordinalIndexes = selectedOrdinals
            .map(entries::get)
            .filter(selectedOptions::contains)
            .map(selectedOptions::indexOf)

        private val valuesKey = "${id.name.lowercase(Locale.US)}_selected_ordinals"

        override val count: Int
            get() = selectedOrdinals.size

        override fun hasSelection(): Boolean {
            return selectedOrdinals.isNotEmpty()
        }

        override fun getDisplayValues(): Map<String, String> {
            val selected = selectedOrdinals
                .map(entries::get)
                .filter(selectedOptions::contains)

            return selected.map { it.label to "Yes" }
                .distinctBy { it.first }
                .toMap()
        }

        override fun getFilterValues(): Map<String, String> {
            val selected = selectedOrdinals
                .map(entries::get)
                .filter(selectedOptions::contains)

            return selected.map { it.filterName to it.value }
                .distinctBy { it.first }
                .toMap()
        }

        override fun getSavedValues(): Map<String, String> {
            // Saves raw ordinals, so a change to the enum's order would change what a saved value
            // restores.
            return mapOf(valuesKey to selectedOrdinals.joinToString("|"))
        }

        override fun withValues(values: Map<String, String>): PropertyOptions {
            val rawValue = values[valuesKey] ?: ""
            val ordinals = rawValue.split('|')
                .mapNotNull { it.toIntOrNull() }
            return copy(selectedOrdinals = ordinals)
        }

        override fun withSearchCriteria(
            criteria: List<SavedSearchCriteria>,
            filters: Map<String, String>
        ): PropertyOptions {
            // The index from mapIndexed equals the ordinal; an option is selected only when its
            // parameter equals option.value exactly.
            val ordinals = SpecialListingFilter.entries.mapIndexed { index, option ->
                val isValueAvailable = filters[option.filterName] == option.value
                if (isValueAvailable) index else -1
            }.filterNot { it == -1 }
            return copy(selectedOrdinals = ordinals)
        }

        override fun reset(): PropertyOptions {
            return copy(selectedOrdinals = emptyList())
        }

    }

    /**
     * Boolean filter that is sent as "1" or "0".
     */
    data class Checkbox(
        override val id: SearchCriterion,
        override val displayLabel: String,
        private val apiFilter: ApiFilter,
        override val bitmask: Int = apiFilter.bitmask,
        override val hidden: Boolean = false,
        val checked: Boolean = false
    ) : SearchFilter() {

        private val filterName = apiFilter.name
        private val checkedKey = "${id.name.lowercase(Locale.US)}_checked"

        override fun hasSelection(): Boolean {
            return checked
        }

        override fun getDisplayValues(): Map<String, String> {
            return mapOf(displayLabel to "Yes")
        }

        /**
         * Sends the parameter in both states, so an unchecked box sends "0" rather than leaving it
         * out.
         */
        override fun getFilterValues(): Map<String, String> {
            return if (checked) mapOf(filterName to "1")
            else mapOf(filterName to "0")
        }

        override fun getSavedValues(): Map<String, String> {
            return mapOf(checkedKey to if (checked) "1" else "0")
        }

        /**
         * Only the exact string "1" restores a checked box; any other value or a missing key gives
         * unchecked.
         */
        override fun withValues(values: Map<String, String>): Checkbox {
            val isChecked = values[checkedKey] == "1"
            return copy(checked = isChecked)
        }

        override fun withSearchCriteria(
            criteria: List<SavedSearchCriteria>,
            filters: Map<String, String>
        ): Checkbox {
            // A missing parameter is read as "0", so the box is unchecked.
            val isChecked = filters[filterName]
                ?: "0"
            return copy(
                checked = isChecked == "1"
            )
        }

        override fun reset(): Checkbox {
            return copy(checked = false)
        }

    }

}
