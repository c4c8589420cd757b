package com.melrerex.data

import com.melrerex.API.models.Agent
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.AgentRecommendations
import com.melrerex.API.models.BlogPost
import com.melrerex.API.models.BrokerAgentsRoster
import com.melrerex.API.models.BrokerDetails
import com.melrerex.API.models.BrokerNeighborhoods
import com.melrerex.API.models.FindAProFormDataResult
import com.melrerex.API.models.Team
import com.melrerex.API.models.TeamDetails
import com.melrerex.API.response.AgentBrokerTeamListings
import com.melrerex.API.response.HARResponse
import com.melrerex.API.response.SearchResponse
import com.melrerex.ui.findapro.FindAProFormItem
import com.melrerex.ui.findapro.FindAProResultItemsCollection
import com.melrerex.ui.findapro.location.CitiesAndZipCodesResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable

/**
 * Ids are String in some methods and Int in others; pass the type each method declares.
 */
interface FindAProRepository {
    fun getFormItems(): Observable<List<FindAProFormItem>>

    fun getBrokerNeighborhoods(brokerId: String): Single<BrokerNeighborhoods>
    fun getBrokerDetails(brokerId: String): Single<BrokerDetails>
    /**
     * Every filter defaults to null, so callers name only what they set. start and limit page
     * through the results.
     */
    fun searchBrokers(
        name: String? = null,
        city: String? = null,
        zipCode: Int? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        sortField: String? = null,
        sortOrder: String? = null,
        start: Int? = null,
        limit: Int? = null,
    ): Single<FindAProResultItemsCollection>

    fun getBlogPosts(): Single<List<BlogPost>>
    fun verifyTrecNumber(trecNumber: String): Single<HARResponse>
    /**
     * Asks the agent [agentMemberNumber] to call [phoneNumber] back, about [mlsNumber] when given.
     */
    fun requestLeadCallback(
        agentMemberNumber: Int,
        phoneNumber: String,
        mlsNumber: String?,
    ): Single<HARResponse>


    fun getFormData(): Observable<FindAProFormDataResult>
    fun getAgentRecommendationsBySlug(slug: String): Single<AgentRecommendations>
    fun getTeams(): Single<List<Team>>
    fun getSoldListings(agentKey: String): Single<SearchResponse>

    fun getTeamRecommendations(teamId: Int): Single<AgentRecommendations>
    fun getAgentDetails(agentId: String): Single<AgentDetails>
    fun getTeamDetails(teamId: Int): Single<TeamDetails>
    /**
     * page, sort, limit and offset are nullable but have no defaults, so each must be passed
     * explicitly.
     */
    fun getTeamShowings(
        teamId: Int,
        page: Int?,
        sort: String?,
        limit: Int?,
        offset: Int?,
    ): Single<SearchResponse>
    fun searchAffiliates(
        name: String? = null,
        city: String? = null,
        zipCode: Int? = null,
        category: String? = null,
        start: Int? = null,
        limit: Int? = null,
    ): Single<FindAProResultItemsCollection>
    /**
     * Like getTeamShowings, every paging argument must be passed, even as null.
     */
    fun getAgentShowings(
        memberNumber: Int,
        page: Int?,
        sort: String?,
        limit: Int?,
        offset: Int?,
    ): Single<SearchResponse>
    fun getCitiesAndZipCodes(): Single<CitiesAndZipCodesResult>
    /**
     * active has no default and must always be given.
     */
    fun getAgents(term: String, active: Boolean): Single<List<Agent>>

    fun getAgentListings(agentKey: String): Single<AgentBrokerTeamListings>
    fun getBrokerAgentsRoster(brokerId: String, filter: String?, type: String?): Single<BrokerAgentsRoster>

    /**
     * The flags default to false and every other filter to null, so callers name only what they
     * set. name searches agents by name; the filters are the ones FindAProFilters.Agents holds, and
     * showingsOnly keeps the agents with showings (the nearby showings list).
     */
    fun searchAgents(
        name: String? = null,
        city: String? = null,
        zipCode: Int? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        hasRatings: Boolean = false,
        isPlatinumOnly: Boolean = false,
        showingsOnly: Boolean = false,
        designations: String? = null,
        cultures: String? = null,
        languages: String? = null,
        sort: String? = null,
        start: Int? = null,
        limit: Int? = null,
    ): Single<FindAProResultItemsCollection>

    fun getTeamListings(teamId: Int): Single<AgentBrokerTeamListings>
    fun getBrokerListings(brokerKey: String): Single<AgentBrokerTeamListings>
}
