/*
 * Draws JTS polygon geometries on the map, turning each exterior ring into the outline and each
 * interior ring into a hole. showPolygons follows the same deferred, cancel-previous flow as the
 * other layers, and renderPolygons swaps old polygons for new ones on the main thread. No context
 * is needed, so inflate does nothing and the colors are fixed strings.
 */
package com.melrerex.ui.map

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import org.locationtech.jts.geom.Coordinate

class PolygonLayer : MapLayer {
    private var map: GoogleMap? = null
    private var disposable: Disposable? = null

    private var polygons: List<Polygon> = emptyList()

    /**
     * LatLng takes latitude first, so y fills the latitude slot and x the longitude slot.
     */
    private fun Coordinate.toLatLngPair() = LatLng(y, x)

    /**
     * JTS rings repeat their first coordinate at the end, so each outline carries a duplicate
     * closing point. The fill string has eight hex digits and so carries its own alpha, while the
     * six-digit stroke is opaque. With map null, mapNotNull drops every entry.
     */
    private fun renderPolygons(geometries: List<org.locationtech.jts.geom.Polygon>) {
        polygons.forEach { it.remove() }
        polygons =
            geometries.mapNotNull { geometry ->
                PolygonOptions()
                    .addAll(geometry.getExteriorRing().coordinates.map { it.toLatLngPair() })
                    .fillColor(Color.parseColor("#33079EAC"))
                    .strokeColor(Color.parseColor("#068793"))
                    .strokeWidth(
                        AppHelpers.dpToPx(2).toFloat()
                    )
                    .apply {
                        // Interior rings are indexed from 0, so a geometry with two rings adds
                        // holes from rings 0 and 1.
                        repeat(geometry.numInteriorRing) { index ->
                            addHole(geometry.getInteriorRingN(index).coordinates.map { it.toLatLngPair() })
                        }
                    }
                    .let { options -> map?.addPolygon(options) }
            }
    }

    override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup) {}

    /**
     * Polygons are forgotten without calling remove, and any pending load stays subscribed.
     */
    override fun reset() {
        polygons = emptyList()
        map = null
    }

    override fun destroy() {
        cancelLoad()
    }

    override fun setVisible(visible: Boolean) {
        polygons.forEach { it.isVisible = visible }
    }

    fun cancelLoad() {
        ViewUtils.disposeSafely(disposable)
    }

    fun showPolygons(
        geometries: List<org.locationtech.jts.geom.Polygon>,
        onMapReadyAndLayoutDoneObservable: Observable<Boolean>
    ) {
        // Disposing first keeps only the newest geometry list. Rendering starts on the trigger's
        // first emission or completion.
        ViewUtils.disposeSafely(disposable)

        // Rendering waits until the map is ready and laid out
        disposable =
            Single.just(geometries)
                .delaySubscription(onMapReadyAndLayoutDoneObservable)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { markers ->
                        renderPolygons(markers)
                    },
                    PolygonErrorConsumer
                )
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
    }

    private object PolygonErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            AppHelpers.logError(t)
        }
    }
}
