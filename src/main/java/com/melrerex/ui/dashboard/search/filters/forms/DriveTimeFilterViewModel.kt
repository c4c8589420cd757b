/*
 * Holds the state of a drive-time filter form: a saved-state model with travel and arrival time
 * indices, an address and a center point, plus live data for place autocomplete results, one-shot
 * error events and a progress message. The setters and selectPlace copy the current model, so a
 * model must already be stored under STATE_MODEL_KEY or their non-null assertions throw. Both
 * fetch methods get a device location, reverse-geocode it on the io scheduler, and drop any
 * address whose admin area is not Texas. They then write the first address line and its
 * coordinates back into the model on the main thread. Each new fetch or search disposes the one
 * before it, and onCleared disposes both.
 */
package com.melrerex.ui.dashboard.search.filters.forms

import android.location.Address
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.AutocompletePlace
import com.melrerex.API.models.MessageException
import com.melrerex.androidapp.R
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.LocationRepository
import com.melrerex.safeDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

class DriveTimeFilterViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val locationRepository: LocationRepository,
) : ViewModel() {

    private val stateModelLiveData =
        savedStateHandle.getLiveData<DriveTimeFilterStateModel>(STATE_MODEL_KEY)

    private val autocompleteResultsLiveData = MutableLiveData<List<AutocompletePlace>>(emptyList())

    private val uiStateLiveData = MutableLiveData<UiEvent>(UiEvent.NoEvent)

    // String resource of the progress message, 0 when no progress is shown
    private val progressLiveData = MutableLiveData(0)

    /**
     * Holds the running autocomplete search so that a newer query can dispose it before starting
     * its own.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Shared by both fetch methods, so starting either one cancels a location lookup that is still
     * in flight.
     */
    private var locationDisposable: Disposable? = null

    fun setTravelTimeIndex(travelTimeIndex: Int) {
        stateModelLiveData.value = stateModelLiveData.value!!.copy(travelTimeSelectedIndex = travelTimeIndex)
    }

    fun setArrivalTimeIndex(arrivalTimeIndex: Int) {
        stateModelLiveData.value =
            stateModelLiveData.value!!.copy(arrivalTimeSelectedIndex = arrivalTimeIndex)
    }

    /**
     * A null place clears the address to an empty string and sets the center to null.
     */
    fun selectPlace(place: AutocompletePlace?) {
        stateModelLiveData.value = stateModelLiveData.value!!.copy(
            address = place?.address.orEmpty(),
            centerLatLng = place?.latLng
        )
    }

    fun fetchCurrentLocationAddress() {
        locationDisposable.safeDispose()
        // Passes only the priority of the shared high-accuracy request to the repository, then
        // maps the fix to an address.
        locationDisposable = locationRepository.getLocationByPriority(locationRequest.priority)
            .doOnSubscribe { progressLiveData.postValue(R.string.getting_location) }
            .flatMap {
                locationRepository.getAddress(it.latitude, it.longitude)
                    .subscribeOn(Schedulers.io())
            }
            .flatMap { address ->
                // Only addresses inside Texas are accepted
                if (StringUtils.equals(address.adminArea, "Texas")) {
                    Maybe.just(address)
                } else {
                    Timber.w("Address not in Texas.")
                    // An empty Maybe completes without a value, which skips the success handler
                    // and reaches the onComplete handler and its error toast.
                    Maybe.empty<Address>()
                }
            }
            .timeout(1, TimeUnit.MINUTES)
            .doOnDispose { hideProgress() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ address ->
                progressLiveData.value = 0
                // Keeps only the first address line, and a null line becomes an empty string.
                stateModelLiveData.value = stateModelLiveData.value!!.copy(
                    address = address.getAddressLine(0).orEmpty(),
                    centerLatLng = LatLng(address.latitude, address.longitude)
                )
            }, {
                AppHelpers.logError(it)
                progressLiveData.value = 0
                // The event stays posted until the view calls resetState, so observers that
                // subscribe again see it again.
                uiStateLiveData.value = UiEvent.ShowErrorToast(it, R.string.error_obtaining_location_data)
            }, {
                progressLiveData.value = 0
                // Reached when the chain completes without an address, for example when the
                // address lies outside Texas.
                postErrorState()
            })
    }

    /**
     * Runs the same address chain as fetchCurrentLocationAddress, but starts from the last known
     * location instead of a fresh fix.
     */
    fun fetchLastLocationAddress() {
        locationDisposable.safeDispose()
        // No timeout is applied here, so this waits until getLastLocation emits, completes or
        // fails.
        locationDisposable = locationRepository.getLastLocation()
            .doOnSubscribe { progressLiveData.postValue(R.string.getting_location) }
            .flatMap {
                locationRepository.getAddress(it.latitude, it.longitude)
                    .subscribeOn(Schedulers.io())
            }
            .flatMap { address ->
                // Only addresses inside Texas are accepted
                if (StringUtils.equals(address.adminArea, "Texas")) {
                    Maybe.just(address)
                } else {
                    Timber.w("Address not in Texas.")
                    Maybe.empty<Address>()
                }
            }
            .doOnDispose { hideProgress() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ address ->
                progressLiveData.value = 0
                stateModelLiveData.value = stateModelLiveData.value!!.copy(
                    address = address.getAddressLine(0).orEmpty(),
                    centerLatLng = LatLng(address.latitude, address.longitude)
                )
            }, {
                AppHelpers.logError(it)
                progressLiveData.value = 0
                uiStateLiveData.value = UiEvent.ShowErrorToast(it, R.string.error_obtaining_location_data)
            }, {
                progressLiveData.value = 0
                postErrorState()
            })
    }

    fun getStateLiveData(): LiveData<DriveTimeFilterStateModel> {
        return stateModelLiveData
    }

    fun getAutocompleteResults(): LiveData<List<AutocompletePlace>> {
        return autocompleteResultsLiveData
    }

    fun getUiStateLiveData(): LiveData<UiEvent> {
        return uiStateLiveData
    }

    fun getProgressLiveData(): LiveData<Int> {
        return progressLiveData
    }

    /**
     * Call this after an error toast has been shown to return to NoEvent.
     */
    fun resetState() {
        uiStateLiveData.value = UiEvent.NoEvent
    }

    fun searchAddresses(query: String) {
        searchDisposable.safeDispose()
        // A query that is shorter than three characters after trimming, such as "ab " with two,
        // clears the results instead of calling the repository. Longer queries are passed on
        // untrimmed.
        val searchSingle = if (query.trim().length >= 3) {
            locationRepository.searchPlaces(query)
        } else {
            Single.just(emptyList<AutocompletePlace>())
        }
        searchDisposable = searchSingle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ autocompleteResultsLiveData.value = it }, { AppHelpers.logError(it) })
    }

    override fun onCleared() {
        searchDisposable.safeDispose()
        locationDisposable.safeDispose()
    }

    /**
     * Uses postValue so that it can run on whichever thread disposes the chain.
     */
    private fun hideProgress() {
        progressLiveData.postValue(0)
    }

    /**
     * Uses an empty MessageException as the cause, because a completion carries no throwable.
     */
    private fun postErrorState() {
        uiStateLiveData.value =
            UiEvent.ShowErrorToast(MessageException(), R.string.error_obtaining_location_data)
    }

    companion object {

        /**
         * Asks for a single high-accuracy update with a zero interval. Callers read it through
         * locationRequest.
         */
        private val DRIVE_TIME_LOCATION_REQUEST = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            0,
        )
            .setMaxUpdates(1)
            .build()

        /**
         * Key under which the caller must place the initial state model in the SavedStateHandle.
         */
        const val STATE_MODEL_KEY = "STATE_MODEL"

        @JvmStatic
        val locationRequest: LocationRequest
            get() = DRIVE_TIME_LOCATION_REQUEST
    }
}
