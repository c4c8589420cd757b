/*
 * Shows one place on a map under a toolbar, with an address panel, a map-type spinner and a
 * directions button. newInstance packs the position and texts into arguments, onCreate reads them
 * back, and onViewCreated wires the views and asks for the map asynchronously. onMapReady stores
 * the map, which applyMapType then uses for spinner changes, and onDestroyView clears it. Window
 * insets set the toolbar's top margin and the address panel's bottom padding.
 */
package com.melrerex.ui

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.AdapterView
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.LocationMapFragmentBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener

class LocationMapFragment :
  HiltBaseFragment(R.layout.location_map_fragment), ActionModeListener, OnMapReadyCallback {
  private val binding by fragmentViewBinding(LocationMapFragmentBinding::bind)
  /**
   * Set in onCreate from the arguments, before any view callback reads them.
   */
  private lateinit var latLng: LatLng
  private lateinit var title: String
  private lateinit var addressOne: String
  private lateinit var addressTwo: String
  private var googleMap: GoogleMap? = null

  override fun isActionModeDismissible() = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing position throws IllegalStateException, while missing strings become empty text.
    latLng = requireArguments().getParcelable(LAT_LNG_KEY)
      ?: error("LatLng is missing.")
    title = requireArguments().getString(TITLE_KEY).orEmpty()
    addressOne = requireArguments().getString(ADDRESS_ONE_KEY).orEmpty()
    addressTwo = requireArguments().getString(ADDRESS_TWO_KEY).orEmpty()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.setOnApplyWindowInsetsListener(::applyWindowInsets)
    binding.toolbar.title = title
    binding.toolbar.setNavigationOnClickListener {
      requireActivity().onBackPressedDispatcher.onBackPressed()
    }
    // The cast throws if R.id.map holds anything other than a SupportMapFragment; onMapReady runs
    // later, once the map is loaded.
    val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
    mapFragment.getMapAsync(this)
    binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
      ) = applyMapType(position)

      override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
    binding.titleText.text = addressOne
    binding.subtitleText.text = addressTwo
    binding.fab.setOnClickListener {
      AppHelpers.openDirections(requireContext(), addressOne, latLng)
    }
  }

  override fun onDestroyView() {
    // Dropping the map here makes applyMapType a no-op once the view is gone.
    googleMap = null
    super.onDestroyView()
  }

  /**
   * The lint warning is suppressed because the location layer is enabled only after
   * ViewUtils.hasPermissions passes for the two location permissions.
   */
  @SuppressLint("MissingPermission")
  override fun onMapReady(googleMap: GoogleMap) {
    this.googleMap = googleMap
    googleMap.uiSettings.isMapToolbarEnabled = false
    if (ViewUtils.hasPermissions(
        requireContext(),
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
      )
    ) {
      googleMap.isMyLocationEnabled = true
    }
    // Bottom padding equal to the address panel's height keeps map controls and camera centering
    // clear of the panel; before layout that height is 0.
    googleMap.setPadding(0, 0, 0, binding.addressLayout.height)
    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
    googleMap.addMarker(MarkerOptions().position(latLng))
  }

  // Position 2 shows the normal map with traffic enabled.
  private fun applyMapType(position: Int) {
    // Positions outside 0 to 4 fall back to the normal map; while googleMap is null, before
    // onMapReady or after onDestroyView, both assignments are skipped.
    googleMap?.mapType = when (position) {
      0 -> GoogleMap.MAP_TYPE_NORMAL
      1 -> GoogleMap.MAP_TYPE_SATELLITE
      2 -> GoogleMap.MAP_TYPE_NORMAL
      3 -> GoogleMap.MAP_TYPE_HYBRID
      4 -> GoogleMap.MAP_TYPE_TERRAIN
      else -> GoogleMap.MAP_TYPE_NORMAL
    }
    googleMap?.isTrafficEnabled = position == 2
  }

  private fun applyWindowInsets(v: View, windowInsets: WindowInsets): WindowInsets {
    // Converts to the compat form to read system-bar insets, e.g. a 24px status bar becomes a 24px
    // toolbar top margin.
    val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
      .getInsets(WindowInsetsCompat.Type.systemBars())
    val toolbarLp = binding.toolbar.layoutParams as AppBarLayout.LayoutParams
    toolbarLp.setMargins(toolbarLp.leftMargin, insets.top, toolbarLp.rightMargin, toolbarLp.bottomMargin)
    binding.toolbar.layoutParams = toolbarLp
    binding.addressLayout.updatePadding(bottom = insets.bottom + AppHelpers.dpToPx(8))
    // Returning the insets unconsumed lets child views receive them too.
    return windowInsets
  }

  companion object {
    private const val TITLE_KEY = "TITLE"
    private const val LAT_LNG_KEY = "LAT_LNG"
    private const val ADDRESS_ONE_KEY = "ADDRESS_ONE"
    private const val ADDRESS_TWO_KEY = "ADDRESS_TWO"

    /**
     * Storing the values as arguments lets them survive fragment recreation, since onCreate reads
     * them back by these keys.
     */
    fun newInstance(
      latLng: LatLng,
      title: String,
      addressOne: String,
      addressTwo: String
    ): LocationMapFragment {
      val fragment = LocationMapFragment()
      fragment.arguments = bundleOf(
        LAT_LNG_KEY to latLng,
        TITLE_KEY to title,
        ADDRESS_ONE_KEY to addressOne,
        ADDRESS_TWO_KEY to addressTwo
      )
      return fragment
    }
  }
}
