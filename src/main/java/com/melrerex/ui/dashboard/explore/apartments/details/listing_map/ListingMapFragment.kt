/*
 * Shows one apartment listing on a map, with the address in the toolbar and three buttons that
 * open directions, a drive-time web page and a street view. The listing details come through the
 * argument bundle built by create. They are read at the start of onViewCreated, before anything
 * else uses them. The map arrives asynchronously: onMapReady stores it, styles it and then calls
 * updateMap, which does nothing while map is still null. Window insets move the toolbar below the
 * status bar and pad the content above the navigation bar.
 */
package com.melrerex.ui.dashboard.explore.apartments.details.listing_map

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.ApartmentListingDetails
import com.melrerex.Utils.AppHelpers
import com.melrerex.helpers.MapHelper
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.streetview.StreetViewFragment
import com.melrerex.ui.web_view.WebViewFragment
import com.melrerex.androidapp.databinding.DetailsFragmentListingMapBinding
import okhttp3.HttpUrl.Companion.toHttpUrl
import com.melrerex.androidapp.R

class ListingMapFragment : BaseFragment2(R.layout.details_fragment_listing_map), ActionModeListener, OnMapReadyCallback {
    private val binding by fragmentViewBinding(DetailsFragmentListingMapBinding::bind)

    /**
     * Assigned at the start of onViewCreated; the click listeners and the map callback are all set
     * up after that, so they always see a value.
     */
    private lateinit var apartmentDetails: ApartmentListingDetails

    /**
     * Stays null until onMapReady runs, and updateMap skips all its work while it is null.
     */
    private var map: GoogleMap? = null

    override fun isActionModeDismissible(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the fragment was built without create, or if the key holds another
        // type.
        apartmentDetails = requireArguments()[ARGUMENT_KEY] as ApartmentListingDetails

        // Only the top inset changes the toolbar's margin, and only the bottom inset changes the
        // content's padding; the other margins and paddings keep their current values. The insets
        // are returned unconsumed.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val inset = WindowInsetsCompat.toWindowInsetsCompat(insets, v).getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.apply {
                // Assumes the toolbar's parent is an AppBarLayout; assigning layoutParams again
                // makes the new top margin take effect.
                layoutParams = (layoutParams as AppBarLayout.LayoutParams)
                    .apply {
                        setMargins(leftMargin, inset.top, rightMargin, bottomMargin)
                    }
            }
            binding.contentLayout.run { setPadding(paddingLeft, paddingTop, paddingRight, inset.bottom) }
            insets
        }

        updateToolbar()

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The map fragment is declared in this fragment's layout, so it is looked up in the child
        // manager; getMapAsync later calls onMapReady on this fragment.
        val mapFrag = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFrag.getMapAsync(this)

        binding.secondaryButton.setOnClickListener {
            // A null address is passed as an empty string, while the coordinates are passed
            // unchanged.
            AppHelpers.openDirections(
                requireContext(),
                apartmentDetails.address.orEmpty(),
                apartmentDetails.gps,
            )
        }

        binding.primaryButton.setOnClickListener {
            // The builder percent-encodes each query value, and the coordinates use
            // Double.toString, so latitude 40.5 is sent as "40.5".
            val url = "https://www.realty.example/drivetime".toHttpUrl().newBuilder().apply {
                addQueryParameter("address", apartmentDetails.fullAddress)
                addQueryParameter("lat", apartmentDetails.gps.latitude.toString())
                addQueryParameter("lng", apartmentDetails.gps.longitude.toString())
            }

            // Pushed onto the current tab's stack, so Back returns to this map.
            requireTabContainer().pushFragment(
                fragment = WebViewFragment.newInstanceWithUrl(
                    title = getString(R.string.drive_time),
                    url = url.toString(),
                ),
            )
        }

        binding.tertiaryButton.setOnClickListener {
            requireTabContainer().pushFragment(
                fragment = StreetViewFragment.newInstance(
                    title = apartmentDetails.address.orEmpty(),
                    latLng = apartmentDetails.gps,
                ),
            )
        }
    }

    private fun updateToolbar() {
        binding.toolbar.title = apartmentDetails.address
        // For example, city Austin, state TX and zip 78701 give "Austin, TX 78701"; a null field
        // is printed as the text null.
        binding.toolbar.subtitle = String.format(
            "%s, %s %s",
            apartmentDetails.city, apartmentDetails.state, apartmentDetails.zip
        )
    }

    /**
     * Safe to call more than once: clear removes any earlier marker before the single listing
     * marker is added. The zoom of 14 here replaces the 13.5 that onMapReady set just before.
     */
    private fun updateMap() {
        map?.apply {
            mapType = GoogleMap.MAP_TYPE_NORMAL
            moveCamera(
                CameraUpdateFactory.newLatLngZoom(apartmentDetails.gps, 14f)
            )
            clear()
            addMarker(
                MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_marker))
                    .position(apartmentDetails.gps)
            )
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        // Styled before any camera move or marker, so the first frame already uses the custom
        // style.
        MapHelper.applyMapStyle(requireContext(), googleMap)

        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        // My-location is turned on only when both fine and coarse location are granted, because
        // enabling it without permission throws a SecurityException. Its button stays hidden
        // either way.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap.isMyLocationEnabled = true
        }
        // Followed at once by updateMap's move to zoom 14, so the user ends up at zoom 14.
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(apartmentDetails.gps, 13.5f)
        )

        updateMap()
    }

    companion object {
        private const val ARGUMENT_KEY = "APARTMENT_LISTING_DETAILS"

        /**
         * Puts the details under ARGUMENT_KEY, which is the only place onViewCreated reads them
         * from.
         */
        @JvmStatic
        fun create(apartmentDetails: ApartmentListingDetails) = ListingMapFragment()
            .apply {
                arguments = bundleOf(ARGUMENT_KEY to apartmentDetails)
            }
    }
}
