/*
 * Factory functions for the filters layer. createFiltersRepository builds the repository from a
 * Context and a FiltersStore, and createFiltersInteractor combines that repository with a
 * FiltersStore and a SearchHistoryStore into a FilterController, so the repository has to be built
 * first.
 */
package com.melrerex.di

import android.content.Context
import com.melrerex.data.FiltersStore
import com.melrerex.data.SearchHistoryStore
import com.melrerex.data.filters.FilterController

object FiltersModule {

    fun createFiltersRepository(
        context: Context,
        apiFiltersRepository: FiltersStore
    ): com.melrerex.data.filters.FiltersRepository = com.melrerex.data.filters.FiltersRepository(context, apiFiltersRepository)

    fun createFiltersInteractor(apiFiltersRepository: FiltersStore,
                                filtersRepository: com.melrerex.data.filters.FiltersRepository,
                                searchHistoryRepository: SearchHistoryStore,
    ): FilterController
        = FilterController(apiFiltersRepository, filtersRepository, searchHistoryRepository)
}
