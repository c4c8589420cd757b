/*
 * Implements the apartment repository over three sources: the HarApi service for search and
 * details, a bundled JSON asset for filter definitions, and PreferenceHelper for saved apartment
 * ids and cached community and management company lists. The two cached lists work the same way.
 * The getter observes the cached value and starts a background network refresh when the value is
 * missing or older than a day. It then returns the first non-null value. The refresh writes its
 * result back through PreferenceHelper and logs any error instead of passing it on.
 */
package com.melrerex.data

import com.google.gson.Gson
import com.melrerex.API.models.ApartmentCommunity
import com.melrerex.API.models.ApartmentFilterParams
import com.melrerex.API.models.ApartmentFilters
import com.melrerex.API.models.ApartmentFiltersContainer
import com.melrerex.API.models.ApartmentListingDetails
import com.melrerex.API.models.ApartmentListings
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.local.PreferenceHelper
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApartmentRepositoryImpl @Inject constructor(
    private val gson: Gson,
    private val harService: HarApi,
    private val preferenceHelper: PreferenceHelper
) : ApartmentRepository {

    companion object {
        /**
         * Asset name that loadFiltersFromAsset reads and parses on each call to
         * getApartmentFilters.
         */
        private const val FILTERS_FILE = "apartments_filters.json"
    }

    /**
     * Clears only the saved apartment ids. The cached community and management company lists are
     * left as they are.
     */
    override fun clearCache() {
        preferenceHelper.clearVisitedApartments()
    }

    override fun saveApartment(apartmentId: String) {
        preferenceHelper.addVisitedApartment(apartmentId)
    }

    override fun getApartmentDetails(apartmentId: String): Single<ApartmentListingDetails> =
        harService.getApartmentDetails(apartmentId)
            .map {
                it.toApartmentListingDetails()
            }



    /**
     * fromCallable defers the asset read and JSON parse until subscription, and turns any
     * exception they throw into an onError.
     */
    override fun getApartmentFilters(): Single<ApartmentFilters> =
        Single.fromCallable { loadFiltersFromAsset() }

    override fun isApartmentSaved(apartmentId: String): Boolean =
        preferenceHelper.isApartmentVisited(apartmentId)


    /**
     * Fields go to HarApi by position, so their order must match the service method's parameters.
     * Many share a type, so a swap would compile but send the wrong filter.
     */
    override fun searchApartments(apartmentFilterParams: ApartmentFilterParams) =
        harService.searchApartments(
            apartmentFilterParams.apartmentNameParam,
            apartmentFilterParams.zipParam,
            apartmentFilterParams.cityParam,
            apartmentFilterParams.managementParam,
            apartmentFilterParams.districtParam,
            apartmentFilterParams.minRentParam,
            apartmentFilterParams.maxRentParam,
            apartmentFilterParams.minBedsParam,
            apartmentFilterParams.maxBedsParam,
            apartmentFilterParams.minBathsParam,
            apartmentFilterParams.maxBathsParam,
            apartmentFilterParams.minSizeParam,
            apartmentFilterParams.maxSizeParam,
            apartmentFilterParams.featuresParam,
            apartmentFilterParams.sortParam,
            apartmentFilterParams.mapToolsNorthWestLat,
            apartmentFilterParams.mapToolsNorthWestLng,
            apartmentFilterParams.mapToolsSouthEastLat,
            apartmentFilterParams.mapToolsSouthEastLng,
        ).map {
            it.toApartmentListings()
        }

    /**
     * If a cached list exists but is older than a day, it is returned at once while the refresh
     * runs. If nothing is cached yet, the Single waits until the observed stream emits a non-null
     * item. If that stream completes first, firstOrError fails.
     */
    override fun getApartmentCommunities(): Single<List<ApartmentCommunity>> =
        preferenceHelper.observeApartmentCommunities()
            .doOnNext {
                // Reload the cache in the background when it is empty or older than a day
                if (it.item == null || it.isExpired(1, TimeUnit.DAYS)) {
                    fetchAndCacheCommunities()
                }
            }
            .filter { it.item != null }
            .map { it.item!! }
            .firstOrError()

    override fun getManagementCompanyNames(): Single<List<String>> =
        preferenceHelper.observeManagementCompaniesName()
            .doOnNext {
                // Same rule as for communities: an empty cache or one older than a day starts a
                // refresh, but the current emission still flows on.
                if (it.item == null || it.isExpired(1, TimeUnit.DAYS)) {
                    fetchAndCacheManagementNames()
                }
            }
            .filter { it.item != null }
            .map { it.item!! }
            .firstOrError()

    private fun loadFiltersFromAsset(): ApartmentFilters {
        val fileContent = AppHelpers.readAssetAsString(FILTERS_FILE)
        return gson.fromJson(fileContent, ApartmentFiltersContainer::class.java)
            .toApartmentFilters()
    }

    /**
     * The network call and the cache write both run on the io scheduler. A failure is only logged,
     * so the cache keeps its old value and the waiting getter gets nothing new from this attempt.
     */
    private fun fetchAndCacheCommunities() {
        harService.getApartmentList()
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .flatMapObservable {
                // Flattens the response list into single items so that each one can be converted,
                // then collects them back into one list.
                Observable.fromIterable(it)
            }
            .map {
                it.toApartmentCommunity()
            }
            .toList()
            .subscribe({
                preferenceHelper.setApartmentCommunities(it)
            }, { AppHelpers.logError(it) })
    }

    /**
     * Converts each management company from the service to its name before caching. The cached
     * list therefore holds plain strings in response order.
     */
    private fun fetchAndCacheManagementNames() {
        harService.getManagementCompanies()
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .flatMapObservable {
                Observable.fromIterable(it)
            }
            .map {
                it.toManagementCompanyName()
            }
            .map { it.name() }
            .toList()
            .subscribe({
                preferenceHelper.setManagementCompaniesName(it)
            }, {
                AppHelpers.logError(it)
            })
    }
}
