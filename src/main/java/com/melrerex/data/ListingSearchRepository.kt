/*
 * Declares listing search and lookup operations. Network-style results come back as RxJava
 * Singles, while the enabled and cache checks answer synchronously as plain Booleans. Searches
 * take several forms: a single listing number with type and sort, lists of listing numbers split
 * into active and sold calls, or a free-form filter map with a sold flag.
 */
package com.melrerex.data

import com.google.android.gms.maps.model.LatLngBounds
import com.melrerex.API.models.LookupZipCode
import com.melrerex.API.models.NearbyHomeValue
import com.melrerex.API.models.QueryCity
import com.melrerex.API.models.QueryNeighborhood
import com.melrerex.API.response.SearchResponse
import com.melrerex.API.response.SimilarListings
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Maybe
import org.locationtech.jts.geom.Polygon

interface ListingSearchRepository {

    fun searchListings(
        mlsNum: String,
        listingType: String,
        searchType: String,
        sort: String,
    ): Single<SearchResponse>

    fun getNearbyHomeValues(bounds: LatLngBounds): Single<List<NearbyHomeValue>>
    fun getQueryCities(queryInput: String): Single<List<QueryCity>>
    fun getQueryNeighborhoods(queryInput: String): Single<List<QueryNeighborhood>>
    fun getLookupZipCodes(queryInput: String): Single<List<LookupZipCode>>
    fun searchByMlsNumbers(mlsNumbers: List<String>, sort: String): Single<SearchResponse>
    fun searchSoldByMlsNumbers(mlsNumbers: List<String>, sort: String): Single<SearchResponse>
    fun getSimilarListings(mlsNum: String, type: String): Single<SimilarListings>
    fun isMapEnabled(): Boolean
    fun isSearchEnabled(): Boolean
    fun isCacheValid(): Boolean
    fun searchWithFilters(filters: Map<String, String>, sold: Boolean): Single<SearchResponse>
    /**
     * This returns a Maybe, so callers must handle completion without a polygon as well as success
     * and error.
     */
    fun getBoundaryPolygon(type: String, value: String): Maybe<Polygon>
}
