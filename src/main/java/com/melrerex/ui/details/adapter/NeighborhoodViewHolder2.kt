/*
 * Shows a neighborhood card with an embedded map outlining its subdivision polygons. The MapView
 * is created and its map requested once per holder. Because the map arrives asynchronously, bind
 * draws at once only when the map is ready; otherwise onMapReady looks up the current item through
 * getItem and draws it then. Each draw clears earlier shapes, adds every polygon and, once the map
 * has loaded, fits the camera to all outer points. Taps on the map or the action button report the
 * adapter position to onClick.
 */
package com.melrerex.ui.details.adapter

import android.annotation.SuppressLint
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolygonOptions
import com.melrerex.API.models.ListingDetails
import com.melrerex.Utils.AppHelpers
import com.melrerex.adapterPositionOrNull
import com.melrerex.getColorFromAttr
import com.melrerex.helpers.MapHelper
import com.melrerex.setVisible
import com.melrerex.androidapp.databinding.MapCardBinding
import com.melrerex.androidapp.R
import com.melrerex.androidapp.R as ThemeR

internal class NeighborhoodViewHolder2(
    private val binding: MapCardBinding,
    private val onClick: (adapterPosition: Int) -> Unit,
    private val getItem: (adapterPosition: Int) -> DetailItems.ListingSubdivisionMap,
) : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {
    private val mapPadding = binding.root.context.resources
        .getDimension(R.dimen.dimen_8).toInt()
    /**
     * Alpha 20 of 255 leaves the fill mostly transparent, while the stroke uses the same attribute
     * color fully opaque.
     */
    private val fillColor = ColorUtils.setAlphaComponent(
        binding.root.context.getColorFromAttr(ThemeR.attr.boundaryColor),
        20,
    )
    private val strokeColor = binding.root.context.getColorFromAttr(ThemeR.attr.boundaryColor)

    private var googleMap: GoogleMap? = null

    init {
        // Passing null starts the MapView with no saved state.
        binding.mapView.onCreate(null)
        binding.mapView.getMapAsync(this)
        binding.actionButton.setOnClickListener {
            adapterPositionOrNull()?.let(onClick)
        }
    }

    fun bind(item: DetailItems.ListingSubdivisionMap) {
        val info = item.neighborhoodInfo
        val res = binding.root.resources
        binding.descriptionText.text = info.description
        binding.descriptionText.setVisible(!info.description.isNullOrBlank())
        binding.actionButton.setButtonText(res.getString(R.string.view_subdivision_format, info.subdivisionName))
        binding.actionButton.setVisible(true)
        drawPolygons(info)
    }

    private fun drawPolygons(info: ListingDetails.NeighborhoodInfo) {
        // Before onMapReady there is no map, so nothing is drawn here; onMapReady repeats the draw
        // later.
        val map = googleMap ?: return
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
        map.clear()
        val latLngBuilder = LatLngBounds.builder()
        info.polygons.forEach { polygon ->
            val latLngs = polygon.points
            val holes = polygon.holes
            val options = PolygonOptions()
                .addAll(latLngs)
                .fillColor(fillColor)
                .strokeColor(strokeColor)
                .strokeWidth(AppHelpers.dpToPx(2).toFloat())
            if (holes.isNotEmpty()) {
                options.addHole(holes)
            }
            map.addPolygon(options)
            // Only outer points feed the bounds. With an empty polygon list, build() throws
            // IllegalStateException because no point was included.
            latLngs.forEach { latLngBuilder.include(it) }
        }
        val bounds = latLngBuilder.build()
        // Fitting the camera waits for map load because newLatLngBounds needs the map's size; each
        // draw replaces the previous callback.
        map.setOnMapLoadedCallback {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, mapPadding))
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.setOnMapClickListener {
            adapterPositionOrNull()?.let(onClick)
        }
        MapHelper.applyMapStyle(binding.root.context, googleMap)
        // With no adapter position, as when the holder is not bound, the draw is skipped.
        getItem(adapterPositionOrNull() ?: return).neighborhoodInfo
            .run(::drawPolygons)
    }

    fun clearMap() {
        val map = googleMap ?: return
        // Sets the type to NONE after clearing; drawPolygons restores NORMAL on the next draw.
        map.clear()
        map.mapType = GoogleMap.MAP_TYPE_NONE
    }
}
