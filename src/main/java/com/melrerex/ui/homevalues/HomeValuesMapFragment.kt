/*
 * Draws the view model's home-value clusters and parcel outlines on a Google map and feeds camera
 * changes back to it. The observers and onMapReady both call showClusters and showPolygons, which
 * skip drawing until googleMap is set, so whichever comes last draws the current data. Every
 * redraw removes the previous markers or polygons through the markers and polygons lists before
 * adding new ones. Each marker's tag holds the ClusteredNearbyHomeValue it stands for, which the
 * marker click listener passes to openHomeValues. onDestroyView drops the map and both lists, and
 * a new view waits for its own onMapReady.
 */
package com.melrerex.ui.homevalues

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import androidx.core.content.ContextCompat
import com.melrerex.API.models.ClusteredNearbyHomeValue
import com.melrerex.API.models.ListingDetails
import com.melrerex.Utils.AppUtils
import com.melrerex.Utils.WktPolygon
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.HomeValuesFragmentMapBinding
import com.melrerex.helpers.MapHelper
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.listing.ListingDetailsFragment

/**
 * The home values around a point on a map, with the parcel outlines, as NearbyHomeValuesViewModel
 * loads them for the visible bounds once the map is zoomed in to 17 or closer. A home on the market
 * opens its listing, any other home its value sheet; a cluster opens the list of its homes.
 */
