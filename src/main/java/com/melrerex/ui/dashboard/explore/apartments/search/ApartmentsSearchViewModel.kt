/*
 * Produces search suggestions by matching a query against locally held community and company names
 * and against place autocomplete from the location repository. loadData must finish first to fill
 * those lists; a search started before then matches only places. Each search merges three sources
 * with combineLatest. Every source starts with an empty list, so an empty result is posted at once
 * and is refined as each source answers. Results are sorted and posted to the locations LiveData;
 * errors go to the state LiveData, which retry resets to Idle.
 */
package com.melrerex.ui.dashboard.explore.apartments.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.ApartmentCommunity
import com.melrerex.Utils.logError
import com.melrerex.data.ApartmentRepository
import com.melrerex.data.LocationRepository
import com.melrerex.disposeSafely
import com.melrerex.ui.dashboard.explore.apartments.ApartmentsAdapterItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils

class ApartmentsSearchViewModel @Inject constructor(
    private val apartmentsRepository: ApartmentRepository,
    private val locationRepository: LocationRepository
) : ViewModel() {

    /**
     * The latest search; each search releases the one before it.
     */
    private var searchDisposable: Disposable? = null

    /**
     * The load of the communities and companies, which a search typed while it runs must not
     * cancel: the names would then never be matched.
     */
    private var loadDisposable: Disposable? = null

    private val locationsLiveData = MutableLiveData<List<ApartmentsAdapterItem>>(emptyList())
    private val stateLiveData = MutableLiveData<SearchState>(SearchState.Idle)

    private var communities = emptyList<ApartmentCommunity>()
    private var companies = emptyList<String>()

    private val comparator: Comparator<ApartmentsAdapterItem> = ApartmentItemComparator()

    override fun onCleared() {
        searchDisposable.disposeSafely()
        loadDisposable.disposeSafely()
    }

    fun getState(): LiveData<SearchState> {
        return stateLiveData
    }

    // Loads all communities and management company names for local filtering.
    fun loadData() {
        // Reloading cancels a load still running, so only one load writes the lists.
        loadDisposable.disposeSafely()
        loadDisposable =
            Single.zip(
                apartmentsRepository
                    .getApartmentCommunities(),
                apartmentsRepository
                    .getManagementCompanyNames(),
                ::Pair
            )
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(
                    { pair ->
                        communities = pair.first
                        // The lists are replaced on the main thread. A search already running
                        // keeps the lists it captured when it started.
                        companies = pair.second
                    },
                    { error -> error.logError() }
                )
    }

    fun retry() {
        // Only clears the error state; it does not rerun the search.
        stateLiveData.setValue(SearchState.Idle)
    }

    fun search(
        query: String?
    ) {
        // Only null clears the suggestions. An empty or blank query trims to "", which every name
        // contains, so it lists all communities and companies.
        if (query == null) {
            searchDisposable.disposeSafely()
            locationsLiveData.postValue(emptyList())
            return
        }

        // Disposing the previous search stops late results for an older query from overwriting
        // newer ones.
        searchDisposable.disposeSafely()

        // Matching is a case-insensitive substring test on the trimmed query, so "oak " matches
        // "Oakwood".
        val filteredCommunities =
            Observable.fromIterable(communities)
                .filter { community -> community.name.contains(query.trim(), true) }
                .toList()
                .toObservable()
                .startWithItem(emptyList())

        val filteredCompanies =
            Observable.fromIterable(companies)
                .filter { companyName -> companyName.contains(query.trim(), true) }
                .toList()
                .toObservable()
                .startWithItem(emptyList())

        // Place lookup fails after one minute without an answer, and that failure goes to the
        // error handler below.
        val autocompletePlaces =
            locationRepository
                .searchPlaces(query.trim())
                .timeout(
                    1L,
                    TimeUnit.MINUTES
                )
                .toObservable()
                .observeOn(
                    Schedulers.io()
                )
                .startWithItem(emptyList())

        // For example, 2 matching communities, 1 company and 3 places give one list of 6 items
        // sorted by their text.
        searchDisposable =
            Observable.combineLatest(
                filteredCommunities,
                filteredCompanies,
                autocompletePlaces
            ) { communitiesList, companiesList, addresses ->
                listOf(
                    communitiesList.map { ApartmentsAdapterItem.Community(it!!) },
                    companiesList.map { ApartmentsAdapterItem.ManagementCompany(it!!) },
                    addresses.map { ApartmentsAdapterItem.Address(it, query.trim()) }
                ).flatten().sortedWith(comparator)
            }
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(
                    { locations ->
                        locationsLiveData.postValue(locations)
                    },
                    { error ->
                        error.logError()
                        // After an error this search's stream ends, so no further results for this
                        // query arrive.
                        stateLiveData.setValue(SearchState.Error(error))
                    }
                )
    }

    fun getLocations(): LiveData<List<ApartmentsAdapterItem>> {
        return locationsLiveData
    }

    /**
     * Orders all item kinds together by their displayed text, using StringUtils.compare. That
     * method puts null keys first and compares case-sensitively, so "Zion" sorts before "avenue".
     */
    class ApartmentItemComparator : Comparator<ApartmentsAdapterItem> {

        private fun getSortKey(item: ApartmentsAdapterItem): String? {
            return when (item) {
                is ApartmentsAdapterItem.Address -> item.autocompletePlace.address
                is ApartmentsAdapterItem.Community -> item.community.name
                is ApartmentsAdapterItem.ManagementCompany -> item.managementCompany
            }
        }

        override fun compare(
            lhs: ApartmentsAdapterItem,
            rhs: ApartmentsAdapterItem
        ): Int {
            return StringUtils.compare(getSortKey(lhs), getSortKey(rhs))
        }
    }
}
