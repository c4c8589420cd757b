/*
 * Plots apartment listings as custom-drawn markers on a Google map. Tapping a marker redraws it in
 * the selected style, opens a preview sheet and saves that apartment through the repository.
 * Tapping the map or destroying the sheet restores the unselected style. onViewCreated requests
 * the map asynchronously, so showApartments may run before onMapReady; the list is kept in
 * apartments, and onMapReady replays it. selectedMarker, googleMap and the one reusable
 * markerBinding template are shared by every marker operation.
 */
package com.melrerex.ui.dashboard.explore.apartments.result.map

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.melrerex.API.models.ApartmentListing
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.ApartmentRepository
import com.melrerex.hasPermissions
import com.melrerex.helpers.MapHelper
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.androidapp.databinding.ApartmentMapFragmentBinding
import com.melrerex.androidapp.databinding.SimpleRowBinding
import javax.inject.Inject
import kotlin.math.absoluteValue
import com.melrerex.androidapp.R

class ApartmentMapFragment :
    ApartmentResultMapFragmentBase(R.layout.apartmentMapFragment),
    ActionModeListener,
    OnMapReadyCallback {

    /**
     * Null until onMapReady, so the map calls that use ?. do nothing before then.
     */
    private var googleMap: GoogleMap? = null
    private var boundsPadding = 0
    private val binding by fragmentViewBinding(ApartmentMapFragmentBinding::bind)
    /**
     * The one marker drawn in the selected style; its tag holds the listing it stands for.
     */
    private var selectedMarker: Marker? = null
    lateinit var apartments: List<ApartmentListing>
    /**
     * A single inflated row reused as the template for every marker icon; it is null until
     * onViewCreated, and marker methods return early without it.
     */
    private var markerBinding: SimpleRowBinding? = null
    private var markerPadding: Int = 0
    /**
     * Kept across onMapReady calls, so a later callback reuses the same camera instead of
     * rebuilding the default.
     */
    private var initialCamera: CameraUpdate? = null

    @Inject
    lateinit var apartmentsRepository: ApartmentRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Deselect the marker once the preview sheet is gone
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    if (f is ApartmentPreviewSheet) {
                        clearSelection()
                    }
                }
            },
            false,
        )
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        MapHelper.applyMapStyle(requireContext(), googleMap)
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        enableMyLocation()
        applyMapType()

        initialCamera = initialCamera
            ?: CameraUpdateFactory.newLatLngZoom(
                LatLng(29.74, -95.40), 10f
            )

        // This is only a starting view; fitCameraToListings later moves the camera to the
        // listings' bounds.
        initialCamera?.let { googleMap.animateCamera(it) }

        // Returning true consumes the click, so the map's default marker behaviour does not run
        // alongside the custom selection.
        googleMap.setOnMarkerClickListener { marker ->
            selectMarker(marker)
            true
        }

        googleMap.setOnMapClickListener {
            clearSelection()
        }

        // Results that arrived before the map was ready get their markers now.
        if (::apartments.isInitialized) showApartments(apartments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getDimension yields pixels as a float, which is truncated here.
        boundsPadding = resources.getDimension(R.dimen.boundsPadding).toInt()
        markerPadding = resources.getDimension(R.dimen.markerPadding).toInt()
        // The row is inflated with a parent for layout params but not attached, because it is only
        // rendered to bitmaps.
        markerBinding = SimpleRowBinding.inflate(layoutInflater, binding.fragmentContainer, false)

        // The layout must contain a SupportMapFragment with this id, or the cast throws.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment

        mapFragment.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        // Checked again on resume, so a permission granted while the screen was paused takes
        // effect.
        enableMyLocation()
    }

    /**
     * clear removes every marker, so selectedMarker is dropped along with its marker. The return
     * inside forEach exits the whole function, so no markers are added without the template.
     */
    fun showApartments(apartments: List<ApartmentListing>) {
        this.apartments = apartments
        googleMap?.clear()
        selectedMarker = null
        fitCameraToListings()
        apartments.forEach { apartment ->
            addMarker(markerBinding ?: return, apartment, false)
        }
    }

    /**
     * Only listings whose latitude and longitude are both non-zero count; a listing at (29.7, 0.0)
     * is left out. With no usable points, or an empty list, the camera stays where it is.
     */
    private fun fitCameraToListings() {
        if (apartments.isNotEmpty()) {
            val builder = LatLngBounds.Builder()
            var validMarkers = 0
            apartments.forEach { listing ->
                if (listing.gps.latitude.absoluteValue > 0.0 && listing.gps.longitude.absoluteValue > 0.0) {
                    builder.include(listing.gps)
                    ++validMarkers
                }
            }
            val bounds = if (validMarkers > 0) {
                builder.build()
            } else null
            val cameraUpdate = bounds?.let {
                CameraUpdateFactory.newLatLngBounds(it, boundsPadding)
            }
            cameraUpdate?.let { googleMap?.animateCamera(it) }
        }
    }

    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        val context = requireContext()
        if (context.hasPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
            )
        ) {
            googleMap?.isMyLocationEnabled = true
        }
    }

    private fun clearSelection() {
        // Without the template no replacement icon can be drawn, so the selection is left as it
        // is.
        if (markerBinding == null) return
        // Replaces the selected marker with one in the unselected style at the same position.
        if (selectedMarker?.tag != null) {
            if (selectedMarker?.tag is ApartmentListing) {
                val listing = selectedMarker?.tag as ApartmentListing
                selectedMarker?.remove()
                selectedMarker = null
                addMarker(markerBinding ?: return, listing, false)
            }
        }
    }

    private fun selectMarker(marker: Marker) {
        // Tapping the marker that is already selected skips the restore below, so that marker is
        // just redrawn as selected and its sheet shown again.
        if (marker == selectedMarker) selectedMarker = null
        // The old selection must be restored before addMarker runs, because addMarker makes the
        // new marker selectedMarker.
        clearSelection()

        if (markerBinding == null) return

        // Every marker added by addMarker carries a listing tag, so this cast holds for markers
        // made here.
        val listing = marker.tag as ApartmentListing
        marker.remove()
        addMarker(markerBinding ?: return, listing, true)
        showSelectedBottomSheet(listing)
    }

    private fun showSelectedBottomSheet(listing: ApartmentListing) {
        ApartmentPreviewSheet.newInstance(apartment = listing)
            .show(childFragmentManager, "BOTTOM_SHEET_FRAGMENT")

        // selectedMarker was just set by addMarker, so selecting a marker saves its apartment.
        // apartmentId must be non-null here. If the map is null, no marker exists and nothing is
        // saved.
        if (selectedMarker?.tag != null) {
            if (selectedMarker?.tag is ApartmentListing) {
                val listing = selectedMarker?.tag as ApartmentListing
                apartmentsRepository.saveApartment(apartmentId = listing.apartmentId!!)
            }
        }
    }

    /**
     * Background priority is selected, then saved, then default. apartmentId must be non-null.
     */
    private fun addMarker(binding: SimpleRowBinding, listing: ApartmentListing, selected: Boolean) {
        val isApartmentSaved = apartmentsRepository.isApartmentSaved(listing.apartmentId!!)
        binding.contentLayout.setBackgroundResource(
            if (selected) R.drawable.markerSelected
            else if (isApartmentSaved) R.drawable.markerSaved else R.drawable.markerDefault
        )

        binding.labelText.text = listing.rentRange

        // add the marker
        val icon = BitmapDescriptorFactory.fromBitmap(AppHelpers.viewToBitmap(binding.root))

        googleMap?.addMarker(
            MarkerOptions().position(listing.gps).icon(icon)
        )?.apply {
            // The tag lets click and clear handlers recover the listing from the marker.
            tag = listing
            if (selected) selectedMarker = this
        }
    }

    private fun applyMapType() {
        googleMap?.mapType = MapHelper.getSavedMapZoom(requireContext())
    }

    companion object {
        private const val ARGS_KEY = "APARTMENTS_RESULT"

        fun newInstance(apartments: List<ApartmentListing>) = ApartmentMapFragment().apply {
            arguments = bundleOf(
                ARGS_KEY to apartments
            )
        }
    }
}
