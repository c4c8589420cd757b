/*
 * Drives a map screen that shows parcel outlines and clustered nearby home values, hiding the
 * listing the screen was opened for. Each camera change disposes both pending requests. Below zoom
 * 17 it clears both outputs and raises the zoom hint. At zoom 17 or closer it loads parcels and
 * home values on the io scheduler and posts the results from the single scheduler. Requests are
 * disposed again on cancel and when the ViewModel is cleared.
 */
package com.melrerex.ui.homevalues

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.melrerex.API.models.ClusteredNearbyHomeValue
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.NearbyHomeValue
import com.melrerex.safeDispose
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.WktPolygon
import com.melrerex.data.ListingSearchRepository
import com.melrerex.data.MapDataSource
import com.melrerex.helpers.MapHelper

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.apache.commons.lang3.StringUtils

class NearbyHomeValuesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val searchRepository: ListingSearchRepository,
    private val parcelsRepository: MapDataSource
) : ViewModel() {
    /**
     * The `!!` throws if the caller did not store a LatLng under LAT_LNG_KEY.
     */
    val latLng: LatLng = savedStateHandle.get<LatLng>(LAT_LNG_KEY)!!
    /**
     * May be null; the MLS-number comparison below is then skipped.
     */
    val listingDetails: ListingDetails? = savedStateHandle.get<ListingDetails>(LISTING_DETAILS_KEY)

    private val _polygonsLiveData = MutableLiveData<List<WktPolygon>>(emptyList())
    private val _clustersLiveData = MutableLiveData<List<ClusteredNearbyHomeValue>>(emptyList())
    private val _loadingLiveData = MutableLiveData(false)
    private val _zoomHintLiveData = MutableLiveData(false)

    val polygonsLiveData: LiveData<List<WktPolygon>>
        get() = _polygonsLiveData
    val clustersLiveData: LiveData<List<ClusteredNearbyHomeValue>>
        get() = _clustersLiveData
    val loadingLiveData: LiveData<Boolean>
        get() = _loadingLiveData
    val zoomHintLiveData: LiveData<Boolean>
        get() = _zoomHintLiveData

    /**
     * Kept so the next camera change, cancelRequests or onCleared can stop delivery of this
     * request's result.
     */
    private var polygonDisposable: Disposable? = null
    private var clusterDisposable: Disposable? = null

    /**
     * Runs on the single-scheduler thread, so it publishes with postValue rather than setValue.
     */
    private fun filterClusters(list: List<ClusteredNearbyHomeValue>) {
        // Matches the listing this screen belongs to by id, HAR id or MLS number
        val listingMatchPredicate: (NearbyHomeValue) -> Boolean = { nearbyHomeValue ->
            val currentListingId = listingDetails?.id
            val currentListingHarId = listingDetails?.harId
            val currentListingMlsNum = listingDetails?.mlsNumber
            currentListingId == nearbyHomeValue.id ||
                    currentListingHarId == nearbyHomeValue.id ||
                    currentListingMlsNum != null && StringUtils.equalsAny(
                currentListingMlsNum,
                nearbyHomeValue.forSaleMlsNum,
                nearbyHomeValue.forRentMlsNum,
                nearbyHomeValue.forSoldMlsNum
            )
        }

        val filteredList = list.filter { clusteredV ->
            if (clusteredV is ClusteredNearbyHomeValue.Single) {
                // Only Single clusters are tested; a multi-value cluster is kept even if it holds
                // the current listing.
                clusteredV.nearbyHomeValue.let { listingMatchPredicate(it) }.not()
            } else {
                true
            }
        }

        _clustersLiveData.postValue(filteredList)
    }

    private fun loadForBounds(zoom: Float, bounds: LatLngBounds) {
        // Disposing first stops a slower response for earlier bounds from overwriting results for
        // the new bounds.
        polygonDisposable.safeDispose()
        clusterDisposable.safeDispose()

        // Parcels and home values are only loaded at this zoom level or closer
        val minZoom = 17f

        // setValue needs the main thread, so onCameraChanged must be called there. For example,
        // zoom 16.5 sets the hint to true and empties both lists, while zoom 17 clears the hint
        // and starts both loads.
        _zoomHintLiveData.setValue(zoom < minZoom)

        if (zoom >= minZoom) {
            polygonDisposable = parcelsRepository.getPolygons(bounds)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.single())
                .subscribe({ polygons ->
                    _polygonsLiveData.postValue(polygons)
                }, {
                    // Errors are only logged, and the polygons from the previous load stay shown.
                    AppHelpers.logError(it)
                })
        } else {
            _polygonsLiveData.setValue(emptyList())
        }

        if (zoom >= minZoom) {
            // Clustering runs on the io thread, and then results wait 300 ms before filtering. A
            // camera change within that wait disposes this chain, so only the latest bounds reach
            // the map.
            clusterDisposable = searchRepository.getNearbyHomeValues(bounds)
                .subscribeOn(Schedulers.io())
                .map { homeValues -> MapHelper.clusterNearbyHomeValues(homeValues) }
                .observeOn(Schedulers.single())
                .delay(DEBOUNCE_MS, TimeUnit.MILLISECONDS)
                .subscribe({ clusters ->
                    filterClusters(clusters!!)
                }, {
                    AppHelpers.logError(it)
                })
        } else {
            _clustersLiveData.setValue(emptyList())
        }
    }

    fun onCameraChanged(zoom: Float, bounds: LatLngBounds) {
        loadForBounds(zoom, bounds)
    }

    /**
     * Stops delivery only; the LiveData keep their last values.
     */
    fun cancelRequests() {
        polygonDisposable.safeDispose()
        clusterDisposable.safeDispose()
    }

    override fun onCleared() {
        polygonDisposable.safeDispose()
        clusterDisposable.safeDispose()
    }

    companion object {
        private const val DEBOUNCE_MS = 300L
        /**
         * These keys are how the caller passes the map position and the optional listing through
         * SavedStateHandle.
         */
        const val LAT_LNG_KEY = "LAT_LNG"
        const val LISTING_DETAILS_KEY = "LISTING_DETAILS"
    }
}
