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

    private object CityHighRisesMapper {
        fun map(container: HighRisesResultsContainer) = container.toHighRisesResult()
    }

    private object AddressHighRisesMapper {
        fun map(container: HighRisesResultsContainer) = container.toHighRisesResult()
    }

    override fun searchHighRises(query: String, type: String, sortBy: String, keywordIndex: Int, offset : Int): Single<HighRisesResults> {
        // Only the exact string "city" sends the query as a city. Any other type sends it as an
        // address. sortBy is passed on as the status argument.
        return if (type == "city") {
            harService.getHighRiseListings(address = null, city = query, status = sortBy, keywordIndex = keywordIndex, offset = offset)
                    .map(CityHighRisesMapper::map)
        } else {
            harService.getHighRiseListings(address = query, city = null, status = sortBy, keywordIndex = keywordIndex, offset = offset)
                    .map(AddressHighRisesMapper::map)
        }
    }
}
