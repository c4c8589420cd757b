/*
 * Draws at most one outlined polygon on a Google map. loadPolygon waits for the map-ready and
 * layout signal, then hands the points to updatePolygonPoints on the main thread. That method
 * moves the existing polygon's points, creates the polygon, or removes it when the list is empty.
 * A new load disposes any pending one, so the latest points win.
 */
package com.melrerex.ui.map

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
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
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R

class PolygonMapLayer : MapLayer {
    private var context: Context? = null
    private var googleMap: GoogleMap? = null
    /**
     * reset forgets this reference without removing the polygon from the map.
     */
    private var polygon: Polygon? = null
    private var loadDisposable: Disposable? = null

    override fun inflate(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ) {
        context = parent.context
    }

    override fun reset() {
        polygon = null
        googleMap = null
    }

    override fun destroy() {
        cancelLoad()
        context = null
    }

    override fun setVisible(visible: Boolean) {
        polygon?.isVisible = visible
    }

    fun cancelLoad() {
        ViewUtils.disposeSafely(loadDisposable)
    }

    fun loadPolygon(
        polygonPoints: List<LatLng>,
        onMapReadyAndLayoutDoneObservable: Observable<Boolean>,
    ) {
        ViewUtils.disposeSafely(loadDisposable)
        // The polygon is drawn only once the map is ready and laid out
        loadDisposable =
            Single
                .just(polygonPoints)
                .delaySubscription(onMapReadyAndLayoutDoneObservable)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updatePolygonPoints(it) }, { AppHelpers.logError(it) })
    }

    private fun updatePolygonPoints(points: List<LatLng>) {
        // An empty list removes the polygon, and the next non-empty list creates a new one.
        if (points.isEmpty()) {
            polygon?.remove()
            polygon = null
        } else {
            // An existing polygon is reused. Otherwise a new one is added with the theme colour at
            // alpha 20 of 255 as fill, the full colour as stroke, and a 2dp stroke. Without a map
            // nothing is drawn and polygon stays null.
            polygon
                ?.also { it.points = points }
            ?: googleMap
                ?.addPolygon(
                    PolygonOptions()
                        .addAll(points)
                        .fillColor(ColorUtils.setAlphaComponent(ViewUtils.getColorFromAttr(context!!, R.attr.mapPolygonColor), 20))
                        .strokeColor(ViewUtils.getColorFromAttr(context!!, R.attr.mapPolygonColor))
                        .strokeWidth(AppHelpers.dpToPx(2).toFloat()),
                ).also { polygon = it }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
    }
}
