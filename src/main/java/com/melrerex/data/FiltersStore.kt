/*
 * Declares storage for filter state: API filter definitions for a listing type, saved filter
 * selections, which filter sections are collapsed, and filter names. Each has- method pairs with a
 * matching getter for saved filters or collapsed sections.
 */
package com.melrerex.data

import com.melrerex.API.models.ApiFilter
import com.melrerex.data.filters.FiltersCollapsedSections
import com.melrerex.data.filters.SavedFilters
import io.reactivex.rxjava3.core.Single

interface FiltersStore {
    fun getApiFilters(listingType: Int): Single<List<ApiFilter>>
    fun setFiltersCollapsed(collapsed: Boolean)
    fun saveFilters(filters: SavedFilters)
    fun hasSavedFilters(): Boolean
    fun getSavedFilters2(): SavedFilters
    fun saveCollapsedSections(sections: FiltersCollapsedSections)
    fun getFilterNames(): Single<List<String>>
    fun hasCollapsedSections(): Boolean
    fun getCollapsedSections(): FiltersCollapsedSections
}
