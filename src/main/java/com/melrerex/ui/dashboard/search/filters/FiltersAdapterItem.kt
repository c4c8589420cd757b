/*
 * Models every row type a search-filters list can show, one data class per kind of filter control,
 * each holding its label text, choices and current selection. Every row carries a stableId derived
 * only from a fixed kind tag and, for most kinds, one identifying value, never from the selection,
 * so a row keeps its id when its state changes. Building the list is left to callers, who create
 * new instances or copies as filters change.
 */
package com.melrerex.ui.dashboard.search.filters

import androidx.annotation.StringRes
import com.melrerex.HashUtil
import com.melrerex.data.filters.ListingStatusFilter
import com.melrerex.data.filters.SearchCriterion
import com.melrerex.data.filters.SearchFilter

/**
 * The class is sealed, so a when over the row kinds can be exhaustive without an else branch, and
 * adding a kind forces every such when to handle it.
 */
sealed class FiltersAdapterItem {
    data class PropertyOptions(
        val label: String,
        val labels: List<String>,
        val images: List<Int>,
        val selectedIndexes: List<Int>,
    ) : FiltersAdapterItem() {
        /**
         * The id comes from a constant tag only, so two PropertyOptions rows in one list would
         * share an id; the same holds for LocationsSection, LocationsButtonsSection and
         * ListingStatus.
         */
        override val stableId: Long = HashUtil.hashString("property-options")
    }

    data class LocationOption(
        val appFilter: SearchFilter,
        val label: String,
        val title: String,
        val value: String,
        val chips: List<String>,
        val selectedIndex: Int,
        val selectedIndexes: List<Int>,
    ) : FiltersAdapterItem() {
        /**
         * The id is keyed by label rather than appFilter, so two location options with the same
         * label collide.
         */
        override val stableId: Long = HashUtil.hashStrings("location-option", label)
    }

    data class PhotoOptions(
        val filterId: SearchCriterion,
        val label: String?,
        val labels: List<String>,
        val images: List<Int>,
        val selectedIndexes: List<Int>,
    ) : FiltersAdapterItem() {
        /**
         * Mixing filterId.name with a kind tag keeps, for example, a SingleChoice and a
         * MultiChoice for the same criterion on different ids.
         */
        override val stableId: Long = HashUtil.hashStrings("photo-options", filterId.name)
    }

    data class SingleChoice(
        val filterId: SearchCriterion,
        val label: String,
        val title: String,
        val labels: List<String>,
        val selectedIndex: Int,
    ) : FiltersAdapterItem() {
        override val stableId: Long = HashUtil.hashStrings("single-choice", filterId.name)
    }

    data class MultiChoice(
        val filterId: SearchCriterion,
        val label: String,
        val title: String,
        val labels: List<String>,
        val selectedIndexes: List<Int>,
    ) : FiltersAdapterItem() {
        override val stableId: Long = HashUtil.hashStrings("multi-choice", filterId.name)
    }

    data class SingleRangeChoice(
        val filterId: SearchCriterion,
        val label: String,
        val title1: String,
        val title2: String,
        val labels1: List<String>,
        val labels2: List<String>,
        val selectedIndex1: Int,
        val selectedIndex2: Int,
    ) : FiltersAdapterItem() {
        override val stableId: Long = HashUtil.hashStrings("single-range-choice", filterId.name)
    }

    data class RangeNumber(
        val filterId: SearchCriterion,
        val label: String,
        val title1: String,
        val title2: String,
        val selectedNumber1: Int?,
        val selectedNumber2: Int?,
    ) : FiltersAdapterItem() {
        override val stableId: Long = HashUtil.hashStrings("range-number", filterId.name)
    }

    data class Checkbox(
        val filterId: SearchCriterion,
        val label: String,
        val checked: Boolean,
    ) : FiltersAdapterItem() {
        override val stableId: Long = HashUtil.hashStrings("checkbox", filterId.name)
    }

    data class CollapsibleHeader(
        @StringRes val labelResId: Int,
    ) : FiltersAdapterItem() {
        /**
         * The string resource id is widened to Long and hashed with the tag, so headers differ
         * only by their resource.
         */
        override val stableId: Long = HashUtil.hashStringWithLong("collapsible-header", labelResId.toLong())
    }

    data class LocationsSection(
        val selectedFilterId: SearchCriterion,
        val value: String,
        val hint: String,
        val filtersChips: List<Pair<SearchCriterion, String>>,
    ) : FiltersAdapterItem() {
        override val stableId: Long = HashUtil.hashString("locations-section")
    }

    data class LocationsButtonsSection(
        val driveTimeTravelTime: String?,
        val driveTimeArrivalTime: String?,
        val schoolsFiltersCount: Int,
    ) : FiltersAdapterItem() {
        override val stableId: Long = HashUtil.hashString("locations-buttons-section")
    }

    data class Button(
        val button: ResourceLabel,
    ) : FiltersAdapterItem() {
        /**
         * Buttons are told apart by the resource id of their ResourceLabel.
         */
        override val stableId: Long = HashUtil.hashStringWithLong("button", button.resId.toLong())
    }

    data class ListingStatus(
        val filterId: SearchCriterion,
        val label: String,
        val title: String,
        val selectedItems: List<ListingStatusFilter>,
    ) : FiltersAdapterItem() {
        override val stableId: Long = HashUtil.hashString("listing-status")
    }

    data class ButtonsToggleGroup(
        val filterId: SearchCriterion,
        val labels: List<String>,
        val selectedIndex: Int,
    ) : FiltersAdapterItem() {
        override val stableId: Long = HashUtil.hashStrings("buttons-toggle-group", filterId.name)
    }

    /**
     * Each subclass sets this in its body, not its constructor, so it is left out of equals,
     * hashCode and copy, and copy recomputes it from the new values.
     */
    abstract val stableId: Long
}
