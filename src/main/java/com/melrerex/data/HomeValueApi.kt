package com.melrerex.data

import com.melrerex.API.models.Cma
import com.melrerex.API.models.CmaDetails
import com.melrerex.API.models.CmaFilter
import com.melrerex.API.response.HARResponse
import com.melrerex.API.response.HomeValueSearchResponse
import io.reactivex.rxjava3.core.Single

interface HomeValueApi {
    fun getCmas(): Single<List<Cma>>

    fun getCma(filters: Map<String, Any?>, magicKey: String, queryKey: String): Single<Cma>

    fun getCmaFilters(): Single<Map<String, CmaFilter>>

    fun getHomeValueSearch(queryKey: String): Single<HomeValueSearchResponse>

    fun getCmaDetails(propertyId: Int): Single<CmaDetails>

    fun getHarResponse(propertyId: Int): Single<HARResponse>
}
