/*
 * Connects the shared FilterController to the sold tab. Each action method edits one filter
 * criterion and then saves the filters. publishState rebuilds a MoreActionsSoldStateModel from the
 * controller's current values and pushes it to LiveData. Publishing after the first time is driven
 * by the controller's single change callback, which init wraps and onCleared restores. The UI
 * observes getState and never sets the state directly.
 */
package com.melrerex.ui.dashboard.search.more_actions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.UserSession
import com.melrerex.data.filters.FilterController
import com.melrerex.data.filters.ListingStatusFilter
import com.melrerex.data.filters.SearchCriterion
import com.melrerex.data.filters.SearchFilter
import javax.inject.Inject

internal class MoreActionsSoldViewModel @Inject constructor(
    private val filtersController: FilterController,
) : ViewModel() {

    /**
     * Holds the latest snapshot; only publishState writes it, and getState exposes it read-only.
     */
    private val stateLiveData = MutableLiveData<MoreActionsSoldStateModel>()

    /**
     * The callback the controller held before this screen opened (the filters screen's); it is
     * given back when the view model is cleared.
     */
    private val previousCallback = filtersController.getOnFiltersChanged()

    init {
        // Every filter change republishes the state; init also publishes once so observers have a
        // value before any change. The controller holds one callback, so the one already set (the
        // filters screen's) keeps running first.
        filtersController.setOnFiltersChanged {
            previousCallback?.invoke()
            publishState()
        }

        publishState()
    }

    override fun onCleared() {
        // Puts back the callback captured at construction, so the controller stops calling
        // publishState on this cleared instance.
        filtersController.setOnFiltersChanged(previousCallback)
    }

    private fun publishState() {
        val sold = filtersController.isSold()
        // pendingEnabled is taken from isForSale.
        val pending = filtersController.isForSale()
        // Each cast assumes filterValues holds that exact SearchFilter type under the key; a missing
        // entry or another type throws.
        val pendingDateFrom = (filtersController.getFilterValues()[SearchCriterion.PendingDate] as SearchFilter.RangeDate).selectedDate1
        val pendingDateTo = (filtersController.getFilterValues()[SearchCriterion.PendingDate] as SearchFilter.RangeDate).selectedDate2
        val soldPeriod = filtersController.getFilterValues()[SearchCriterion.SoldPeriod] as SearchFilter.SingleChoice
        // Takes the option value at the selected index and parses it as Int; for example, values
        // ["30","90"] with selectedIndex 1 give 90. A non-numeric value throws
        // NumberFormatException.
        val soldPeriodValue = soldPeriod.values[soldPeriod.selectedIndex].toInt()
        val soldDateFrom = (filtersController.getFilterValues()[SearchCriterion.SoldDate] as SearchFilter.RangeDate).selectedDate1
        val soldDateTo = (filtersController.getFilterValues()[SearchCriterion.SoldDate] as SearchFilter.RangeDate).selectedDate2
        val soldPrice = filtersController.getFilterValues()[SearchCriterion.SoldPrice] as SearchFilter.SingleRangeChoice
        // Index 0 of a price list counts as no bound and gives null; for example, selectedIndex1 3
        // gives labels1[3]. The lower bound reads labels1 and the upper bound reads labels2.
        val soldPriceFrom =
            if (soldPrice.selectedIndex1 > 0) soldPrice.labels1[soldPrice.selectedIndex1] else null
        val soldPriceTo =
            if (soldPrice.selectedIndex2 > 0) soldPrice.labels2[soldPrice.selectedIndex2] else null
        val soldPriceSqFt = filtersController.getFilterValues()[SearchCriterion.SoldPriceSqFt] as SearchFilter.SingleRangeChoice
        val soldPriceSqFtFrom =
            if (soldPriceSqFt.selectedIndex1 > 0) soldPriceSqFt.labels1[soldPriceSqFt.selectedIndex1] else null
        val soldPriceSqFtTo =
            if (soldPriceSqFt.selectedIndex2 > 0) soldPriceSqFt.labels2[soldPriceSqFt.selectedIndex2] else null

        // forRealtor is read from UserSession on every publish, not from the controller.
        val result = MoreActionsSoldStateModel(
            forRealtor = UserSession.hasMemberNumber(),
            pendingEnabled = pending,
            pendingDateFrom = pendingDateFrom,
            pendingDateTo = pendingDateTo,
            soldEnabled = sold,
            soldPeriod = soldPeriodValue,
            closedDateFrom = soldDateFrom,
            closedDateTo = soldDateTo,
            soldPriceFrom = soldPriceFrom,
            soldPriceTo = soldPriceTo,
            soldPriceSqFtFrom = soldPriceSqFtFrom,
            soldPriceSqFtTo = soldPriceSqFtTo,
        )

        // Setting value must happen on the main thread, so the controller callback that leads here
        // has to run there too.
        stateLiveData.value = result
    }

    /**
     * Every mutator below uses the same order: change the controller's filter, then
     * saveCurrentFilters. The screen state updates only through the callback installed in init.
     */
    fun clearSoldDate() {
        filtersController.resetFilters(listOf(SearchCriterion.SoldDate))
        filtersController.saveCurrentFilters()
    }

    fun setSoldDateFrom(date: Long) {
        // true sets the first (from) date of the range and false sets the second (to), matching
        // selectedDate1 and selectedDate2 in publishState.
        filtersController.setRangeDate(SearchCriterion.SoldDate, true, date)
        filtersController.saveCurrentFilters()
    }

    fun setSoldDateTo(date: Long) {
        filtersController.setRangeDate(SearchCriterion.SoldDate, false, date)
        filtersController.saveCurrentFilters()
    }

    fun clearPendingDate() {
        filtersController.resetFilters(listOf(SearchCriterion.PendingDate))
        filtersController.saveCurrentFilters()
    }

    fun setPendingDateFrom(date: Long) {
        filtersController.setRangeDate(SearchCriterion.PendingDate, true, date)
        filtersController.saveCurrentFilters()
    }

    fun setPendingDateTo(date: Long) {
        filtersController.setRangeDate(SearchCriterion.PendingDate, false, date)
        filtersController.saveCurrentFilters()
    }

    /**
     * isFirst picks the lower-bound list. Choosing index 0 makes publishState report that bound as
     * null.
     */
    fun setFilterChoice(filterId: SearchCriterion, isFirst: Boolean, index: Int) {
        filtersController.setSingleRangeChoice(filterId, isFirst, index)
        filtersController.saveCurrentFilters()
    }

    fun setSoldPeriod(value: Int) {
        val soldPeriod = filtersController.getFilterValues()[SearchCriterion.SoldPeriod] as SearchFilter.SingleChoice
        // Maps the numeric period back to its option index by string match; for example, 90 finds
        // "90". A value that is not among the options gives -1, which is passed on unchanged.
        val selectedIndex = soldPeriod.values.indexOf(value.toString())
        filtersController.setSingleChoice(SearchCriterion.SoldPeriod, selectedIndex)
        filtersController.saveCurrentFilters()
    }

    fun clearSoldPrice() {
        filtersController.resetFilters(listOf(SearchCriterion.SoldPrice))
        filtersController.saveCurrentFilters()
    }

    fun clearSoldPriceSqFt() {
        filtersController.resetFilters(listOf(SearchCriterion.SoldPriceSqFt))
        filtersController.saveCurrentFilters()
    }

    fun setListingStatusFilter(isChecked: Boolean) {
        val filter = filtersController.getFilterValues()[SearchCriterion.ListingStatus] as SearchFilter.ListingStatus
        val statuses = filter.selectedOrdinals

        // Checking adds the Sold ordinal to the current list; unchecking removes it.
        val newStatuses = if (isChecked) {
            // Only status 0 selected: replace it with the explicit list that includes Sold
            if (statuses == listOf(0)) {
                listOf(
                    ListingStatusFilter.Active.ordinal,
                    ListingStatusFilter.ComingSoon.ordinal,
                    ListingStatusFilter.OptionPending.ordinal,
                    ListingStatusFilter.PendingShow.ordinal,
                    ListingStatusFilter.Pending.ordinal,
                    ListingStatusFilter.Sold.ordinal,
                )
            } else {
                statuses.plus(ListingStatusFilter.Sold.ordinal)
            }
        } else {
            // minus drops only the first occurrence of the Sold ordinal; if Sold is absent, the
            // list is unchanged.
            statuses.minus(ListingStatusFilter.Sold.ordinal)
        }
        filtersController.setListingStatuses(newStatuses)
        filtersController.saveCurrentFilters()
    }

    /**
     * Exposes the SoldPrice filter so callers can read its label lists and selected indices. It
     * throws, like publishState, if the entry is missing or of another type.
     */
    fun getSoldPrice(): SearchFilter.SingleRangeChoice =
        filtersController.getFilterValues()[SearchCriterion.SoldPrice] as SearchFilter.SingleRangeChoice

    fun getSoldPriceSqFt(): SearchFilter.SingleRangeChoice =
        filtersController.getFilterValues()[SearchCriterion.SoldPriceSqFt] as SearchFilter.SingleRangeChoice

    fun getState(): LiveData<MoreActionsSoldStateModel> = stateLiveData
}
