/*
 * Declares data lookups for agents, offices, financial calculators and pages, each returned as an
 * RxJava Single that emits one value or an error. Agent and office listing queries return the same
 * SearchResponse type that listing searches use.
 */
package com.melrerex.data

import com.melrerex.API.models.FinancialCalculatorsCategory
import com.melrerex.API.models.MopHistory
import com.melrerex.API.models.MopPage
import com.melrerex.API.models.Office
import com.melrerex.API.response.SearchResponse
import io.reactivex.rxjava3.core.Single

interface MopDataRepository {

    fun getAgentListings(
        agentKey: String,
    ): Single<SearchResponse>

    fun getFinancialCalculators(): Single<List<FinancialCalculatorsCategory>>
    fun getOffices(): Single<List<Office>>
    fun getMopPages(propertyType: String, keyword: String): Single<List<MopPage>>
    fun getOfficeListings(officeKey: String): Single<SearchResponse>
    fun getMopHistory(): Single<MopHistory>
}
