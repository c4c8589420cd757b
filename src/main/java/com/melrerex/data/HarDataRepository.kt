/*
 * Turns responses from the remote API service into app model objects for the interface this class
 * implements. Most methods make one HarApi call and map the result with a to… conversion or a
 * FindAProResultItemsCollection factory, turning null text arguments into empty strings first. The
 * two form getters work differently: they stream cached values from PreferenceHelper, and when a
 * cached value is missing, empty or over a day old they start a background fetch that writes fresh
 * data back through the PreferenceHelper setters. City and zip code data comes from a bundled JSON
 * asset parsed with Gson.
 */
package com.melrerex.data

import com.google.gson.Gson
import com.melrerex.API.models.Agent
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.AgentRecommendations
import com.melrerex.API.models.BlogPost
import com.melrerex.API.models.BlogPostContainer
import com.melrerex.API.models.BrokerAgentsRoster
import com.melrerex.API.models.BrokerDetails
import com.melrerex.API.models.BrokerNeighborhood
import com.melrerex.API.models.BrokerNeighborhoods
import com.melrerex.API.models.FindAProFormDataResult
import com.melrerex.API.models.MessageException
import com.melrerex.API.models.Team
import com.melrerex.API.models.TeamDetails
import com.melrerex.API.response.AgentBrokerTeamListings
import com.melrerex.API.response.HARResponse
import com.melrerex.API.response.SearchResponse
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.local.PreferenceHelper
import com.melrerex.data.remote.HarApi
import com.melrerex.ui.findapro.FindAProFormItem
import com.melrerex.ui.findapro.FindAProResultItemsCollection
import com.melrerex.ui.findapro.location.CitiesAndZipCodesResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.apache.commons.lang3.StringUtils

