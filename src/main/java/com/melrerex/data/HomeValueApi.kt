/*
 * Declares the home-value and CMA operations, and each returns a lazy RxJava Single that emits one
 * result or an error.
 */
package com.melrerex.data

import com.melrerex.API.models.Cma
import com.melrerex.API.models.CmaDetails
import com.melrerex.API.models.CmaFilter
import com.melrerex.API.response.HARResponse
import com.melrerex.API.response.HomeValueSearchResponse
import io.reactivex.rxjava3.core.Single

interface HomeValueApi {
    fun getCmas(): Single<List<Cma>>

    /**
     * Filter values are typed Any? and may be null.
     */
    fun createCma(filters: Map<String, Any?>, title: String, clientName: String): Single<Cma>

    fun getCmaFilters(): Single<Map<String, CmaFilter>>

    fun getHomeValueSearch(queryKey: String): Single<HomeValueSearchResponse>

    fun getCmaDetails(cmaId: Int): Single<CmaDetails>

    fun deleteCma(cmaId: Int): Single<HARResponse>
}
