/*
 * Contract for high-rise lookups: a paged search taking query, filter, sort, offset and limit, and
 * a query-only call returning QueryHighRisesItem rows.
 */
package com.melrerex.data

import com.melrerex.API.models.HighRisesResults
import com.melrerex.ui.dashboard.explore.high_rises.QueryHighRisesItem
import io.reactivex.rxjava3.core.Single

interface HighRisesRepository {
    fun searchHighRises(query: String, filter: String, sort: String, offset: Int, limit: Int): Single<HighRisesResults>

    fun getHighRises(query: String): Single<List<QueryHighRisesItem>>
}
