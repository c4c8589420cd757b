/*
 * Recommendation calls returned as RxJava Singles: paged visited recommendations, clearing them,
 * recommended neighborhoods and suggested listings.
 */
package com.melrerex.data

import com.melrerex.API.models.Listing
import com.melrerex.API.models.RecommendationNeighborhood
import com.melrerex.API.response.HARResponse
import com.melrerex.API.response.SearchResponse
import io.reactivex.rxjava3.core.Single

interface ListingRepository {
    /**
     * Both paging arguments are nullable but must be passed, even as null.
     */
    fun getVisitedRecommendations(page: Int?, pageSize: Int?): Single<SearchResponse>
    fun clearVisitedRecommendations(): Single<HARResponse>
    fun getRecommendedNeighborhoods(): Single<List<RecommendationNeighborhood>>
    fun getSuggestedRecommendations(): Single<List<Listing>>
}
