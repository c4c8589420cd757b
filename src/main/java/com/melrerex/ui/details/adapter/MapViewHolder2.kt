/*
 * Shows a listing's location as a single marker on an embedded map, with buttons for directions,
 * drive time and street view. The map arrives asynchronously, so bind only draws once onMapReady
 * has stored it, and onMapReady draws the item at the holder's current position itself to cover
 * binds made before then. Map and marker taps both call onClick, and clearMap empties the map and
 * turns off its tiles.
 */
package com.melrerex.ui.details.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.melrerex.helpers.MapHelper
import com.melrerex.positionOrNull
import app.ui.binding.LinearMapButtonBinding
import com.melrerex.androidapp.R

class MapViewHolder2(
    private val binding: LinearMapButtonBinding,
    private val onDirectionsButtonClick: () -> Unit,
    private val onDriveTimeButtonClick: () -> Unit,
    private val onStreetViewButtonClick: () -> Unit,
    private val onClick: () -> Unit,
    private val getItem: (Int) -> DetailItems.ListingMap
) : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {
    private var googleMap: GoogleMap? = null

    init {
        binding.mapView.apply {
            // MapView needs onCreate before getMapAsync; passing null restores no saved state.
            onCreate(null)
            getMapAsync(this@MapViewHolder2)
        }

        binding.buttonOne.setOnClickListener { onDirectionsButtonClick() }
        binding.buttonTwo.setOnClickListener { onDriveTimeButtonClick() }
        binding.buttonThree.setOnClickListener { onStreetViewButtonClick() }

    }

    fun bind(item: DetailItems.ListingMap) {
        showLocation(item.latLng)
    }

    private fun showLocation(latLng: LatLng) {
        // Does nothing until onMapReady sets googleMap; the old marker is cleared first so only
        // one remains, at zoom 14.
        googleMap?.apply {
            mapType = GoogleMap.MAP_TYPE_NORMAL
            moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
            clear()
            addMarker(
                MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.mapMarker))
                    .position(latLng)
            )
        }
    }

    fun clearMap() {
        googleMap?.apply {
            clear()
            mapType = GoogleMap.MAP_TYPE_NONE
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.apply {
            uiSettings.isMapToolbarEnabled = false
            setOnMapClickListener { onClick() }
            setOnMarkerClickListener {
                onClick()
                // Returning true consumes the tap, so the map skips its default marker behavior.
                true
            }

            MapHelper.applyMapStyle(binding.root.context, this)

            positionOrNull
                ?.let(getItem)
                ?.latLng
                ?.let(::showLocation)
        }
    }
}
