/*
 * Shows one neighborhood as a card with its name, listing count, average price and an embedded map
 * of its boundary polygons. The map arrives asynchronously, so bind draws polygons at once only if
 * the map is already stored. Otherwise onMapReady draws them for whatever item sits at the
 * holder's position by then. reset blanks the map when the card is recycled, and the next
 * drawPolygons switches it back to normal tiles.
 */
package com.melrerex.ui.dashboard.explore.adapter

import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolygonOptions
import com.melrerex.API.models.RecommendationNeighborhood
import com.melrerex.androidapp.R
import com.melrerex.Utils.dp
import com.melrerex.Utils.formatShortNumber
import com.melrerex.ViewUtils
import com.melrerex.helpers.MapHelper
import app.ui.binding.MapCardBinding

class NeighborhoodViewHolder(
    private val binding: MapCardBinding,
    onClick: (Int) -> Unit,
    private val getItem: (Int) -> RecommendationNeighborhood
) : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {
    private val mapPadding = binding.root.context.resources.getDimension(R.dimen.map_padding).toInt()
    /**
     * Uses the same theme boundary color as the stroke, with alpha set to 20 of 255 so the fill
     * stays faint.
     */
    private val fillColor = ColorUtils.setAlphaComponent(ViewUtils.getColorFromAttr(binding.root.context, R.attr.boundaryColor), 20)
    private val strokeColor = ViewUtils.getColorFromAttr(binding.root.context, R.attr.boundaryColor)

    private var googleMap: GoogleMap? = null

    init {
        with(binding) {
            // MapView needs onCreate before getMapAsync; no saved state is passed in.
            mapView.onCreate(null)
            mapView.getMapAsync(this@NeighborhoodViewHolder)
            mapView.isClickable = false

            root.setOnClickListener { ViewUtils.adapterPositionOrNull(this@NeighborhoodViewHolder)?.let(onClick) }
        }
    }

    fun bind(item: RecommendationNeighborhood) {
        val resources = binding.root.resources
        binding.footerText.text = item.name
        binding.subtitleText.text = resources.getString(R.string.search_listings_plurals, item.listingsCount)
        binding.titleText.text = item.averagePrice.formatShortNumber().let {
            resources.getString(R.string.average_prices, it)
        }
        drawPolygons(item)
    }

    private fun drawPolygons(item: RecommendationNeighborhood) {
        // Does nothing until onMapReady has stored the map; that callback calls this method again
        // itself.
        googleMap?.run {
            setMapType(GoogleMap.MAP_TYPE_NORMAL)
            clear()

            // Collects every polygon point into one bounds. The builder needs at least one point,
            // since build() throws when nothing was included. The four-argument include resolves
            // to the GoogleMap extension below, not to the builder.
            val bounds = LatLngBounds.builder().apply {
                item.polygons.forEach {
                    include(it.points, it.holes, fillColor, strokeColor)
                    it.points.forEach { point -> include(point) }
                }
            }.build()

            // The camera move waits for the map to load, because fitting bounds with padding needs
            // the map's laid-out size.
            setOnMapLoadedCallback { moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, mapPadding)) }
        }
    }

    private fun GoogleMap.include(
        points: List<LatLng>,
        holes: List<LatLng>,
        fillColor: Int,
        strokeColor: Int
    ) {
        val polygon = PolygonOptions()
            .addAll(points)
            .fillColor(fillColor)
            .strokeColor(strokeColor)
            .strokeWidth(2.dp.toFloat())
        // At most one hole ring is added, and only when holes is non-empty.
        if (holes.isNotEmpty())
            polygon.addHole(holes)
        addPolygon(polygon)
    }

    fun reset() {
        googleMap?.clear()
        // MAP_TYPE_NONE stops tile drawing on a recycled card until drawPolygons sets the type
        // back to normal.
        googleMap?.mapType = GoogleMap.MAP_TYPE_NONE
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        with(googleMap) {
            with(uiSettings) {
                isMapToolbarEnabled = false
            }
            MapHelper.applyMapStyle(binding.root.context, this)
        }
        // The holder may have lost its position before the map became ready; in that case nothing
        // is drawn.
        ViewUtils.adapterPositionOrNull(this)?.let { drawPolygons(getItem(it)) }
    }
}
