package com.melrerex.ui.nearby_search.places

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.ListingDetails
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.LocationRepository
import com.melrerex.safeDispose
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class NearbyPlacesViewModel @Inject constructor (
	private val savedStateHandle: SavedStateHandle,
	private val locationRepository: LocationRepository
): ViewModel() {
	/** The type argument provided to the [NearbyPlacesFragment] at creation.
	 * *Note*: A missing or mistyped argument results in a crash. */
	val type = savedStateHandle.get<PlaceCategory>(TYPE_KEY)!!
	/** The [latLng][com.google.android.gms.maps.model.LatLng] of the latest search, initially
	 * the argument provided to the [NearbyPlacesFragment] at creation.
	 * *Note*: A missing or mistyped argument results in a crash. */
	val latLng get() = readLatLng()
	/** The [details][ListingDetails] argument provided to the [NearbyPlacesFragment] at creation. */
	val details = savedStateHandle.get<ListingDetails>(PROPERTY_DETAILS_KEY)
	/**
	 * Starts as `Loading` so observers show progress before the first search.
	 */
	private val mutableState = MutableLiveData<NearbyPlacesState>(NearbyPlacesState.Loading)
	val state: LiveData<NearbyPlacesState> get() = mutableState
	private var disposable: Disposable? = null
	/**
	 * Reads the saved-state entry on every access, so `latLng` always reflects the last location
	 * saved by `loadVenues`. Throws if the entry is missing.
	 */
	private fun readLatLng() = savedStateHandle.get<LatLng>(LAT_LNG_KEY)!!
	private fun saveLatLng(latLng: LatLng) { savedStateHandle[LAT_LNG_KEY] = latLng }

	override fun onCleared() = safeDispose(disposable)

	fun loadVenues(latLng: LatLng, radius: Double, timeoutMillis: Long = 0L) {
		// The previous search is disposed before the early return, so its result can never land
		// after a newer call.
		safeDispose(disposable)
		// Venues already loaded for this location are not loaded again
		if (this.latLng == latLng && mutableState.value is NearbyPlacesState.Content) return
		// Saved before the request, so `latLng` holds the requested location even if the search
		// fails. A later call for the same location after an error searches again, because the
		// state is not `Content`.
		saveLatLng(latLng)
		disposable = locationRepository.searchVenues(latLng, radius, type.query)
			.delay(timeoutMillis, TimeUnit.MILLISECONDS)
			// runs on the io thread the search is subscribed on: posted to the main thread
			.doOnSubscribe { mutableState.postValue(NearbyPlacesState.Loading) }
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				mutableState.value = NearbyPlacesState.Content(it)
			},{
				AppHelpers.logError(it)
				mutableState.value = NearbyPlacesState.Error(it)
			})
	}

	/** Cancels the latest search call. */
	fun cancelSearch() = safeDispose(disposable)

	companion object {
		// These keys match the bundle built by `NearbyPlacesFragment.newInstance`, which fills
		// this `SavedStateHandle`.
		const val LAT_LNG_KEY = "LAT_LNG" //NON-NLS
		const val TYPE_KEY = "TYPE" //NON-NLS
		const val PROPERTY_DETAILS_KEY = "PROPERTY_DETAILS" //NON-NLS
	}
}
