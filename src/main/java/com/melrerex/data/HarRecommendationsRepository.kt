/*
 * Serves listing recommendations by calling HarApi and converting its responses to app models.
 * Visited and suggested recommendations go through the same search response conversion. Suggested
 * ones return only the flattened listing list. Clearing visited recommendations returns the raw
 * service response unchanged.
 */
package com.melrerex.data

import com.melrerex.API.models.Listing
import com.melrerex.API.models.RecommendationNeighborhood
import com.melrerex.API.response.HARResponse
import com.melrerex.API.response.SearchResponse
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HarRecommendationsRepository @Inject constructor(
    private val harService: HarApi
) : ListingRepository {

    /**
     * Page and page size are nullable and passed through as given.
     */
    override fun getVisitedRecommendations(page: Int?, pageSize: Int?): Single<SearchResponse> =
        harService.getVisitedRecommendations(page, pageSize)
            .map { it.toSearchResponse() }

    override fun clearVisitedRecommendations(): Single<HARResponse> =
        harService.clearVisitedRecommendations()

    override fun getRecommendedNeighborhoods(): Single<List<RecommendationNeighborhood>> =
        harService.getRecommendedNeighborhoods()
            .map { it.toRecommendationNeighborhoods() }

    /**
     * Reuses the search response conversion, then keeps only allListings and discards anything
     * else the response carries.
     */
    override fun getSuggestedRecommendations(): Single<List<Listing>> =
        harService.getSuggestedRecommendations()
            .map { it.toSearchResponse() }
            .map { it.allListings }
}
