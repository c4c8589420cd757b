/*
 * Backs the broker search filter screen. It keeps the chosen location filter in saved state and
 * runs place autocomplete and device-location lookups through LocationRepository on RxJava. It
 * exposes the suggestions, a progress message id and one-shot error events as LiveData. Each
 * lookup disposes the one before it, both are disposed in onCleared, and toFindAProFilters turns
 * the form state into the search request.
 */
package com.melrerex.ui.findapro.brokers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.AutocompletePlace
import com.melrerex.API.models.MessageException
import com.melrerex.ViewUtils.dispose
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.LocationRepository
import com.melrerex.ui.findapro.FindAProFilters
import com.melrerex.ui.findapro.brokers.BrokersViewEvent.Idle
import com.melrerex.ui.findapro.brokers.BrokersViewEvent.ShowErrorToast
import com.melrerex.ui.findapro.location.LocationFilter
import com.melrerex.androidapp.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BrokersFiltersViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val locationRepository: LocationRepository
) : ViewModel() {

    /**
     * Tracks the running autocomplete query so that a newer query or onCleared can cancel it.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Shared by fetchCurrentLocation and fetchLastLocation, so starting either one cancels the
     * other.
     */
    private var locationDisposable: Disposable? = null

    /**
     * Backed by SavedStateHandle so the selected filter survives process recreation; the default
     * instance keeps the value non-null, which the !! reads below rely on.
     */
    private val _formState = savedStateHandle.getLiveData(
        FORM_STATE_KEY,
        SearchBrokersFormState()
    )

    val formState: LiveData<SearchBrokersFormState>
        get() = _formState

    private val _autocompleteResults = MutableLiveData<List<AutocompletePlace>>(emptyList())

    val autocompleteResults: LiveData<List<AutocompletePlace>>
        get() = _autocompleteResults

    val locationFilter: LocationFilter
        get() = _formState.value!!.locationFilter

    /**
     * LiveData replays its last value to new observers, so resetViewEvent puts this back to Idle
     * once an event has been handled.
     */
    private val _viewEvent = MutableLiveData<BrokersViewEvent>(Idle)
    val viewEvent: LiveData<BrokersViewEvent>
        get() = _viewEvent


    // Holds the string resource id of the progress message; 0 when idle.
    private val _loaderMessage = MutableLiveData<Int>(0)

    val loaderMessage: LiveData<Int>
        get() = _loaderMessage

    fun selectPlace(place: AutocompletePlace?) {
        // A null place, or one without coordinates, leaves the form unchanged.
        val latLng = place?.latLng ?: return
        _formState.value = _formState.value!!.copy(
            LocationFilter.Address(place.address, latLng)
        )
    }

    fun searchPlaces(query: String) {
        dispose(searchDisposable)
        val subscribe: Single<List<AutocompletePlace>>
        // Queries under three characters after trimming, such as " ab " (length 2), skip the
        // repository and emit an empty list, which clears earlier suggestions; longer queries are
        // sent untrimmed.
        if (query.trim().length >= 3) {
            subscribe = locationRepository.searchPlaces(query)
        } else {
            subscribe = Single.just(emptyList())
        }
        // Results arrive on an IO thread, hence postValue rather than setting the value directly.
        searchDisposable = subscribe
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                _autocompleteResults::postValue,
                { AppHelpers.logError(it) }
            )
    }

    fun resetViewEvent() {
        _viewEvent.value = Idle
    }

    fun setLocationFilter(locationFilter: LocationFilter) {
        // postValue lets this be called from any thread; the new state is built from the value
        // current at call time.
        _formState.postValue(_formState.value!!.copy(locationFilter))
    }

    fun onResume() {}

    fun onPause() {}

    override fun onCleared() {
        dispose(searchDisposable)
        dispose(locationDisposable)
    }

    fun toFindAProFilters(): FindAProFilters {
        // At most one of the three casts succeeds; a City filter yields Brokers(null, city, null,
        // null), and LocationFilter.Null yields all nulls.
        val value = _formState.value!!
        val city = value.locationFilter as? LocationFilter.City
        val zipCode = value.locationFilter as? LocationFilter.ZipCode
        val address = value.locationFilter as? LocationFilter.Address
        return FindAProFilters.Brokers(
            null,
            city?.city,
            zipCode?.zipCode,
            address?.latLng
        )
    }

    fun clearLocationFilter() {
        _formState.postValue(_formState.value!!.copy(LocationFilter.Null))
    }

    fun fetchCurrentLocation() {
        dispose(locationDisposable)
        // Only the priority of DEFAULT_SINGLE_LOCATION_REQUEST is used; if no position arrives
        // within one minute, the timeout fails the stream and the error branch runs.
        locationDisposable =
            locationRepository.getLocationByPriority(DEFAULT_SINGLE_LOCATION_REQUEST.priority)
                .doOnSubscribe { _loaderMessage.postValue(R.string.locating_current_location) }
                .map { LatLng(it.latitude, it.longitude) }
                .toObservable()
                .timeout(1, TimeUnit.MINUTES)
                .doFinally(this::onLocateFinished)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The loader is cleared here and again by onLocateFinished through
                        // doFinally, which also runs on error or disposal.
                        _loaderMessage.value = 0
                        _formState.value = _formState.value!!.copy(
                            LocationFilter.Address(
                                "Current Location",
                                it
                            )
                        )
                    },
                    {
                        AppHelpers.logError(it)
                        // The toast carries the throwable together with err_location_unavailable
                        // as fallback text.
                        _viewEvent.value = ShowErrorToast(it, R.string.err_location_unavailable)
                    }
                )
    }

    fun fetchLastLocation() {
        dispose(locationDisposable)
        // Reads the repository's currentLatLng rather than requesting a new position, and no
        // timeout applies.
        locationDisposable = locationRepository.currentLatLng
            .doOnSubscribe { _loaderMessage.postValue(R.string.locating_current_location) }
            .doFinally(this::onFetchFinished)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    _loaderMessage.value = 0
                    _formState.value = _formState.value!!.copy(
                        LocationFilter.Address(
                            "Current Location",
                            it
                        )
                    )
                },
                {
                    AppHelpers.logError(it)
                    _viewEvent.value = ShowErrorToast(it, R.string.err_location_unavailable)
                },
                this::emitLocationUnavailable
            )
    }

    /**
     * Both finish handlers reset the loader with postValue, since doFinally may run off the main
     * thread.
     */
    private fun onLocateFinished() {
        _loaderMessage.postValue(0)
    }

    private fun onFetchFinished() {
        _loaderMessage.postValue(0)
    }

    /**
     * Passed as the completion callback of fetchLastLocation, reporting the unavailable-location
     * message with a MessageException built with no arguments.
     */
    private fun emitLocationUnavailable() {
        _viewEvent.value = ShowErrorToast(
            error = MessageException(),
            defaultMessageResId = R.string.err_location_unavailable
        )
    }

    companion object {
        private const val FORM_STATE_KEY = "FORM_STATE"

        /**
         * Asks for one high-accuracy update with a zero interval.
         */
        @JvmStatic
        val DEFAULT_SINGLE_LOCATION_REQUEST: LocationRequest =
            LocationRequest.Builder(PRIORITY_HIGH_ACCURACY, 0L).setMaxUpdates(1).build()
    }
}
