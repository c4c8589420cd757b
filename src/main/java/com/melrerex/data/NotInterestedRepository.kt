package com.melrerex.data

import com.melrerex.API.models.Listing
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface NotInterestedRepository {

    /**
     * Emits the listings found for the given search text.
     */
    fun searchListings(searchText: String): Single<List<Listing>>

    /**
     * Remove and mark both identify listings by MLS number.
     */
    fun removeNotInterested(mlsNumbers: List<String>): Completable

    fun markNotInterested(mlsNumbers: List<String>): Completable
}
