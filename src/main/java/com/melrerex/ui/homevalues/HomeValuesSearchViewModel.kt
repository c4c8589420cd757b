/*
 * Drives a home values search screen in which typed queries, a location lookup and the selection
 * of a result each publish a new SearchState on state. items holds the list that is shown, and
 * count holds a progress message resource id or 0. Queries shorter than three characters restore
 * the single default item, while longer ones go to the quick search repository and keep only
 * listing results. Each new query or location request disposes of the previous one, so only the
 * latest result reaches the LiveData, and onCleared disposes of both. resetState puts state back
 * to Initial.
 */
package com.melrerex.ui.homevalues

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.NetworkException
import com.melrerex.Utils.logError
import com.melrerex.data.LocationRepository
import com.melrerex.data.QuickSearchRepository
import com.melrerex.dispose
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchResult2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * ViewModel backing the home values quick search.
 */
class HomeValuesSearchViewModel @Inject constructor(
    private val quickSearchRepository: QuickSearchRepository,
    private val locationRepository: LocationRepository
) : ViewModel() {

    // Resource id for progress message resource string id
    private val countLiveData = MutableLiveData(0)

    /**
     * Holds R.string.loading_location while a location request is running, and 0 at other times.
     */
    val count: LiveData<Int>
        get() = countLiveData

    private var locationDisposable: Disposable? = null

    private var searchDisposable: Disposable? = null

    /**
     * A single Default entry, shown whenever the query is too short to search.
     */
    private val defaultItems: List<SearchItem> = listOf(SearchItem.Default)
    private val itemsLiveData = MutableLiveData<List<SearchItem>>(defaultItems)

    val items: LiveData<List<SearchItem>>
        get() = itemsLiveData

    private val stateLiveData = MutableLiveData<SearchState>(SearchState.Initial)

    val state: LiveData<SearchState>
        get() = stateLiveData

    /**
     * Searches for listing items for given [query].
     */
    fun onQueryChanged(query: String) {
        searchListings(query)
    }

    /**
     * Resets state
     */
    fun resetState() {
        stateLiveData.value = SearchState.Initial
    }

    /**
     * Searches listing items for given query.
     */
    private fun searchListings(query: String) {
        // Any search still running is cancelled first, so a slower, older response cannot
        // overwrite the results of a newer query.
        dispose(searchDisposable)
        // The length is checked before trimming, so "ab " passes the check and then searches for
        // "ab".
        if (query.length >= 3) {
            // The result is held for 100 ms before delivery. The work is subscribed on the io
            // scheduler and handled on the main thread, where setting value is allowed.
            searchDisposable = quickSearchRepository.search(query.trim())
                .delay(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Non-listing results are dropped, so a response with no listings shows an
                    // empty list, not the default item.
                    itemsLiveData.value = it.filterIsInstance<QuickSearchResult2.ListingResult>()
                        .map { item ->
                            SearchItem.Result(
                                item.id, item.query, item.secondaryQuery,
                                item.fallbackQuery, item.title, item.subtitle
                            )
                        }
                }, { error ->
                    logError(error)
                    // On failure the shown items stay as they were; only the state changes,
                    // carrying a message chosen by the exception type.
                    stateLiveData.value = SearchState.Error(
                        error, when (error) {
                            is NetworkException.NotConnected -> R.string.error_no_connection
                            is NetworkException.RequestFailed -> R.string.error_request_failed
                            is NetworkException.ApiDown -> R.string.error_api_down
                            else -> R.string.error_generic
                        }
                    )
                })
        } else {
            // The search disposed above can no longer deliver, so a short query always ends with
            // the default item.
            itemsLiveData.value = defaultItems
        }
    }

    override fun onCleared() {
        dispose(locationDisposable)
        dispose(searchDisposable)
    }

    /**
     * Loads user location
     */
    fun loadLocation() {
        dispose(locationDisposable)
        // Only the priority of LOCATION_REQUEST is passed to the repository.
        locationDisposable = locationRepository.getLocation(LOCATION_REQUEST.priority)
            .doOnSubscribe { countLiveData.postValue(R.string.loading_location) }
            .map { LatLng(it.latitude, it.longitude) }
            .toSingle()
            .timeout(1, TimeUnit.MINUTES)
            .doOnError { countLiveData.postValue(0) }
            .doOnSuccess { countLiveData.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                countLiveData.value = 0
                // The success path ends with the loading message cleared and the coordinates
                // published for the screen.
                stateLiveData.value = SearchState.Location(it)
            }, {
                logError(it)
                // Every failure, including a timeout after one minute, maps to the same location
                // error message.
                stateLiveData.value = SearchState.Error(it, R.string.error_location)
            })
    }

    /**
     * Executes when user selects new item.
     *
     * If item is of [SearchItem.Result] type decides state [SearchState] based on available result field. If no
     * query value was found falls back to [SearchState.Count] with the item's id.
     */
    fun selectItem(item: SearchItem) {
        // The when expression yields a state or null, and null (any other SearchItem type) leaves
        // state unchanged. For a Result, the first non-blank field wins: a blank query with
        // secondaryQuery "X" gives Query("X", false). Only fallbackQuery sets the flag to true,
        // and with all three blank the item's id is used.
        when (item) {
            SearchItem.Default -> SearchState.Default
            is SearchItem.Result -> when {
                !item.query.isNullOrBlank() -> SearchState.Query(item.query, false)
                !item.secondaryQuery.isNullOrBlank() -> SearchState.Query(item.secondaryQuery, false)
                !item.fallbackQuery.isNullOrBlank() -> SearchState.Query(item.fallbackQuery, true)
                else -> SearchState.Count(item.id)
            }
            else -> null
        }?.let { stateLiveData.value = it }
    }

    companion object {
        /**
         * Requests one high accuracy update with a zero interval.
         */
        val LOCATION_REQUEST: LocationRequest = LocationRequest.Builder(PRIORITY_HIGH_ACCURACY, 0)
            .setMaxUpdates(1).build()
    }
}
