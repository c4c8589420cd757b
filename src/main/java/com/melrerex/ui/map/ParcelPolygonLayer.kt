/*
 * Draws parcel outlines as filled polygons once a readiness trigger fires. showParcels cancels any
 * earlier pending load, and then renderParcels replaces the previous polygons on the main thread.
 * Colors come from the context set by inflate, so inflate must run before a load completes.
 * Polygons appear only after onMapReady has supplied the map.
 */
package com.melrerex.ui.map

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.WktPolygon
import com.melrerex.ViewUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R

class ParcelPolygonLayer : MapLayer {
    private var map: GoogleMap? = null
    private var context: Context? = null

    private var disposable: Disposable? = null

    private var parcelPolygons: List<Polygon> = emptyList()

    /**
     * Parcels with no points are filtered out before any options are built. When map is null,
     * addPolygon is not called and mapNotNull drops the entry, so a render before onMapReady
     * leaves the list empty.
     */
    private fun renderParcels(parcels: List<WktPolygon>) {
        parcelPolygons.forEach { it.remove() }
        // All of parcel.holes goes to a single addHole call, and only when it is non-empty. The
        // stroke width is AppHelpers.dpToPx(1) as a float.
        parcelPolygons =
            parcels
                .filter { it.points.isNotEmpty() }
                .mapNotNull { parcel ->
                    PolygonOptions()
                        .addAll(parcel.points)
                        .fillColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.parcelFill
                            )
                        )
                        .strokeColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.parcelStroke
                            )
                        )
                        .strokeWidth(
                            AppHelpers.dpToPx(1).toFloat()
                        )
                        .apply { if (parcel.holes.isNotEmpty()) addHole(parcel.holes) }
                        .let { options -> map?.addPolygon(options) }
                }
    }

    override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup) {
        context = parent.context
    }

    /**
     * References are dropped without calling remove, and a pending load is not cancelled.
     */
    override fun reset() {
        parcelPolygons = emptyList()
        map = null
    }

    override fun destroy() {
        cancelLoad()
        context = null
    }

    override fun setVisible(visible: Boolean) {
        parcelPolygons.forEach { it.isVisible = visible }
    }

    fun cancelLoad() {
        ViewUtils.disposeSafely(disposable)
    }

    fun showParcels(
        parcels: List<WktPolygon>,
        onMapReadyAndLayoutDoneObservable: Observable<Boolean>
    ) {
        // Only the newest parcel list renders. Any trigger emission or completion starts it,
        // whatever its Boolean value.
        ViewUtils.disposeSafely(disposable)

        // Rendering waits until the map is ready and laid out
        disposable =
            Single.just(parcels)
                .delaySubscription(onMapReadyAndLayoutDoneObservable)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { markers ->
                        renderParcels(markers)
                    },
                    ParcelErrorConsumer
                )
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
    }

    private object ParcelErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            AppHelpers.logError(t)
        }
    }
}