@Singleton
class HarDataRepository @Inject constructor(
        private val gson: Gson,
        private val harService: HarApi,
        private val preferenceHelper: PreferenceHelper
) : FindAProRepository {

    override fun getSoldListings(agentKey: String): Single<SearchResponse> {
        return harService.getMySoldListings(agentKey).map { it.toSearchResponse() }
    }

    override fun getTeamShowings(id: Int,
                                 page: Int?,
                                 sort: String?,
                                 limit: Int?,
                                 offset: Int?): Single<SearchResponse> {
        // Arguments are passed with offset before limit, the reverse of this method's parameter
        // order; the call is positional, so HarApi's parameter order decides where each value
        // lands.
        return harService.getTeamShowings(id,
                page,
                sort,
                offset,
                limit
        ).map { it.toSearchResponse() }
    }

    override fun getAgentShowings(id: Int,
                                  page: Int?,
                                  sort: String?,
                                  limit: Int?,
                                  offset: Int?): Single<SearchResponse> {
        // Same argument order as getTeamShowings: offset is passed before limit.
        return harService.getListingShowings(id,
                page,
                sort,
                offset,
                limit
        ).map { it.toSearchResponse() }
    }

    override fun verifyTrecNumber(trecNumber: String): Single<HARResponse> {
        // Only a status of exactly "ok" passes through; any other status, including null, becomes
        // a MessageException that carries the server's message, so callers get it through onError,
        // not as a value.
        return harService.verifyTrecNumber(trecNumber).flatMap {
            if (it.status == "ok") {
                Single.just(it)
            } else {
                Single.error(MessageException(it.message))
            }
        }
    }

    override fun requestLeadCallback(agentMemberNumber: Int,
                                     phoneNumber: String,
                                     mlsNumber: String?): Single<HARResponse> {
        return harService.requestLeadCallback(agentMemberNumber, phoneNumber, mlsNumber)
    }

    override fun getAgentDetails(agentKeyOrMemberNumber: String): Single<AgentDetails> {
        return harService.getAgentDetails(agentKeyOrMemberNumber).map { it.toAgentDetails() }
    }

    override fun getTeamListings(id: Int): Single<AgentBrokerTeamListings> {
        // Team, agent and broker listings share one endpoint and differ only in the type string
        // ("team", "member", "office"); the numeric team id is sent as text.
        return harService.getListingOverview(id.toString(),  "team").map { it.toAgentBrokerTeamListings() }
    }

    override fun getTeamRecommendations(id: Int): Single<AgentRecommendations> {
        return harService.getTeamRecommendations(id).map { it.toAgentRecommendations() }
    }

    override fun getAgentRecommendationsBySlug(agentKey: String): Single<AgentRecommendations> {
        return harService.getAgentRecommendations(agentKey).map { it.toAgentRecommendations() }
    }

    override fun getTeams(): Single<List<Team>> {
        return harService.getRandomTeams().map { it.toTeams() }
    }

    override fun getTeamDetails(id: Int): Single<TeamDetails> {
        return harService.getTeamDetails(id).map { it.toTeamDetails() }
    }

    override fun getAgentListings(agentKey: String): Single<AgentBrokerTeamListings> {
        return harService.getListingOverview(agentKey,  "member").map { it.toAgentBrokerTeamListings() }
    }

    override fun getBrokerListings(brokerKey: String): Single<AgentBrokerTeamListings> {
        return harService.getListingOverview(brokerKey,  "office").map { it.toAgentBrokerTeamListings() }
    }

    override fun getBrokerAgentsRoster(brokerId: String, filter: String?, type: String?): Single<BrokerAgentsRoster> {
        return harService.getBrokerAgents(brokerId, filter, type).map { it.toBrokerAgentsRoster() }
    }

    /**
     * Because a missing members list becomes an empty Observable, toList then emits an empty list,
     * not an error.
     */
    override fun getAgents(term: String, active: Boolean): Single<List<Agent>> {
        // `active` is sent as "1" when true and null when false. A null members list is not passed
        // to fromIterable; it is routed to Observable.empty() instead.
        return harService.getActiveAgents(query = term, mlsactive = if(active) "1" else null)
                .flatMapObservable { results -> results.members?.let { Observable.fromIterable(it) } ?: Observable.empty() }
                .map { it.toAgent() }
                .toList()
    }

    override fun searchBrokers(name: String?, city: String?, zipCode: Int?, latitude: Double?, longitude: Double?, sortField: String?, sortOrder: String?, start: Int?, limit: Int?):  Single<FindAProResultItemsCollection> {
        // Text filters become "" when null, while zip code, coordinates, start and limit stay
        // nullable. The call is positional, and its order (city first, name after the coordinates)
        // differs from this method's signature.
        return harService.searchBrokers(city.orEmpty(), zipCode, latitude, longitude, name.orEmpty(), sortField.orEmpty(), sortOrder.orEmpty(), start, limit).map {
            FindAProResultItemsCollection.fromBrokers(it)
        }
    }

    override fun searchAffiliates(name: String?, city: String?, zipCode: Int?, category: String?, start: Int?, limit: Int?): Single<FindAProResultItemsCollection> {
        return harService.searchAffiliates(city.orEmpty(), zipCode, name.orEmpty(), category.orEmpty(), start, limit).map {
            FindAProResultItemsCollection.fromAffiliates(it)
        }
    }

    /**
     * The first argument is always an empty string, and name is placed after the coordinates, as
     * in searchBrokers.
     */
    override fun searchAgents(name: String?, city: String?, zipCode: Int?, latitude: Double?, longitude: Double?, hasRatings: Boolean, isPlatinumOnly: Boolean, showingsOnly: Boolean, designations: String?, cultures: String?, languages: String?, sort: String?, start: Int?, limit: Int?): Single<FindAProResultItemsCollection> {
        // Each Boolean flag is encoded the same way: "1" when true, empty when false.
        return harService.searchAgents("", city.orEmpty(), zipCode, latitude, longitude, name.orEmpty(), if (hasRatings) "1" else "", if (isPlatinumOnly) "1" else "", if (showingsOnly) "1" else "", designations.orEmpty(), cultures.orEmpty(), languages.orEmpty(), sort.orEmpty(), start, limit)
                .map { FindAProResultItemsCollection.fromAgents(it) }
    }

    override fun getBrokerDetails(brokerKey: String): Single<BrokerDetails> {
        return harService.getBrokerDetails(brokerKey).map { it.toBrokerDetails() }
    }

    override fun getFormItems(): Observable<List<FindAProFormItem>> {
        // The refresh check runs on every cached emission, so each stale or empty emission starts
        // its own background request. The request is not awaited, and an empty list still reaches
        // subscribers because the filter drops only null. Stale but non-empty data is also emitted
        // while the refresh runs.
        return preferenceHelper.observeFindAProAffiliatesCategories()
                .doOnNext {
                    // Reload the cached categories when missing or older than a day
                    if (it.item.isNullOrEmpty() || it.isExpired(1, TimeUnit.DAYS)) {
                        refreshFormItemsCache()
                    }
                }
                .filter { it.item != null }
                .map { it.item!! }
    }

    override fun getFormData(): Observable<FindAProFormDataResult> {
        // Emptiness is tested by identity (===) against the EMPTY instance, so only that exact
        // object counts as empty. An equal but separate object is treated as real data and
        // emitted. Expired data is still emitted while the refresh runs.
        return preferenceHelper.observeFindAProFormData()
                .doOnNext {
                    // Reload the cached form data when empty or older than a day
                    if (it.item === FindAProFormDataResult.EMPTY || it.isExpired(1, TimeUnit.DAYS)) {
                        refreshFormDataCache()
                    }
                }
                .filter { it.item !== FindAProFormDataResult.EMPTY }
                .map { it.item!! }
    }

    override fun getCitiesAndZipCodes(): Single<CitiesAndZipCodesResult> {
        // fromCallable defers reading and parsing the asset until subscription, on whatever
        // scheduler the subscriber picks. Read or parse exceptions reach subscribers as onError.
        return Single.fromCallable {
            gson.fromJson(
                    AppHelpers.readAssetAsString("cities_and_zipcodes.json"),
                    CitiesAndZipCodesResult::class.java)
        }
    }

    override fun getBrokerNeighborhoods(brokerId: String): Single<BrokerNeighborhoods> {
        return harService.getBrokerMarketAreas(brokerId).map { it.toBrokerNeighborhoods() }
    }

    override fun getBlogPosts(): Single<List<BlogPost>> {
        // The outer map transforms the Single's value; the inner map is Kotlin's List.map over
        // each container.
        return harService.getLatestBlogPosts()
                .map { it.map(BlogPostContainer::toBlogPost) }
    }

    /**
     * The subscription is neither kept nor disposed, so it runs to completion on the io scheduler.
     * Items whose conversion returns null are dropped by mapNotNull. On error the failure is only
     * logged and the cached categories stay as they were.
     */
    private fun refreshFormItemsCache() {
        harService.getAffiliateCategories()
                .map { formItems -> formItems.mapNotNull { it.toFindAProFormItem() } }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        { preferenceHelper.setFindAProAffiliatesCategories(it) },
                        { AppHelpers.logError(it) }
                )
    }

    /**
     * Works like refreshFormItemsCache: a fire-and-forget fetch on the io scheduler that saves the
     * converted result. On failure it only logs, so the old cache is kept.
     */
    private fun refreshFormDataCache() {
        harService.getFormData()
                .map { it.toFindAProFormDataResult() }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        { preferenceHelper.setFindAProFormData(it) },
                        { AppHelpers.logError(it) }
                )
    }

    /**
     * Splits a map of neighborhood name to {type: count} into sale and sold lists. For example,
     * {"Midtown": {"sale": "3", "sold": "5", "lease": "1"}} gives sale [Midtown 3] and sold
     * [Midtown 5]; the "lease" entry matches neither branch and is skipped.
     */
    private fun Map<String, Map<String, String>>.toBrokerNeighborhoods(): BrokerNeighborhoods {
        val sale = mutableListOf<BrokerNeighborhood>()
        val sold = mutableListOf<BrokerNeighborhood>()

        for ((name, status) in this) {
            for ((type, total) in status) {
                // The count arrives as a string; a non-numeric value throws NumberFormatException
                // here, which fails the calling Single through its map.
                val count = total.toInt()
                when (type) {
                    "sale" -> sale.add(BrokerNeighborhood(name = name, count = count))
                    "sold" -> sold.add(BrokerNeighborhood(name = name, count = count))
                }
            }
        }

        // Both lists are sorted by name in case-sensitive lexicographic order, so "Zeta" comes
        // before "alpha".
        sale.sortWith { a, b -> StringUtils.compare(a.name, b.name) }
        sold.sortWith { a, b -> StringUtils.compare(a.name, b.name) }

        // toList copies each mutable list, so the returned object does not share the lists built
        // above.
        return BrokerNeighborhoods(sale.toList(), sold.toList())
    }
}
