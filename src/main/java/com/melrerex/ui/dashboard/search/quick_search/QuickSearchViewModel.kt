/*
 * Runs a quick-search screen: typed text becomes suggestion lists, and submitted text or picked
 * suggestions become one QuickSearchAction posted to result. submitQuery sorts a query into a
 * home-value pick, a zip code, an MLS number or a street address. An address search with no hits
 * can fall back to a place lookup, and the picked place returns through selectPlace. Each kind of
 * request has its own Disposable, which is disposed before the next request of that kind and in
 * onCleared. observeCurrentLocation fills lastLatLng, which later suggestion searches pass along.
 */
package com.melrerex.ui.dashboard.search.quick_search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.melrerex.API.models.AutocompletePlace
import com.melrerex.API.models.NetworkException
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.data.ListingSearchRepository
import com.melrerex.data.LocationRepository
import com.melrerex.data.QuickSearchRepository
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchItem.CurrentLocation as CURRENT_LOCATION
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchItem.City
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchItem.HomeValue as HOME_VALUE
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchItem.AListing as Listing
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchItem.MultiSelect as MULTI_SELECT
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchItem.Street
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchItem.ZipCode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject

class QuickSearchViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    private val searchRepository: ListingSearchRepository,
    private val quickSearchRepository: QuickSearchRepository,
    private val locationRepository: LocationRepository
) : ViewModel() {

    /**
     * The filter variant starts with no suggestions. Otherwise the multi-select and
     * current-location entries appear whenever the query is shorter than three characters.
     */
    private val initialItems: List<QuickSearchItem> =
        if (isForFilters) emptyList() else listOf(MULTI_SELECT, CURRENT_LOCATION)
    /**
     * Only observeCurrentLocation sets this. It stays null until a location fix arrives, and
     * fetchSuggestions passes it unchanged to the nearby search, null included.
     */
    private var lastLatLng: LatLng? = null
    private val _suggestions = MutableLiveData<List<QuickSearchItem>>(initialItems)
    val suggestions: LiveData<List<QuickSearchItem>> = _suggestions
    private val _result = MutableLiveData<QuickSearchAction>()
    val result: LiveData<QuickSearchAction> = _result
    /**
     * Holds a string resource ID for the message of the running search, or 0 when no search is
     * running.
     */
    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> = _progress
    /**
     * Holds the string resource ID of the last error; clearErrorMessage resets it to 0.
     */
    private val _errorMessage = MutableLiveData<Int>()
    val errorMessage: LiveData<Int> = _errorMessage

    /**
     * There is one handle per kind of request, so starting a request disposes only the previous
     * request of that same kind.
     */
    private var locationDisposable: Disposable? = null
    private var suggestionsDisposable: Disposable? = null
    private var addressDisposable: Disposable? = null
    private var mlsDisposable: Disposable? = null
    private var placesDisposable: Disposable? = null

    /**
     * This property has no backing field. It reads the saved state on every access and gives false
     * when the key is absent.
     */
    private val isForFilters: Boolean
        get() = savedStateHandle.get<Boolean>(SEARCH_FILTERS_KEY) ?: false

    /**
     * LiveData keeps its last value, so posting Reset replaces an action that has already been
     * handled.
     */
    fun clearResult() {
        _result.value = QuickSearchAction.Reset
    }

    /**
     * Chooses one route in a fixed order: a single home-value suggestion, then a zip code, then an
     * MLS number, then an address search. For example, "71234" is a zip code and "1234567" is an
     * MLS number. "12345" matches neither and goes to the address search.
     */
    fun submitQuery(query: String) {
        // Cancels any MLS lookup still running, so an older reply can't open a listing after this
        // query.
        ViewUtils.dispose(mlsDisposable)

        // singleOrNull gives null when there are no home-value suggestions or more than one, so
        // only exactly one home-value suggestion takes over the query.
        val homeValueSuggestion = _suggestions.value?.filterIsInstance<HOME_VALUE>()?.singleOrNull()
        if (homeValueSuggestion != null) {
            selectSuggestion(homeValueSuggestion)
        } else if (isZipCode(query)) {
            _result.value = QuickSearchAction.FinishWithResult(QuickSearchResult.ZipCode(query))
        } else if (isMlsNumber(query)) {
            // Property status filter
            val status = if (UserSession.hasMemberNumber()) "a,cs,op,ps,p,s,with,exp,term" else "a,cs,op,ps,p,s"

            //Filters to be used in search
            val filters = mutableMapOf(
                "mlsnum" to query,
                "property_status" to status,
            )

            //Search by filters
            mlsDisposable = searchRepository.searchWithFilters(filters, false)
                .doOnSubscribe { _progress.postValue(R.string.searching_mls_number) }
                .doFinally { _progress.postValue(0) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    _progress.value = 0
                    // Only the first listing is used. An empty result clears the suggestions and
                    // posts no error.
                    response.allListings.firstOrNull()?.let {
                        // Navigates to listing details screen
                        _result.value = QuickSearchAction.OpenListing(it.mlsNumber, it.status.isLikeSold())
                    } ?: run {
                        // No listing can be found
                        _suggestions.value = emptyList()
                    }
                }) { e ->
                    AppHelpers.logError(e)
                    // Maps the failure type to a message resource; every other request in this
                    // class uses the same mapping.
                    _errorMessage.postValue(
                        when (e) {
                            is NetworkException.NotConnected -> R.string.you_are_not_connected_to_the_internet
                            is NetworkException.RequestFailed -> R.string.mls_system_down_try_again_later
                            is NetworkException.ApiDown -> R.string.network_down_try_again_later
                            else -> R.string.something_went_wrong_try_again_later
                        }
                    )
                }
        } else {
            // An empty city means only the street text is filtered on. With searchPlacesIfEmpty
            // set, an empty result falls back to a place lookup.
            searchAddress(query, cityName = "", searchPlacesIfEmpty = true)
        }
    }

    /**
     * Handles the suggestions that act at once. City, Street and ZipCode fall into the no-op
     * branch here and are handled by selectSuggestionFlagged.
     */
    fun selectSuggestion(item: QuickSearchItem) {
        when (item) {
            // MULTI_SELECT and CURRENT_LOCATION are matched by equality, not by type.
            MULTI_SELECT -> _result.value = QuickSearchAction.Clear
            CURRENT_LOCATION -> _result.value = QuickSearchAction.Dismiss
            is Listing -> _result.value = QuickSearchAction.OpenListing(item.mlsNumber, item.status?.isLikeSold())

            is HOME_VALUE -> {
                // A for-sale number beats a for-lease number, which beats a sold number. Blank
                // strings count as missing, and only when all three are missing does the
                // home-value screen open by taxId.
                val action = when {
                    // Navigate to the for sale listing if its MLS number is available
                    !item.mlsNumberForSale.isNullOrBlank() -> QuickSearchAction.OpenListing(
                        mlsNumber = item.mlsNumberForSale,
                        isLikeSold = false,
                    )
                    // Navigate to the for lease listing if its MLS number is available
                    !item.mlsNumberForLease.isNullOrBlank() -> QuickSearchAction.OpenListing(
                        mlsNumber = item.mlsNumberForLease,
                        isLikeSold = false,
                    )
                    // Navigate to the sold listing if its MLS number is available
                    !item.mlsNumberSold.isNullOrBlank() -> QuickSearchAction.OpenListing(
                        mlsNumber = item.mlsNumberSold,
                        isLikeSold = true,
                    )
                    // Navigate to home value screen if no other way to navigate
                    else -> QuickSearchAction.OpenHomeValue(item.taxId)
                }
                _result.value = action
            }

            else -> { // no-op
            }
        }
    }

    /**
     * flagged is carried into City and ZipCode results. A Street ignores it and runs an address
     * search within its city, with no place fallback.
     */
    fun selectSuggestionFlagged(item: QuickSearchItem, flagged: Boolean) {
        when (item) {
            is City -> {
                _result.value = QuickSearchAction.FinishWithResult(
                    result = QuickSearchResult.City(item.name, flagged),
                )
            }

            is Street -> searchAddress(item.name, item.cityName, searchPlacesIfEmpty = false)

            is ZipCode -> {
                _result.value = QuickSearchAction.FinishWithResult(
                    result = QuickSearchResult.ZipCode(item.value, flagged),
                )
            }

            else -> { // no-op
            }
        }
    }

    /**
     * Turns a picked place into a square of BOUNDS_OFFSET degrees on each side of its point. For
     * example, 40.0, -74.0 gives a southwest corner of 39.992, -74.008 and a northeast corner of
     * 40.008, -73.992.
     */
    fun selectPlace(place: AutocompletePlace) {
        val offset = BOUNDS_OFFSET
        val lat = place.latLng.latitude
        val lon = place.latLng.longitude
        val bounds = LatLngBounds(
            /* southwest = */ LatLng(lat - offset, lon - offset),
            /* northeast = */ LatLng(lat + offset, lon + offset),
        )
        _result.value = QuickSearchAction.FinishWithResult(
            result = QuickSearchResult.Place(bounds),
        )
    }

    /**
     * Call this on each text change; every call disposes the pending suggestion request before
     * starting a new one.
     */
    fun search(query: String) {
        fetchSuggestions(query)
    }

    fun clearErrorMessage() {
        _errorMessage.postValue(0)
    }

    /**
     * Disposing all five handles stops any late reply from posting to a cleared ViewModel.
     */
    override fun onCleared() {
        ViewUtils.dispose(locationDisposable)
        ViewUtils.dispose(suggestionsDisposable)
        ViewUtils.dispose(addressDisposable)
        ViewUtils.dispose(mlsDisposable)
        ViewUtils.dispose(placesDisposable)
    }

    /**
     * cityName is empty for typed queries and is the suggestion's city for a Street pick.
     */
    private fun searchAddress(streetAddress: String, cityName: String, searchPlacesIfEmpty: Boolean) {
        ViewUtils.dispose(addressDisposable)
           //Filters to be used in search
        val filters = mutableMapOf(
            "streetaddress" to streetAddress,
            "city" to cityName,
        )
        addressDisposable = searchRepository.searchWithFilters(filters, false)
            .doOnSubscribe { _progress.postValue(R.string.searching_address) }
            .doFinally { _progress.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                _progress.value = 0
                // Branch order matters. With searchPlacesIfEmpty false, an empty result reaches
                // the else branch and finishes with a street-address result, as do two or more
                // listings. Only exactly one listing opens directly.
                when {
                    searchPlacesIfEmpty && response.allListings.isEmpty() -> searchPlaces(streetAddress)
                    response.allListings.size == 1 -> {
                        val listing = response.allListings[0]
                       //Navigates to listing details screen
                        _result.value = QuickSearchAction.OpenListing(listing.mlsNumber, listing.status.isLikeSold())
                    }

                    else -> _result.value =
                        QuickSearchAction.FinishWithResult(QuickSearchResult.StreetAddress(streetAddress, cityName))
                }
            }) { e ->
                AppHelpers.logError(e)
                _errorMessage.postValue(
                    when (e) {
                        is NetworkException.NotConnected -> R.string.you_are_not_connected_to_the_internet
                        is NetworkException.RequestFailed -> R.string.mls_system_down_try_again_later
                        is NetworkException.ApiDown -> R.string.network_down_try_again_later
                        else -> R.string.something_went_wrong_try_again_later
                    }
                )
            }
    }

    /**
     * Queries shorter than three characters, counted before trimming, skip the network and restore
     * the initial items.
     */
    private fun fetchSuggestions(query: String) {
        ViewUtils.dispose(suggestionsDisposable)
        if (query.length >= 3) {
            // The subscription waits 100 ms, so a call disposed within that time never reaches the
            // repository. When typing is fast, only the latest text is sent.
            suggestionsDisposable = quickSearchRepository.searchQuickResultsNear(query.trim(), lastLatLng)
                .delaySubscription(100, TimeUnit.MILLISECONDS)
                .flatMap {
                    // When nothing is found near lastLatLng, the wider search runs instead, and it
                    // receives the untrimmed query.
                    if (it.isEmpty()) quickSearchRepository.searchQuickResults(query)
                    else Single.just(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> _suggestions.postValue(response) }) { e ->
                    AppHelpers.logError(e)
                    _errorMessage.postValue(
                        when (e) {
                            is NetworkException.NotConnected -> R.string.you_are_not_connected_to_the_internet
                            is NetworkException.RequestFailed -> R.string.mls_system_down_try_again_later
                            is NetworkException.ApiDown -> R.string.network_down_try_again_later
                            else -> R.string.something_went_wrong_try_again_later
                        }
                    )
                }
        } else {
            _suggestions.value = initialItems
        }
    }

    /**
     * This is reached only from searchAddress, when a typed query finds no listings.
     */
    private fun searchPlaces(query: String) {
        ViewUtils.dispose(placesDisposable)
        placesDisposable = locationRepository.searchPlaces(query)
            .doOnSubscribe { _progress.postValue(R.string.searching_places) }
            .doFinally { _progress.postValue(0) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ places ->
                _progress.value = 0
                // Found places go to a dialog, and the user's pick returns through selectPlace. An
                // empty list is reported as an error.
                if (places.isNotEmpty()) {
                    _result.value = QuickSearchAction.ShowPlacesDialog(places)
                } else {
                    _errorMessage.postValue(R.string.unable_to_load_the_address)
                }
            }) { e ->
                AppHelpers.logError(e)
                _errorMessage.postValue(
                    when (e) {
                        is NetworkException.NotConnected -> R.string.you_are_not_connected_to_the_internet
                        is NetworkException.RequestFailed -> R.string.mls_system_down_try_again_later
                        is NetworkException.ApiDown -> R.string.network_down_try_again_later
                        else -> R.string.something_went_wrong_try_again_later
                    }
                )
            }
    }

    /**
     * Suggestions can only be biased by location after this call has produced a fix. Only the
     * request's priority is passed to the repository.
     */
    fun observeCurrentLocation() {
        ViewUtils.dispose(locationDisposable)
        // If no fix arrives within one minute, the timeout error is only logged and lastLatLng
        // keeps its previous value.
        locationDisposable = locationRepository.getLocationByPriority(LOCATION_REQUEST.priority)
            .map { LatLng(it.latitude, it.longitude) }
            .cache()
            .timeout(1, TimeUnit.MINUTES)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ latLng -> lastLatLng = latLng }) { e -> AppHelpers.logError(e) }
    }

    companion object {
        const val SEARCH_FILTERS_KEY = "FOR_FILTERS"
        /**
         * Only the priority of this request is read, in observeCurrentLocation.
         */
        private val LOCATION_REQUEST = LocationRequest.Builder(PRIORITY_HIGH_ACCURACY, 0)
            .setMaxUpdates(1)
            .build()
        /**
         * Gives the half-width of the picked-place bounds, in degrees of both latitude and
         * longitude.
         */
        private const val BOUNDS_OFFSET = 0.008

        // Regular Expression Patterns
        private val MLS_NUMBER = Pattern.compile("^\\d*$")
        /**
         * Only isZipCode uses this, through lookingAt, so it tests just the start of the query:
         * the query must begin with 7 or 885.
         */
        private val MLS_PREFIX = Pattern.compile("^(7|885)")
        private val ZIP_CODE = Pattern.compile("^\\d{5}$")


        //Helper Functions
        /**
         * Checks if the given query string matches that pattern of a MLS Number.
         */

        private fun isMlsNumber(query: String): Boolean {
            // Requires digits only and more than five of them. The pattern alone would also accept
            // an empty string, which the length check rules out. A five-digit query therefore
            // never counts as an MLS number.
            return MLS_NUMBER.matcher(query).matches() && query.length > 5
        }

        /**
         * Checks if the given query string matches that pattern of a Zip Code.
         */
        private fun isZipCode(query: String): Boolean {
            // The prefix pattern only has to match the start of the query
            return ZIP_CODE.matcher(query).matches() && MLS_PREFIX.matcher(query).lookingAt()
        }
    }
}
