/*
 * Shows schools near a location on a Google map and in a list, with tabs that filter by school
 * type. The view model supplies the schools, a loading flag and one-shot error events through
 * LiveData. Each schools emission clears and redraws the school markers, fits the camera to them
 * and replaces the list adapter. The first load runs once the map has loaded; later loads run only
 * when the camera comes to rest after a user drag. Each marker's tag holds its School: tapping a
 * marker scrolls the list to that school, and tapping an info window or a row opens the school's
 * url in a pushed web view.
 */
package com.melrerex.ui.nearby_search.schools

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds
import com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.melrerex.API.models.ApartmentListingDetails
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.School
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.NearbySchoolsFragmentBinding
import com.melrerex.hasPermissions
import com.melrerex.helpers.MapHelper
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.web_view.WebViewFragment
import timber.log.Timber

class SchoolsFragment : SchoolsFragmentBase(R.layout.nearby_schools_fragment),
    ActionModeListener,
    OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnInfoWindowClickListener,
    SchoolsAdapter.OnSchoolClickListener {

    companion object {

        @JvmStatic
        fun newInstance(
            latLng: LatLng,
            listingDetails: ListingDetails? = null,
            apartmentDetails: ApartmentListingDetails? = null,
        ): SchoolsFragment {
            // The coordinates and the optional listing or apartment details are stored under
            // NearbySchoolsViewModel's keys; either details value may be null.
            return SchoolsFragment().apply {
                arguments = bundleOf(
                    NearbySchoolsViewModel.LAT_LNG_KEY to latLng,
                    NearbySchoolsViewModel.LISTING_DETAILS_KEY to listingDetails,
                    NearbySchoolsViewModel.APARTMENT_DETAILS_KEY to apartmentDetails,
                )
            }
        }
    }

    private val binding by fragmentViewBinding(NearbySchoolsFragmentBinding::bind)
    private val viewModel by viewModels<NearbySchoolsViewModel>()

    private var map: GoogleMap? = null

    // -1 until the map reports a camera move
    private var cameraMoveReason = -1
    /**
     * Only school markers are tracked here, so showMarkers never removes the listing or apartment
     * marker added through MapHelper.
     */
    private val markers = mutableListOf<Marker>()

    // Last chosen school type, kept so a recreated view selects the matching tab
    private var selectedSchoolType: SchoolType? = null

    override fun isActionModeDismissible(): Boolean {
        return false
    }

    /**
     * The MissingPermission suppression relies on the hasPermissions check below guarding
     * isMyLocationEnabled.
     */
    @SuppressLint("PotentialBehaviorOverride", "MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap.apply {

            uiSettings.isMapToolbarEnabled = false
            if (requireContext().hasPermissions(
                    arrayOf(
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"
                    )
                )
            ) {
                isMyLocationEnabled = true
            }
            setOnCameraMoveStartedListener { reason: Int ->
                cameraMoveReason = reason
                // A user drag stops any load in progress, because a new load for the new center
                // follows once the camera is idle.
                if (reason == REASON_GESTURE) {
                    viewModel.cancelLoading()
                }
            }
            setOnCameraIdleListener {
                // Only a drag triggers a reload. The animateCamera in showMarkers and the default
                // centering on a tapped marker report other reasons, so they do not start another
                // load and cause a loop.
                if (cameraMoveReason == REASON_GESTURE) {
                    viewModel.loadSchools(cameraPosition.target, 300)
                }
            }
            setOnMarkerClickListener(this@SchoolsFragment)
            setOnInfoWindowClickListener(this@SchoolsFragment)

            // Each listing marker is added once, when the map is ready, and stays through later
            // school redraws.
            viewModel.listingDetails?.let {
                MapHelper.addListingMarker(requireContext(), this, it)
            }
            viewModel.apartmentListingDetails?.let {
                MapHelper.addApartmentMarker(requireContext(), this, it)
            }
            moveCamera(newLatLngZoom(viewModel.latLng, 12F))
            // The first load waits until the map has finished loading, so its results can be
            // fitted with newLatLngBounds.
            setOnMapLoadedCallback {
                viewModel.loadSchools(viewModel.latLng)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The status bar height becomes the toolbar's top margin, and the navigation bar height
        // becomes bottom padding on the list, progress and empty views. The insets are returned
        // unconsumed.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            val toolbarLp = binding.toolbar.layoutParams as AppBarLayout.LayoutParams
            toolbarLp.setMargins(
                toolbarLp.leftMargin,
                insets.top,
                toolbarLp.rightMargin,
                toolbarLp.bottomMargin
            )
            binding.toolbar.layoutParams = toolbarLp

            binding.progressBar.updatePadding(
                bottom = insets.bottom
            )
            binding.recyclerView.updatePadding(
                bottom = insets.bottom
            )
            binding.emptyView.updatePadding(
                bottom = insets.bottom
            )
            windowInsets
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        setupTabs()

        // The cast requires the layout to contain a SupportMapFragment with this id; onMapReady
        // runs asynchronously once the map exists.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        mapFragment.getMapAsync(this)

        viewModel.schoolsLiveData.observe(viewLifecycleOwner) {
            showMarkers(it)
            showList(it)
        }

        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                // Idle returns before resetState, so only real events are reset after their toast
                // is shown once.
                ViewEvent.Idle -> return@observe
                is ViewEvent.ShowErrorToast -> {
                    val msg = AppHelpers.getErrorMessage(it.throwable, getString(it.messageResId))
                    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                }
            }
            viewModel.resetState()
        }
        // While loading, the progress bar is the view shown for an empty list; after loading, the
        // empty view is shown instead.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.recyclerView.setEmptyView(binding.progressBar)
            } else {
                binding.recyclerView.setEmptyView(binding.emptyView)
            }
        }
    }

    private fun addSchoolMarker(school: School) {
        // The pin bitmap is decoded again for every school marker.
        val unselectedMapPin = BitmapFactory.decodeResource(resources, R.drawable.map_pin)
        // When the map is not ready yet, no marker is added.
        map?.let { map ->
            map.addMarker(
                MarkerOptions()
                    .position(school.latLng!!)
                    .infoWindowAnchor(0.3f, 0f)
                    .title(school.name)
                    .snippet(school.address)
                    .icon(BitmapDescriptorFactory.fromBitmap(unselectedMapPin))
            )?.also {
                // The tag lets the marker and info window click handlers recover the School.
                it.tag = school
                markers += it
            }
        }
    }

    private fun showMarkers(schools: List<School>) {

        // Old markers are removed from the map before the new set is drawn, so results from
        // earlier loads do not pile up.
        markers.forEach { it.remove() }
        markers.clear()
        val boundsBuilder = LatLngBounds.Builder()
        schools.forEach {
            // Schools without coordinates are skipped on the map but still appear in the list.
            val latLng = it.latLng ?: return@forEach
            addSchoolMarker(it)
            boundsBuilder.include(latLng)
        }

        try {
            // If the list is non-empty but every school lacks coordinates, the bounds builder has
            // no points and build() throws IllegalStateException, which is caught below. An empty
            // list leaves the camera where it is.
            if (schools.isNotEmpty()) {
                val padding =
                    try {
                        resources.getDimension(R.dimen.padding_large).toInt()
                    } catch (ex: Resources.NotFoundException) {
                        Timber.e(ex)
                        // A missing dimension falls back to zero padding around the fitted bounds.
                        0
                    }
                map?.animateCamera(newLatLngBounds(boundsBuilder.build(), padding))
            }
        } catch (ex: IllegalStateException) {
            Timber.e(ex)
        }
    }

    private fun showList(schools: List<School>) {
        binding.recyclerView.stopScroll()
        // A new adapter is built for every emission; focusSchool looks up whichever adapter is
        // current.
        val recyclerAdapter = SchoolsAdapter(requireContext(), this)
        recyclerAdapter.submitList(schools)
        binding.recyclerView.adapter = recyclerAdapter
    }

    override fun onInfoWindowClick(marker: Marker) {
        (marker.tag as? School)?.let { openWebsite(it.url) }
    }

    private fun focusSchool(school: School) {
        val adapter = binding.recyclerView.adapter as? SchoolsAdapter
        // The index stays -1 when there is no adapter or the school is not in its list, and then
        // no scroll happens.
        val index = adapter?.indexOf(school) ?: -1
        if (index > -1) {
            binding.recyclerView.smoothScrollToPosition(index)
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        (marker.tag as? School)?.let { focusSchool(it) }
        // Returning false keeps the map's default response of opening the info window and
        // centering on the marker.
        return false
    }

    private fun setupTabs() {
        val tabs = SchoolType.entries.map { type ->
            val tab = binding.tabLayout
                .newTab()
                .apply {
                    // Each tab's tag carries its SchoolType, which the listener casts back.
                    tag = type
                    setText(type.labelRes)
                }
            tab
        }
        tabs.forEach { tab ->
            binding.tabLayout.addTab(tab)
        }
        // The stored type is restored before the listener is attached, so rebuilding the tabs does
        // not call setSchoolType. With no stored type, the first added tab stays selected.
        tabs.firstOrNull { it.tag == selectedSchoolType }?.select()
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Remembered so that setupTabs can reselect this tab when the view is
                    // recreated.
                    selectedSchoolType = tab.tag as SchoolType
                    viewModel.setSchoolType(tab.tag as SchoolType)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // do nothing
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    // Tapping the current tab again sends its type to the view model once more.
                    viewModel.setSchoolType(tab.tag as SchoolType)
                }
            }
        )
    }

    override fun onDestroyView() {
        // The markers belong to the old map, so the list and the map reference are dropped
        // together. Resetting cameraMoveReason keeps a drag recorded on the old map from reloading
        // on the new one.
        markers.clear()
        cameraMoveReason = -1
        map = null
        super.onDestroyView()
    }

    override fun onSchoolClick(school: School) {
        openWebsite(school.url)
    }

    private fun openWebsite(url: Uri?) {
        // A school without a url opens nothing.
        url?.let {
            requireTabContainer().pushFragment(
                WebViewFragment.newInstanceWithUrl(
                    getString(R.string.links),
                    it.toString()
                )
            )
        }
    }
}
