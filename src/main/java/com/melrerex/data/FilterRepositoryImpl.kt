/*
 * Fetches filter definitions and building names from HarApi and keeps saved filters, collapsed
 * sections and a shown flag in PreferenceHelper. The two network methods return Singles that
 * reshape the response when it arrives; the preference methods are synchronous pass-throughs with
 * no caching in this class.
 */
package com.melrerex.data

import com.melrerex.API.models.ApiFilter
import com.melrerex.API.models.QueryBuilding
import com.melrerex.data.filters.FiltersCollapsedSections
import com.melrerex.data.filters.SavedFilters
import com.melrerex.data.local.PreferenceHelper
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FilterRepositoryImpl @Inject constructor(
    private val harService: HarApi,
    private val preferenceHelper: PreferenceHelper,
) : FiltersStore {
    override fun getApiFilters(page: Int): Single<List<ApiFilter>> {
        // Keys of the returned map are dropped, and entries whose toApiFilter yields null are
        // skipped, so the list can be shorter than the response.
        return harService.getFormFilters(page)
            .map { filters ->
                filters.values.mapNotNull { it.toApiFilter() }
            }
    }

    /**
     * Writes the overflow-menu tooltip preference, the same one hasCollapsedSections reads back.
     */
    override fun setFiltersCollapsed(shown: Boolean) =
        preferenceHelper.setFiltersOverflowMenuTooltipShown(shown)

    override fun saveFilters(savedFilters: SavedFilters) =
        preferenceHelper.setSavedFilters(savedFilters)

    override fun hasSavedFilters(): Boolean = preferenceHelper.hasSavedFilters()

    override fun getSavedFilters2(): SavedFilters = preferenceHelper.getSavedFilters()

    override fun saveCollapsedSections(filtersCollapsedSections: FiltersCollapsedSections) =
        preferenceHelper.setFiltersCollapsedSections(filtersCollapsedSections)

    override fun getFilterNames(): Single<List<String>> =
        harService.getBuildingNames().map {
            it.map { building -> building.buildingName }
        }

    override fun hasCollapsedSections(): Boolean =
        preferenceHelper.isFiltersOverflowMenuTooltipShown()

    override fun getCollapsedSections(): FiltersCollapsedSections =
        preferenceHelper.getFiltersCollapsedSections()
}
