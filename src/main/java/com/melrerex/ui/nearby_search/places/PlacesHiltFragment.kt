package com.melrerex.ui.nearby_search.places

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.melrerex.API.models.FoursquareVenue
import com.melrerex.androidapp.R
import com.melrerex.helpers.MapHelper
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.streetview.StreetViewFragment

/**
 * The first tab of NearbyPlacesFragment: the venues on a map around the searched point. Each time
 * the camera settles, the venues within the visible radius are searched; the list tab shows the
 * same state, so both tabs always hold the same venues.
 */
class PlacesHiltFragment : PlacesFragmentHiltBase(R.layout.nearby_places_fragment_map), OnMapReadyCallback {

    // Shared with the parent fragment, as in the list tab.
    private val viewModel by viewModels<NearbyPlacesViewModel>(ownerProducer = {
        requireParentFragment()
    })

    private var googleMap: GoogleMap? = null
    private val markers = mutableListOf<Marker>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).getMapAsync(this)

        viewModel.state.observe(viewLifecycleOwner) { state ->
            showVenues((state as? NearbyPlacesState.Content)?.items.orEmpty())
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        MapHelper.applyMapStyle(requireContext(), googleMap)
        googleMap.uiSettings.isMapToolbarEnabled = false

        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(viewModel.latLng, 14f))
        googleMap.setOnCameraIdleListener {
            viewModel.loadVenues(
                googleMap.cameraPosition.target,
                MapHelper.visibleRadius(googleMap.projection.visibleRegion),
            )
        }
        googleMap.setOnInfoWindowClickListener { marker ->
            (marker.tag as? FoursquareVenue)?.let(::openStreetView)
        }

        showVenues((viewModel.state.value as? NearbyPlacesState.Content)?.items.orEmpty())
    }

    private fun showVenues(venues: List<FoursquareVenue>) {
        val map = googleMap ?: return
        markers.forEach { it.remove() }
        markers.clear()
        venues.forEach { venue ->
            map.addMarker(
                MarkerOptions()
                    .position(venue.latLng)
                    .title(venue.name)
                    .snippet(venue.fullAddress)
            )?.let { marker ->
                marker.tag = venue
                markers.add(marker)
            }
        }
    }

    // Same target as a tap on a row of the list tab.
    private fun openStreetView(venue: FoursquareVenue) {
        requireTabContainer().addFragmentToStack(StreetViewFragment.newInstance(venue.name ?: "", venue.latLng))
    }

    override fun onDestroyView() {
        // The map and its markers belong to the destroyed view.
        markers.clear()
        googleMap = null
        super.onDestroyView()
    }
}
