/*
 * Backs the location search screen. It fetches the full city and zip code lists once when created,
 * then filters them locally for each query and posts the query text with its matches to locations.
 * Queries that arrive before the lists load are held in pendingQuery and replayed after a
 * successful load. All work runs on the RxJava io scheduler, so results go through postValue. Both
 * subscriptions are disposed in onCleared.
 */
package com.melrerex.ui.findapro.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.FindAProRepository

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class LocationSearchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: FindAProRepository,
) : ViewModel() {

    private var searchDisposable: Disposable? = null
    private var locationDisposable: Disposable? = null

    /**
     * Throws on construction if the caller did not store a filter under LOCATION_FILTER_KEY.
     */
    val filter: LocationFilter = savedStateHandle.get<LocationFilter>(LOCATION_FILTER_KEY)!!

    private val locationsLiveData = MutableLiveData(Pair("", emptyList<LocationItem>()))
    val locations: LiveData<Pair<String, List<LocationItem>>> = locationsLiveData

    private var citiesAndZipCodes: CitiesAndZipCodesResult? = null
    /**
     * Only the latest early query is kept; each new one overwrites the previous.
     */
    private var pendingQuery: CharSequence? = null

    init {
        loadCitiesAndZipCodes()
    }

    private fun loadCitiesAndZipCodes() {
        searchDisposable = repository.getCitiesAndZipCodes()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { response ->
                    citiesAndZipCodes = response
                    // Replays the parked query now that the lists are set, so search passes its
                    // null check; this runs on the io thread.
                    pendingQuery?.let {
                        search(it)
                        pendingQuery = null
                    }
                },
                { e -> AppHelpers.logError(e) },
            )
    }

    override fun onCleared() {
        ViewUtils.disposeSafely(searchDisposable)
        ViewUtils.disposeSafely(locationDisposable)
    }

    fun search(query: CharSequence?) {
        // If loading failed, the lists stay null and every query is only parked.
        if (citiesAndZipCodes == null) {
            pendingQuery = query
            return
        }

        // Cancels the previous filtering so its result cannot be posted after a newer query's.
        ViewUtils.disposeSafely(locationDisposable)

        if (query.isNullOrBlank()) {
            locationsLiveData.postValue(Pair("", emptyList()))
        } else {
            // Cities match the trimmed query anywhere, ignoring case, while zip codes must start
            // with it exactly. For query " 123", zip codes beginning with "123" are listed ahead
            // of any city containing "123".
            locationDisposable = Single.just(query.trim())
                .map { request ->
                    val cities = citiesAndZipCodes?.cities.orEmpty()
                        .filter { city -> city.contains(request, true) }
                        .map { city -> LocationItem(LocationItem.LocationItemType.CITY, city) }
                    val zipCodes = citiesAndZipCodes?.zipCodes.orEmpty()
                        .filter { zipCode -> zipCode.startsWith(request) }
                        .map { zipCode -> LocationItem(LocationItem.LocationItemType.ZIP_CODE, zipCode) }
                    zipCodes + cities
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    { locations -> locationsLiveData.postValue(Pair(query.toString(), locations)) },
                    { e -> AppHelpers.logError(e) },
                )
        }
    }

    fun onStart() {
    }

    fun onStop() {
    }

    companion object {
        const val LOCATION_FILTER_KEY = "LOCATION_FILTER"
    }
}
