/*
 * Fetches high-rise data from HarApi and turns each response container into app models inside the
 * Single with map. getHighRises sends a free-text query and yields QueryHighRisesItem entries,
 * while searchHighRises pages through listings filtered by either city or zip code.
 */
package com.melrerex.data

import com.melrerex.API.models.HighRisesResults
import com.melrerex.API.models.HighRisesResultsContainer
import com.melrerex.API.models.QueryHighRisesContainer
import com.melrerex.data.remote.HarApi
import com.melrerex.ui.dashboard.explore.high_rises.QueryHighRisesItem
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HighRisesRepositoryImpl @Inject constructor(
        private val harService: HarApi
) : HighRisesRepository {

    private object QueryHighRisesMapper {
        fun map(container: QueryHighRisesContainer) = container.toQueryHighRises()
    }

    override fun getHighRises(query: String): Single<List<QueryHighRisesItem>> {
        return harService.searchHighRises(query)
                .map(QueryHighRisesMapper::map)
    }

    /**
     * The city and address mappers run the same conversion, so both branches of searchHighRises
     * produce the same HighRisesResults shape.
     */
    private object CityHighRisesMapper {
        fun map(container: HighRisesResultsContainer) = container.toHighRisesResult()
    }

    private object AddressHighRisesMapper {
        fun map(container: HighRisesResultsContainer) = container.toHighRisesResult()
    }

    override fun searchHighRises(query: String, filter: String, sort: String, offset: Int, limit: Int): Single<HighRisesResults> {
        // Only the exact string "city" sends the query as a city. Any other type (HighRisesFragment
        // passes "zipcode") sends it as a zip code.
        return if (filter == "city") {
            // offset and limit pass straight through as startPage and pageSize, and whichever of
            // zipCode or city is unused is sent as null.
            harService.getHighRiseListings(zipCode = null, city = query, sortOption = sort, startPage = offset, pageSize = limit)
                    .map(CityHighRisesMapper::map)
        } else {
            harService.getHighRiseListings(zipCode = query, city = null, sortOption = sort, startPage = offset, pageSize = limit)
                    .map(AddressHighRisesMapper::map)
        }
    }
}
