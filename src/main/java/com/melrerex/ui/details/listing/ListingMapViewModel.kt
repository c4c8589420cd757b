/*
 * Loads two map overlays for the camera's visible bounds, parcel polygons and nearby home values,
 * and exposes each through LiveData. onCameraChanged drives fetchForBounds, which first cancels
 * both in-flight requests. It then starts new requests at zoom 17 or more, or clears both overlays
 * below that zoom. Nearby results are clustered and cached in clusteredValues. They are published
 * only after filterOutCurrentListing drops single markers that match the listing stored by
 * setListingDetails.
 */
package com.melrerex.ui.details.listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLngBounds
import com.melrerex.API.models.ClusteredNearbyHomeValue
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.NearbyHomeValue
import com.melrerex.Utils.WktPolygon
import com.melrerex.ViewUtils
import com.melrerex.data.ListingSearchRepository
import com.melrerex.data.MapDataSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.apache.commons.lang3.StringUtils
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ListingMapViewModel @Inject constructor(
    private val searchRepository: ListingSearchRepository,
    private val parcelsRepository: MapDataSource,
) : ViewModel() {

    /**
     * Handles of the latest parcels and nearby requests; every fetch, cancelRequests and onCleared
     * dispose both.
     */
    private var parcelsDisposable: Disposable? = null
    private var nearbyDisposable: Disposable? = null

    private val detailsLiveData = MutableLiveData<ListingDetails?>(null)

    private val polygonsLiveData = MutableLiveData<List<WktPolygon>>(emptyList())
    val polygons: LiveData<List<WktPolygon>>
        get() = polygonsLiveData

    /**
     * Unfiltered clustered result of the latest nearby request, kept so it can be filtered before
     * publishing.
     */
    private var clusteredValues: List<ClusteredNearbyHomeValue> = emptyList()
    private val clusteredMutableLiveData =
        MutableLiveData<List<ClusteredNearbyHomeValue>>(emptyList())
    val clusteredLiveData: LiveData<List<ClusteredNearbyHomeValue>>
        get() = clusteredMutableLiveData

    override fun onCleared() {
        ViewUtils.dispose(parcelsDisposable)
        ViewUtils.dispose(nearbyDisposable)
    }

    fun cancelRequests() {
        ViewUtils.dispose(parcelsDisposable)
        ViewUtils.dispose(nearbyDisposable)
    }

    fun onCameraChanged(zoom: Float, bounds: LatLngBounds) =
        fetchForBounds(zoom, bounds)

    fun setListingDetails(details: ListingDetails?) {
        detailsLiveData.value = details
    }

    private fun filterOutCurrentListing() {
        // A nearby value is the shown listing when its id equals the listing's id or harId, or
        // StringUtils.equalsAny holds for mlsNumber and its sale, rent and sold numbers.
        class NearbyListingFilter : (NearbyHomeValue) -> Boolean {
            override fun invoke(nearbyHomeValue: NearbyHomeValue): Boolean {
                val id = detailsLiveData.value?.id
                val harId = detailsLiveData.value?.harId
                val mlsNumber = detailsLiveData.value?.mlsNumber
                return when {
                    id != null && id.toInt() == nearbyHomeValue.id -> true
                    harId != null && harId == nearbyHomeValue.id -> true
                    mlsNumber != null && StringUtils.equalsAny(mlsNumber,
                        nearbyHomeValue.forSaleMlsNum,
                        nearbyHomeValue.forRentMlsNum,
                        nearbyHomeValue.forSoldMlsNum) -> true
                    else -> false
                }
            }
        }

        // Clustered markers always pass; only Single markers are tested, and they are dropped when
        // they match the listing. Example: [Single(A), Clustered, Single(current)] publishes
        // [Single(A), Clustered].
        clusteredValues.filter {
            when (it) {
                is ClusteredNearbyHomeValue.Single -> !NearbyListingFilter().invoke(it.nearbyHomeValue)
                is ClusteredNearbyHomeValue.Clustered -> true
            }
        }.let {
            // postValue is used because this runs on the computation scheduler, not the main
            // thread.
            clusteredMutableLiveData.postValue(it)
        }
    }

    private fun fetchForBounds(zoom: Float, bounds: LatLngBounds) {
        // Disposing first stops a slower request for old bounds from publishing after the camera
        // has moved.
        ViewUtils.dispose(parcelsDisposable)
        ViewUtils.dispose(nearbyDisposable)

        // Parcels and nearby values are only loaded when zoomed in to street level.
        if (zoom >= 17f) parcelsDisposable = parcelsRepository.getPolygons(bounds)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe(
                { polygons -> polygonsLiveData.postValue(polygons) },
                    MapErrorLogger
            ) else {
            // Direct assignment here, so below zoom 17 this method must be called on the main
            // thread.
            polygonsLiveData.value = emptyList()
        }

        // The Single is flattened to an Observable so it can pass through debounce.
        if (zoom >= 17f) nearbyDisposable = searchRepository.getNearbyHomeValues(bounds)
            .subscribeOn(Schedulers.io())
            .map(ClusterMapper)
            .observeOn(Schedulers.computation())
            .toObservable()
            .debounce(DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            .subscribe(
                {
                    clusteredValues = it
                    filterOutCurrentListing()
                },
                ClusterErrorLogger
            ) else {
            // Below zoom 17 the cache and the published list are both emptied, so no markers
            // remain.
            clusteredValues = emptyList()
            clusteredMutableLiveData.value = clusteredValues
        }
    }

    companion object {
        /**
         * Debounce window, in milliseconds, for the nearby-values stream.
         */
        private const val DEBOUNCE_MS = 300L
    }
}
