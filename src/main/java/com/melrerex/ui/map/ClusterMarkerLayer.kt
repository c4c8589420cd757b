/*
 * Draws clustered home-value results as map markers once a readiness trigger fires. showClusters
 * cancels any earlier pending load, and then renderClusters swaps the old markers for new ones on
 * the main thread. Single entries show a price label and clustered entries a count, and each label
 * view is rendered to a bitmap icon. inflate must supply the context and bindings, and onMapReady
 * the map, or entries yield no marker.
 */
package com.melrerex.ui.map

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.melrerex.API.models.ClusteredNearbyHomeValue
import com.melrerex.API.models.NearbyHomeValue
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import app.ui.binding.FrameImageTextBinding
import app.ui.binding.LayoutTextBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R

class ClusterMarkerLayer : MapLayer {
    private var map: GoogleMap? = null
    private var context: Context? = null

    private var disposable: Disposable? = null

    private var singleMarkerBinding: LayoutTextBinding? = null

    private var clusterMarkerBinding: FrameImageTextBinding? = null

    private var markers: List<Marker> = emptyList()

    /**
     * Old markers are removed first so only the latest list shows. When a binding or the map is
     * null, the entry yields null and mapNotNull skips it, so markers can be shorter than
     * clusters.
     */
    private fun renderClusters(clusters: List<ClusteredNearbyHomeValue>) {
        markers.forEach { it.remove() }

        markers =
            clusters.mapNotNull { cluster ->
                val currentMarker =
                    when (cluster) {
                        is ClusteredNearbyHomeValue.Single ->
                            singleMarkerBinding?.let {
                                createSingleOptions(cluster.nearbyHomeValue, it).let { options -> map?.addMarker(options) }
                            }

                        is ClusteredNearbyHomeValue.Clustered ->
                            clusterMarkerBinding?.let {
                                createClusterOptions(
                                        cluster.nearbyHomeValues,
                                        cluster.center,
                                        it
                                    )
                                    .let { options -> map?.addMarker(options) }
                            }
                    }
                // The tag keeps the source entry, so a marker can be traced back to its single or
                // clustered value.
                currentMarker?.apply { tag = cluster }
            }
    }

    /**
     * All single markers share one binding, so its views are restyled and snapshotted on each call
     * before the next entry overwrites them. context must already have been set by inflate.
     */
    private fun createSingleOptions(
        nearbyHomeValue: NearbyHomeValue,
        singleMarkerBinding: LayoutTextBinding
    ): MarkerOptions {
        singleMarkerBinding.container.apply {
            setBackgroundResource(R.drawable.homeValueMarkerBackground)
        }

        singleMarkerBinding.text.apply {
            setTextColor(
                ContextCompat.getColor(this@ClusterMarkerLayer.context!!, R.color.homeValueMarkerText)
            )
            text = AppHelpers.formatShortNumber(
                nearbyHomeValue.price.toLong()
            )
        }

        val icon =
            BitmapDescriptorFactory.fromBitmap(
                AppHelpers.viewToBitmap(singleMarkerBinding.root)
            )

        return MarkerOptions().position(nearbyHomeValue.latLng).icon(icon)
    }

    private fun createClusterOptions(
        nearbyHomeValues: List<NearbyHomeValue>,
        center: LatLng,
        markerBinding: FrameImageTextBinding
    ): MarkerOptions {
        // The label is the value count, so three values show "3", and center rather than any one
        // value's position places the marker.
        markerBinding.titleText.text = nearbyHomeValues.size.toString()

        val icon =
            BitmapDescriptorFactory.fromBitmap(
                AppHelpers.viewToBitmap(markerBinding.root)
            )

        return MarkerOptions().position(center).icon(icon)
    }

    override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup) {
        context = parent.context
        singleMarkerBinding =
            LayoutTextBinding.inflateWithParent(layoutInflater, parent, false)
        clusterMarkerBinding = FrameImageTextBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * Markers are forgotten without calling remove, so setVisible and later renders no longer
     * reach them. A pending load is not cancelled; if it fires while map is null, it adds nothing
     * and leaves markers empty.
     */
    override fun reset() {
        markers = emptyList()
        map = null
    }

    /**
     * With the bindings null, a later showClusters adds no markers until inflate runs again.
     */
    override fun destroy() {
        cancelLoad()
        singleMarkerBinding = null
        clusterMarkerBinding = null
        context = null
    }

    override fun setVisible(visible: Boolean) {
        markers.forEach { it.isVisible = visible }
    }

    fun cancelLoad() {
        ViewUtils.disposeSafely(disposable)
    }

    fun showClusters(
        clusteredHomeValues: List<ClusteredNearbyHomeValue>,
        onMapReadyAndLayoutDoneObservable: Observable<Boolean>
    ) {
        // Disposing first means only the newest list renders. delaySubscription starts on the
        // trigger's first emission or completion, whatever its Boolean value. observeOn puts
        // rendering on the main thread, and errors, including the trigger's, go to
        // ClusterErrorConsumer.
        ViewUtils.disposeSafely(disposable)

        // Rendering waits until the map is ready and laid out
        disposable =
            Single.just(clusteredHomeValues)
                .delaySubscription(onMapReadyAndLayoutDoneObservable)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { markers ->
                        renderClusters(markers)
                    },
                    ClusterErrorConsumer
                )
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
    }

    private object ClusterErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            AppHelpers.logError(t)
        }
    }
}
