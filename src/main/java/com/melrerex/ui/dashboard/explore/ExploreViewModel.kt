/*
 * Drives the Explore screen: builds its button list, remembers the chosen point-of-interest type,
 * fetches a location and publishes effects through LiveData. The selected ExplorePoiType lives in
 * SavedStateHandle, so it outlasts process recreation between selectPoiType and a later
 * requestLocation or requestCurrentLocation, whose success turns it into an OpenPoi effect.
 * progress holds a string resource id while a lookup runs and 0 otherwise. Each of the two Rx
 * subscriptions replaces any earlier one and is disposed in onCleared.
 */
package com.melrerex.ui.dashboard.explore

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.MessageException
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.LocationRepository
import com.melrerex.helpers.SecondarySignalRelay
import com.melrerex.safeDispose
import com.melrerex.ui.dashboard.explore.adapter.ExploreButton
import com.melrerex.ui.dashboard.explore.adapter.ExploreItem
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class ExploreViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val locationRepository: LocationRepository,
) : ViewModel() {

    /**
     * Items are nullable because loadButtons keeps a null in any slot whose takeIf fails, so
     * observers must skip nulls.
     */
    private val _buttons = MutableLiveData<List<ExploreItem?>>(emptyList())
    private val state = MutableLiveData<ExploreEffect>(ExploreEffect.Refresh)
    /**
     * 0 means no progress message; any other value is a string resource id to show.
     */
    private val _progress = MutableLiveData(0)

    /**
     * Runs after the fields above are set, since initializers run in source order; loadButtons
     * writes _buttons, so this block must stay below its declaration.
     */
    init {
        loadButtons()
    }

    private var refreshSubscription: Disposable? = null
    private var locationSubscription: Disposable? = null

    private fun savePoiType(poiType: ExplorePoiType?) {
        // Storing null clears the selection, so getSavedPoiType then returns null.
        savedStateHandle[poiTypeKey] = poiType
    }

    private fun getSavedPoiType(): ExplorePoiType? {
        return savedStateHandle.get<ExplorePoiType>(poiTypeKey)
    }

    private fun loadButtons() {
        // The list always has 15 slots: 10 main buttons, a header and 4 POI buttons. SellYourHome
        // is null unless a user is connected when this runs.
        val items = listOf(
            ExploreItem.MainButtonItem(button = ExploreMainButton.HomeValues),
            ExploreItem.MainButtonItem(button = ExploreMainButton.Schools),
            ExploreItem.MainButtonItem(button = ExploreMainButton.FindAPro),
            ExploreItem.MainButtonItem(button = ExploreMainButton.Neighborhoods),
            ExploreItem.MainButtonItem(button = ExploreMainButton.HighRises),
            ExploreItem.MainButtonItem(button = ExploreMainButton.HarApps),
            ExploreItem.MainButtonItem(button = ExploreMainButton.Apartments),
            ExploreItem.MainButtonItem(button = ExploreMainButton.SellYourHome)
                .takeIf { UserSession.isUserConnected() },
            ExploreItem.MainButtonItem(button = ExploreMainButton.MortgageCenter),
            ExploreItem.MainButtonItem(button = ExploreMainButton.MyHome).takeIf { false },
            ExploreItem.HeaderItem(resId = R.string.explore_poi_header),
            ExploreItem.ButtonItem(button = ExploreButton.Poi(type = ExplorePoiType.Parks)),
            ExploreItem.ButtonItem(button = ExploreButton.Poi(type = ExplorePoiType.Schools)),
            ExploreItem.ButtonItem(button = ExploreButton.Poi(type = ExplorePoiType.Places)),
            ExploreItem.ButtonItem(button = ExploreButton.Poi(type = ExplorePoiType.Libraries)),
        )
        // setValue must run on the main thread; every caller is init, refresh, or the relay
        // subscriber observed on the main thread.
        _buttons.value = items
    }

    val navigationState: LiveData<ExploreEffect>
        get() = state
    val buttons: LiveData<List<ExploreItem?>>
        get() = _buttons
    val progress: LiveData<Int>
        get() = _progress

    override fun onCleared() {
        refreshSubscription.safeDispose()
        locationSubscription.safeDispose()
    }

    companion object {
        private const val poiTypeKey = "POI_TYPE"

        /**
         * Asks for one high-accuracy fix with a 0 ms interval; requestLocation reads only its
         * priority.
         */
        @JvmStatic
        val locationRequest: LocationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 0L)
                .setMaxUpdates(1)
                .build()
    }

    fun selectPoiType(poiType: ExplorePoiType) {
        // The type is saved before Dismiss so a location result arriving later finds it.
        savePoiType(poiType)
        state.value = ExploreEffect.Dismiss
    }

    fun cancelRefresh() {
        refreshSubscription.safeDispose()
    }

    fun refresh() {
        // Rebuilds the list right away, picking up a changed login state, before waiting on the
        // relay.
        loadButtons()
        // Disposing first keeps repeated refresh calls from stacking relay subscriptions. An error
        // is logged and ends the subscription.
        refreshSubscription.safeDispose()
        refreshSubscription = SecondarySignalRelay.serialized()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    loadButtons()
                }, { Timber.e(it) }
            )
    }

    @SuppressLint("MissingPermission")
    fun requestLocation() {
        // Only one location lookup runs at a time, so a late result from an earlier call cannot
        // emit.
        locationSubscription.safeDispose()
        locationSubscription = locationRepository
            .getLocationByPriority(locationRequest.priority)
            .doOnSubscribe {
                // postValue is used because subscribeOn moves this callback onto an io thread.
                _progress.postValue(R.string.explore_location_progress)
            }
            .map { location -> LatLng(location.latitude, location.longitude) }
            .toSingle()
            .timeout(1, TimeUnit.MINUTES)
            .doFinally {
                // Runs on success, error, timeout or disposal. toSingle turns an empty result into
                // an error, and after one minute timeout emits an error; both reach the error
                // branch below.
                _progress.postValue(0)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { location ->
                    _progress.value = 0
                    val type = getSavedPoiType()
                    // With no saved type, for example after a failed lookup cleared it, a location
                    // is fetched but nothing is opened.
                    if (type != null) {
                        state.value = ExploreEffect.OpenPoi(location, type)
                    }
                },
                { error ->
                    AppHelpers.logError(error)
                    // Clearing the type keeps a later success from opening a stale selection.
                    savePoiType(null)
                    state.value = ExploreEffect.ShowErrorToast(error, R.string.explore_location_error)
                }
            )
    }

    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        locationSubscription.safeDispose()
        // Unlike requestLocation, there is no timeout, and an empty result arrives as completion,
        // handled by the third callback.
        locationSubscription = locationRepository
            .currentLatLng
            .doOnSubscribe {
                _progress.postValue(R.string.explore_location_progress)
            }
            .doFinally {
                _progress.postValue(0)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { location ->
                    _progress.value = 0
                    val type = getSavedPoiType()
                    if (type != null) {
                        state.value = ExploreEffect.OpenPoi(location, type)
                    }
                },
                { error ->
                    AppHelpers.logError(error)
                    savePoiType(null)
                    state.value = ExploreEffect.ShowErrorToast(error, R.string.explore_location_error)
                },
                {
                    // Completed without a location
                    savePoiType(null)
                    // A MessageException built with no arguments stands as the error for the
                    // toast.
                    state.value =
                        ExploreEffect.ShowErrorToast(
                            MessageException(),
                            R.string.explore_location_error
                        )
                }
            )
    }

    fun showLoading() {
        // Puts the effect back to Refresh, its initial value.
        state.value = ExploreEffect.Refresh
    }
}
