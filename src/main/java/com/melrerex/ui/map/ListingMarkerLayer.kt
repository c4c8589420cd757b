/*
 * Shows one listing marker and reuses that same marker across calls. showListing waits for the
 * readiness trigger like the other layers. renderListing then moves and re-icons the existing
 * marker, or adds a new one if none exists yet.
 */
package com.melrerex.ui.map

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.melrerex.API.models.ListingDetails
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import com.melrerex.androidapp.R

class ListingMarkerLayer : MapLayer {
    private var map: GoogleMap? = null
    private var context: Context? = null

    private var disposable: Disposable? = null

    private var marker: Marker? = null

    /**
     * latLng must be non-null. If map is still null, marker stays null and the next call tries to
     * add it again. zIndex 1 draws it above markers left at the default zIndex of 0.
     */
    private fun renderListing(details: ListingDetails) {
        val icon = BitmapDescriptorFactory.fromResource(R.drawable.listingMarker)
        marker?.apply {
            position = details.latLng!!
            setIcon(icon)
        } ?: run {
            marker =
                map?.addMarker(
                    MarkerOptions()
                        .position(details.latLng!!)
                        .icon(icon)
                        .zIndex(1f)
                )
        }
    }

    override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup) {
        context = parent.context
    }

    /**
     * The marker is forgotten but not removed, so the next render adds a fresh one on whatever map
     * onMapReady supplies.
     */
    override fun reset() {
        marker = null
        map = null
    }

    override fun destroy() {
        cancelLoad()
        context = null
    }

    override fun setVisible(visible: Boolean) {
        marker?.isVisible = visible
    }

    fun cancelLoad() {
        ViewUtils.disposeSafely(disposable)
    }

    fun showListing(
        listingDetails: ListingDetails,
        onMapReadyAndLayoutDoneObservable: Observable<Boolean>
    ) {
        // Only the latest listing renders. Any trigger emission or completion starts it, and
        // rendering runs on the main thread.
        ViewUtils.disposeSafely(disposable)

        // Rendering waits until the map is ready and laid out
        disposable =
            Single.just(listingDetails)
                .delaySubscription(onMapReadyAndLayoutDoneObservable)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { listing -> renderListing(listing) },
                    ListingErrorConsumer
                )
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
    }

    private object ListingErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            AppHelpers.logError(t)
        }
    }
}
