/*
 * Backs the home-values search screen. A query of at least three characters goes to
 * quickSearchRepository. Its home-value results become HomeValueSource.HomeValue2 items in
 * itemsLiveData, and shorter queries restore the single current-location entry. Clicks, location
 * results and errors go out as one-off HomeValuesEvent values in stateLiveData, which the UI
 * returns to Retry with resetState. Each Rx chain keeps its Disposable in a field, replaces it
 * when restarted and disposes it in onCleared.
 */
package com.melrerex.ui.homevalues

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.NetworkException
import com.melrerex.Utils.logError
import com.melrerex.androidapp.R
import com.melrerex.data.LocationRepository
import com.melrerex.data.QuickSearchRepository
import com.melrerex.dispose
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchItem
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class HomeValuesViewModel @Inject constructor(
    private val quickSearchRepository: QuickSearchRepository,
    private val locationRepository: LocationRepository
) : ViewModel() {

    private var locationDisposable: Disposable? = null
    private var searchDisposable: Disposable? = null

    /**
     * This list is shown at start and whenever the query is shorter than three characters.
     */
    private val defaultItems = listOf<HomeValueSource>(HomeValueSource.CurrentLocation)
    private val itemsLiveData = MutableLiveData<List<HomeValueSource>>(defaultItems)

    private val stateLiveData = MutableLiveData<HomeValuesEvent>(HomeValuesEvent.Retry)

    // Holds the string resource of the loading message, or 0 when nothing is loading.
    private val loadingLiveData = MutableLiveData(0)

    /**
     * The previous search is disposed before anything else, so a slower response for an older
     * query cannot overwrite newer results. Length is checked before trimming: "ab" restores the
     * default list, while "  a " (length 4) passes and searches for "a".
     */
    private fun search(query: String) {
        searchDisposable?.dispose()
        if (query.length >= 3) {
            // The 100 ms delay gives the next keystroke a window in which its dispose drops this
            // result before it reaches itemsLiveData.
            searchDisposable = quickSearchRepository.searchQuickResults(query.trim())
                .delay(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        itemsLiveData.value = response.filterIsInstance<QuickSearchItem.HomeValue>()
                            .map { item ->
                                HomeValueSource.HomeValue2(
                                    valueId = item.taxId,
                                    primaryLabel = item.mlsNumberForSale,
                                    secondaryLabel = item.mlsNumberForLease,
                                    tertiaryLabel = item.mlsNumberSold,
                                    address = item.address,
                                    location = item.location
                                )
                            }
                    },
                    { error ->
                        logError(error)
                        // Network failures get specific messages; any other throwable gets the
                        // generic unknown-error message.
                        val errorMessageId = when (error) {
                            is NetworkException.NotConnected -> R.string.event_no_internet_message
                            is NetworkException.RequestFailed -> R.string.event_network_request_failed_message
                            is NetworkException.ApiDown -> R.string.generic_error_message
                            else -> R.string.unknown_error_message
                        }

                        // On error the current items stay as they are; only a toast event is
                        // emitted.
                        stateLiveData.value = HomeValuesEvent.ShowErrorToast(error, errorMessageId)
                    }
                )
        } else {
            // Any search still in flight was disposed above, so it cannot replace this default
            // list.
            itemsLiveData.value = defaultItems
        }
    }

    override fun onCleared() {
        locationDisposable?.dispose()
        searchDisposable?.dispose()
    }

    fun getStateLiveData(): LiveData<HomeValuesEvent> = stateLiveData

    fun getItemsLiveData(): LiveData<List<HomeValueSource>> = itemsLiveData

    fun getLoadingLiveData(): LiveData<Int> = loadingLiveData

    /**
     * A loading message id is posted on subscribe. The fix times out after one minute, which
     * arrives as an error. The loading id is reset to 0 on both success and error, and only
     * success also resets it on the main thread. On success the coordinates are sent as
     * OpenNearbyHomeValues.
     */
    fun loadLocation() {
        locationDisposable?.dispose()
        // Only the request's priority is passed to the repository, not the rest of
        // locationRequest.
        locationDisposable = locationRepository.getLocationByPriority(locationRequest.priority)
            .doOnSubscribe { loadingLiveData.postValue(R.string.loading_location_message) }
            .map(LatLngMapper)
            .toObservable()
            .timeout(1, TimeUnit.MINUTES)
            .doOnError { loadingLiveData.postValue(0) }
            .doOnNext { loadingLiveData.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { location ->
                    loadingLiveData.value = 0
                    stateLiveData.value = HomeValuesEvent.OpenNearbyHomeValues(location)
                },
                { error ->
                    logError(error)
                    stateLiveData.value =
                        HomeValuesEvent.ShowErrorToast(error, R.string.failed_to_load_location_message)
                }
            )
    }

    /**
     * LiveData hands its latest value to each new observer. Setting Retry here keeps an event that
     * was already handled from being delivered again.
     */
    fun resetState() {
        stateLiveData.value = HomeValuesEvent.Retry
    }

    fun onItemClicked(item: HomeValueSource) {
        // CurrentLocation closes the screen with Dismiss; any other item type leaves the state
        // unchanged.
        if (item == HomeValueSource.CurrentLocation) {
            stateLiveData.value = HomeValuesEvent.Dismiss
        } else if (item is HomeValueSource.HomeValue2) {
            // MLS numbers are tried in order: for sale, for lease, sold. Only a sold listing opens
            // as sold. With none of them, the tax id opens the home value.
            stateLiveData.value = when {
                // Example: primary blank, secondary "L1", tertiary "S9" gives OpenListing("L1",
                // isLikeSold = false).
                !item.primaryLabel.isNullOrBlank() ->
                    HomeValuesEvent.OpenListing(item.primaryLabel, isLikeSold = false)
                !item.secondaryLabel.isNullOrBlank() ->
                    HomeValuesEvent.OpenListing(item.secondaryLabel, isLikeSold = false)
                !item.tertiaryLabel.isNullOrBlank() ->
                    HomeValuesEvent.OpenListing(item.tertiaryLabel, isLikeSold = true)
                else -> HomeValuesEvent.OpenHomeValue(item.valueId)
            }
        }
    }

    fun onQueryChanged(query: String) {
        search(query)
    }

    /**
     * Only latitude and longitude are kept; the rest of the Location is discarded.
     */
    private object LatLngMapper : Function<Location, LatLng> {
        override fun apply(location: Location): LatLng {
            return LatLng(location.latitude, location.longitude)
        }
    }

    companion object {
        /**
         * Requests high-accuracy fixes with a zero interval and stops after one update.
         */
        val locationRequest: LocationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 0L)
            .setMaxUpdates(1)
            .build()
    }
}