class HomeValuesMapFragment : HomeValuesMapFragmentHiltBase(R.layout.home_values_fragment_map),
    ActionModeListener, OnMapReadyCallback {

    private val binding by fragmentViewBinding(HomeValuesFragmentMapBinding::bind)
    private val viewModel: NearbyHomeValuesViewModel by viewModels()

    /**
     * Null until onMapReady and again after onDestroyView; the draw methods return early while it
     * is null.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Every marker currently on the map, kept so that the next showClusters can remove them.
     */
    private val markers = mutableListOf<Marker>()
    private val polygons = mutableListOf<Polygon>()

    override fun isActionModeDismissible() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(R.string.nearby_home_values_fragment_title)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        (childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).getMapAsync(this)

        // Values that arrive before the map is ready are dropped by the null check in the draw
        // methods and drawn later in onMapReady.
        viewModel.clustersLiveData.observe(viewLifecycleOwner, ::showClusters)
        viewModel.polygonsLiveData.observe(viewLifecycleOwner, ::showPolygons)
        // A null value counts as false, so the progress bar and zoom notice stay hidden until the
        // view model posts true.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { binding.progressBar.setVisible(it == true) }
        viewModel.zoomHintLiveData.observe(viewLifecycleOwner) { binding.zoomNotice.setVisible(it == true) }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        MapHelper.applyMapStyle(requireContext(), googleMap)
        googleMap.uiSettings.isMapToolbarEnabled = false

        // Zoom 18 is past the loading threshold, so the first idle loads the values around the home.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(viewModel.latLng, 18f))
        // A move cancels requests when it starts, and the idle listener sends the new zoom and
        // visible bounds only once it stops, so a pan produces one onCameraChanged rather than one
        // per frame.
        googleMap.setOnCameraMoveStartedListener { viewModel.cancelRequests() }
        googleMap.setOnCameraIdleListener {
            viewModel.onCameraChanged(googleMap.cameraPosition.zoom, googleMap.projection.visibleRegion.latLngBounds)
        }
        googleMap.setOnMarkerClickListener { marker ->
            (marker.tag as? ClusteredNearbyHomeValue)?.let(::openHomeValues)
            // Consumed, so the map neither moves nor opens an info window.
            true
        }

        // Draws whatever the observers delivered while googleMap was still null; orEmpty turns a
        // LiveData value that was never set into an empty list.
        showClusters(viewModel.clustersLiveData.value.orEmpty())
        showPolygons(viewModel.polygonsLiveData.value.orEmpty())
    }

    private fun openHomeValues(values: ClusteredNearbyHomeValue) {
        when (values) {
            is ClusteredNearbyHomeValue.Single -> {
                val homeValue = values.nearbyHomeValue
                // A for-sale listing wins over a rental; with neither the value sheet opens.
                val mlsNumber = homeValue.forSaleMlsNum ?: homeValue.forRentMlsNum
                if (mlsNumber != null) {
                    requireTabContainer().navigateTo(ListingDetailsFragment.create(mlsNumber, false))
                } else {
                    // The value sheet is a child of this fragment, shown under a fixed tag.
                    NearbyHomeValueFragment.newInstance(homeValue).show(childFragmentManager, BOTTOM_SHEET_TAG)
                }
            }
            is ClusteredNearbyHomeValue.Clustered ->
                requireTabContainer().navigateTo(HomeValuesListFragment.newInstance(values.nearbyHomeValues))
        }
    }

    /**
     * A full redraw rather than a diff: with three old markers and two clusters, the three are
     * removed and two are added.
     */
    private fun showClusters(clusters: List<ClusteredNearbyHomeValue>) {
        val map = googleMap ?: return
        // remove() takes each marker off the map, and clear() empties the list; clearing alone
        // would leave them drawn.
        markers.forEach { it.remove() }
        markers.clear()
        clusters.forEach { values ->
            val options = when (values) {
                is ClusteredNearbyHomeValue.Single -> {
                    val homeValue = values.nearbyHomeValue
                    // For sale is green, for rent violet, anything else the default red.
                    val hue = when {
                        homeValue.forSaleMlsNum != null -> BitmapDescriptorFactory.HUE_GREEN
                        homeValue.forRentMlsNum != null -> BitmapDescriptorFactory.HUE_VIOLET
                        else -> BitmapDescriptorFactory.HUE_RED
                    }
                    MarkerOptions()
                        .position(homeValue.latLng)
                        .title(MapHelper.homeValuePriceText(homeValue))
                        .icon(BitmapDescriptorFactory.defaultMarker(hue))
                }
                is ClusteredNearbyHomeValue.Clustered -> MarkerOptions()
                    .position(values.center)
                    .title(values.count.toString())
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
            }
            // addMarker may return null, and such a marker is neither tagged nor tracked.
            map.addMarker(options)?.let { marker ->
                marker.tag = values
                markers.add(marker)
            }
        }
    }

    /**
     * Redraws the parcels in the same way; an entry with no outer points is skipped. The colours
     * are read from resources for each polygon, and the 1 dp stroke is converted to pixels.
     */
    private fun showPolygons(polygonData: List<WktPolygon>) {
        val map = googleMap ?: return
        polygons.forEach { it.remove() }
        polygons.clear()
        polygonData.filter { it.points.isNotEmpty() }.forEach { wktPolygon ->
            val options = PolygonOptions()
                .addAll(wktPolygon.points)
                .fillColor(ContextCompat.getColor(requireContext(), R.color.map_parcel_fill))
                .strokeColor(ContextCompat.getColor(requireContext(), R.color.map_parcel_stroke))
                .strokeWidth(AppUtils.dpToPx(1).toFloat())
            // Holes are cut out of the fill only when the parcel has any.
            if (wktPolygon.holes.isNotEmpty()) {
                options.addHole(wktPolygon.holes)
            }
            polygons.add(map.addPolygon(options))
        }
    }

    override fun onDestroyView() {
        // The map and what is drawn on it belong to the destroyed view.
        markers.clear()
        polygons.clear()
        // Markers and polygons are not removed one by one here, because the map they were drawn on
        // goes with the view.
        googleMap = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Tag of the value sheet opened from a single-home marker.
         */
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"

        /**
         * latLng is required. listingDetails defaults to null and is then stored as a null entry
         * under its key.
         */
        fun newInstance(latLng: LatLng, listingDetails: ListingDetails? = null) = HomeValuesMapFragment().apply {
            arguments = bundleOf(
                NearbyHomeValuesViewModel.LAT_LNG_KEY to latLng,
                NearbyHomeValuesViewModel.LISTING_DETAILS_KEY to listingDetails,
            )
        }
    }
}
