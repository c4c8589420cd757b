package com.melrerex.ui.dashboard.search.filters

import com.melrerex.data.filters.ListingStatusFilter
import com.melrerex.data.filters.SearchCriterion
import com.melrerex.data.filters.SearchFilter

/**
 * The rows of the filters screen, as FiltersViewModel builds them (its `sections`). Each case
 * carries what its row shows; the dialogs that edit a row take the *Item interfaces, which the
 * matching cases implement, so a row is handed to its dialog as it is.
 */
sealed class SearchFilterItem {

    /** What SingleChoiceFilterDialog.newInstance needs. */
    interface SingleChoiceItem {
        val filterId: SearchCriterion
        val label: String
        val title: String
        val labels: List<String>
        val selectedIndex: Int
    }

    /** What SingleChoiceFilterDialog.newRangeInstance needs: one of the two pickers of a range. */
    interface SingleRangeChoiceItem {
        val filterId: SearchCriterion
        val label: String
        val title1: String
        val title2: String
        val labels1: List<String>
        val labels2: List<String>
        val selectedIndex1: Int
        val selectedIndex2: Int
    }

    /** What MultiChoiceFilterBottomSheetFragment.createFromOptions needs. */
    interface MultiChoiceItem {
        val filterId: SearchCriterion
        val label: String
        val title: String
        val labels: List<String>
        val selectedIndexes: List<Int>
    }

    /**
     * The location section: the selected location type, its current value and hint, and the
     * other location filters with a selection (criterion to summary text).
     */
    data class LocationsSectionItem(
        val selected: SearchCriterion,
        val selectedContent: String,
        val typeOfSearchHint: String,
        val searchFilters: List<Pair<SearchCriterion, String>>,
    ) : SearchFilterItem()

    /** The drive time and schools buttons: the chosen drive time (null when none) and the school filter count. */
    data class DriveTimeItem(
        val driveTimeTravelTime: String?,
        val driveTimeArrivalTime: String?,
        val schoolsFiltersCount: Int,
    ) : SearchFilterItem()

    /** Show more / show less under the location section. */
    data class ExpandButton(
        val type: FilterButtonType,
    ) : SearchFilterItem()

    /** A section header; FiltersViewModel.onCollapsibleHeaderClick tells the sections apart by titleRes. */
    data class CollapsibleHeader(
        val titleRes: Int,
    ) : SearchFilterItem()

    data class Checkbox(
        val filterId: SearchCriterion,
        val label: String,
        val checked: Boolean,
    ) : SearchFilterItem()

    /** The search type toggle (for sale, for lease, ...). */
    data class SearchType(
        val filterId: SearchCriterion,
        val labels: List<String>,
        val selectedIndex: Int,
    ) : SearchFilterItem()

    data class SingleChoice(
        override val filterId: SearchCriterion,
        override val label: String,
        override val title: String,
        override val labels: List<String>,
        override val selectedIndex: Int,
    ) : SearchFilterItem(), SingleChoiceItem

    data class SingleRangeChoice(
        override val filterId: SearchCriterion,
        override val label: String,
        override val title1: String,
        override val title2: String,
        override val labels1: List<String>,
        override val labels2: List<String>,
        override val selectedIndex1: Int,
        override val selectedIndex2: Int,
    ) : SearchFilterItem(), SingleRangeChoiceItem

    data class MultiChoice(
        override val filterId: SearchCriterion,
        override val label: String,
        override val title: String,
        override val labels: List<String>,
        override val selectedIndexes: List<Int>,
    ) : SearchFilterItem(), MultiChoiceItem

    data class RangeNumber(
        val filterId: SearchCriterion,
        val label: String,
        val title1: String,
        val title2: String,
        val selectedNumber1: Int?,
        val selectedNumber2: Int?,
    ) : SearchFilterItem()

    /** Icon choices (property types, amenities); label is null where the row has no label. */
    data class IconChoices(
        val filterId: SearchCriterion,
        val label: String?,
        val labels: List<String>,
        val images: List<Int>,
        val selectedIndexes: List<Int>,
    ) : SearchFilterItem()

    /** A location filter edited in the autocomplete, text or choice dialog; values are its chips. */
    data class Autocomplete(
        val filter: SearchFilter,
        val label: String,
        val title: String,
        val value: String,
        val values: List<String>,
        val selectedIndex: Int,
        val selectedIndexes: List<Int>,
    ) : SearchFilterItem()

    data class ListingStatus(
        val filterId: SearchCriterion,
        val label: String,
        val title: String,
        val selectedItems: List<ListingStatusFilter>,
    ) : SearchFilterItem()

    data class PropertyOptions(
        val label: String,
        val labels: List<String>,
        val images: List<Int>,
        val selectedIndexes: List<Int>,
    ) : SearchFilterItem()
}

/** The expand button under the location section: show the extra location filters, or hide them. */
sealed class FilterButtonType {
    object ShowMore : FilterButtonType()
    object ShowLess : FilterButtonType()
}
