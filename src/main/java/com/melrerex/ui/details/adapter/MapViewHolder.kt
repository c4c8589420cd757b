/*
 * Shows a lite map card with a single marker at the listing location and the driving directions
 * text beneath it. The map arrives asynchronously, so updates before onMapReady do nothing. Once
 * ready, the map catches up by reading the holder's current item through getItem. Taps on the map
 * or the marker go to onClick.
 */
package com.melrerex.ui.details.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import app.ui.binding.MapCardBinding2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.melrerex.adapterPositionOrNull
import com.melrerex.helpers.MapHelper
import com.melrerex.setVisible

class MapViewHolder(
    private val binding: MapCardBinding2,
    private val onClick: () -> Unit,
    private val getItem: (position: Int) -> DetailItems.ListingMlsDrivingDirections,
) : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {

    /**
     * Stays null until onMapReady runs, and every map operation checks it first.
     */
    private var googleMap: GoogleMap? = null

    init {
        // The MapView needs onCreate before getMapAsync. No saved state exists for a list item, so
        // null is passed.
        binding.mapView.onCreate(null)
        binding.mapView.getMapAsync(this)
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        with(googleMap) {
            uiSettings.isMapToolbarEnabled = false
            setOnMapClickListener { onClick() }
            // Returning true consumes the marker click, so the map skips its default marker
            // handling and only onClick runs.
            setOnMarkerClickListener {
                onClick()
                true
            }
            MapHelper.applyMapStyle(binding.root.context, googleMap)
            // A bind that happened before the map was ready was skipped, so this redraws the item
            // now at the holder's position.
            adapterPositionOrNull?.let { position ->
                updateMap(getItem(position).latLng)
            }
        }
    }

    private fun updateMap(latLng: LatLng?) {
        val googleMap = googleMap ?: return
        // This runs after the null check, so before the map is ready the view's visibility is left
        // unchanged.
        binding.mapView.setVisible(latLng != null)
        if (latLng == null) {
            return clearMap()
        }
        googleMap.run {
            mapType = GoogleMap.MAP_TYPE_NORMAL
            moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
            // Clears any previous item's marker so that only one marker remains after rebinding.
            clear()
            addMarker(
                MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.mapMarker))
                    .position(latLng)
            )
        }
    }

    fun bind(item: DetailItems.ListingMlsDrivingDirections) {
        binding.directionsText.text = item.drivingDirection
        binding.directionsText.setVisible(item.drivingDirection.isNotBlank())
        updateMap(item.latLng)
    }

    /**
     * Removes the markers and switches to MAP_TYPE_NONE so no tiles are drawn. Calling it before
     * the map is ready does nothing.
     */
    fun clearMap() {
        val googleMap = googleMap ?: return
        googleMap.run {
            clear()
            mapType = GoogleMap.MAP_TYPE_NONE
        }
    }

    fun refresh() {
        binding.directionsText.apply {
            isEnabled = false
            isEnabled = true
        }
    }
}
