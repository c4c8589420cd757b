/*
 * Retrofit declaration of one Foursquare venue-explore call, with limit fixed at 25 in its path.
 * BASE_URL passes through ApiHost.url each time it is read.
 */
package com.melrerex.data.remote

import com.melrerex.API.models.FoursquareResultContainer
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface FoursquareApi {
    @GET("explore?limit=25")
    fun exploreVenues(@Query("radius") radius: Double, @Query("ll") latLng: String, @Query("query") category: String?):
            Single<FoursquareResultContainer>

    companion object {
        val BASE_URL get() = ApiHost.url("https://api.foursquare.com/v2/venues/")
    }
}
