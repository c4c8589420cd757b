/*
 * Shows the explore screen: a list of buttons that the view model supplies through `buttons`, with
 * taps leading to other screens in the dashboard tab container. The screen also turns effects from
 * `navigationState` into actions: it opens nearby places or schools, shows an error toast, or runs
 * the location flow. That flow checks permissions, asks for them if needed, then opens the
 * location settings screen and finally asks the view model for a location. The view model
 * refreshes while the fragment is resumed and cancels the refresh on pause, and its `progress`
 * value shows or hides the loader.
 */
package com.melrerex.ui.dashboard.explore

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ExploreFragmentBinding
import com.melrerex.ui.base.LocationSettingsRequestActivity
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.dashboard.explore.adapter.ExploreAdapter
import com.melrerex.ui.dashboard.explore.adapter.ExploreAdapter.ExploreAdapterListener
import com.melrerex.ui.dashboard.explore.adapter.ExploreButton
import com.melrerex.ui.dashboard.explore.apartments.ApartmentsFragment
import com.melrerex.ui.dashboard.explore.harapps.ExploreAppsFragment
import com.melrerex.ui.dashboard.explore.high_rises.HighRisesFragment
import com.melrerex.ui.dashboard.explore.neighborhoods.NeighborhoodsFragment
import com.melrerex.ui.dashboard.explore.schools.SchoolsFragment
import com.melrerex.ui.dashboard.explore.sell_your_home.SellYourHomeFragment
import com.melrerex.ui.findapro.FindAProFragment
import com.melrerex.ui.homevalues.HomeValuesFragment
import com.melrerex.ui.mortgage.MortgageCenterFragment
import com.melrerex.ui.nearby_search.places.NearbyPlacesFragment
import com.melrerex.ui.nearby_search.places.PlaceCategory
import timber.log.Timber

class ExploreFragment : ExploreBaseFragment(R.layout.explore_fragment), ExploreAdapterListener, ActionModeListener {

  private val binding by fragmentViewBinding(ExploreFragmentBinding::bind)
  private val viewModel by viewModels<ExploreViewModel>()

  /**
   * Both launchers are registered as property initializers, so they exist before the fragment is
   * created, as the Activity Result API requires. The callback gets a map from each requested
   * permission to whether it was granted.
   */
  private val locationRequester = registerForActivityResult(
    ActivityResultContracts.RequestMultiplePermissions(),
    ::onLocationPermissionsResult
  )

  /**
   * The result goes to `onLocationSettingsResult`, which treats only `RESULT_OK` as success.
   */
  @SuppressLint("MissingPermission")
  private val locationSettingsRequester = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(),
    ::onLocationSettingsResult
  )

  /**
   * Set in `onViewCreated` and cleared in `onDestroyView`, so the adapter is not kept after the
   * fragment's view is gone.
   */
  private var adapter: ExploreAdapter? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The insets listener sets the toolbar's top margin and the list's padding each time the
    // window insets change.
    view.setOnApplyWindowInsetsListener(::applyToolbarInsets)

    adapter = ExploreAdapter(this)
    binding.exploreRecyclerView.adapter = adapter
    viewModel.buttons.observe(viewLifecycleOwner) {
      // Null entries are dropped before the list reaches the adapter.
      adapter?.submitList(it.filterNotNull())
    }

    viewModel.navigationState.observe(viewLifecycleOwner) {
      // `Refresh` is ignored entirely and skips the `showLoading` call at the end.
      if (it == ExploreEffect.Refresh) return@observe
      if (it is ExploreEffect.OpenPoi) {
        val latLng = it.position
        when (it.category) {
          ExplorePoiType.Schools -> openNearbySchools(latLng)
          ExplorePoiType.Parks -> openNearbyPlaces(latLng, PlaceCategory.Parks)
          ExplorePoiType.Libraries -> openNearbyPlaces(latLng, PlaceCategory.Libraries)
          // Other POI categories open nothing.
          ExplorePoiType.Places -> openNearbyPlaces(latLng, PlaceCategory.All)
          else -> Unit
        }
      }
      if (it == ExploreEffect.Dismiss) {
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // A false result requests both permissions. Any other result goes straight to the settings
        // screen.
        when (ViewUtils.hasPermissions(requireContext(), permissions)) {
          false -> locationRequester.launch(permissions)
          else -> openLocationSettings()
        }
      } else if (it is ExploreEffect.ShowErrorToast) {
        val message = AppHelpers.getErrorMessage(it.cause, getString(it.messageResId))
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
      }
      // Every effect except `Refresh` ends here, including `OpenPoi`, `Dismiss` and error effects.
      viewModel.showLoading()
    }

    viewModel.progress.observe(viewLifecycleOwner) {
      // 0 means there is no progress message to show
      if (it == 0) {
        dismissLoader()
      } else {
        showLoader(getString(it))
      }
    }
  }

  /**
   * Each known button pushes a new fragment instance onto the tab container.
   */
  override fun onMainButtonClick(button: ExploreMainButton) {
    when (button) {
      ExploreMainButton.FindAPro -> {
        requireTabContainer().navigateTo(FindAProFragment())
      }
      ExploreMainButton.Schools -> {
        requireTabContainer().navigateTo(SchoolsFragment())
      }
      ExploreMainButton.Neighborhoods -> {
        requireTabContainer().navigateTo(NeighborhoodsFragment())
      }
      ExploreMainButton.Apartments -> {
        requireTabContainer().navigateTo(ApartmentsFragment())
      }
      ExploreMainButton.MortgageCenter -> {
        requireTabContainer().navigateTo(MortgageCenterFragment())
      }
      ExploreMainButton.HighRises -> {
        requireTabContainer().navigateTo(HighRisesFragment())
      }
      ExploreMainButton.HomeValues -> {
        requireTabContainer().navigateTo(HomeValuesFragment())
      }
      ExploreMainButton.SellYourHome -> {
        requireTabContainer().navigateTo(SellYourHomeFragment())
      }
      ExploreMainButton.HarApps -> {
        requireTabContainer().navigateTo(ExploreAppsFragment())
      }
      else -> {
        Timber.d(button.toString())
        Toast.makeText(requireContext(), "Soon…", Toast.LENGTH_SHORT).show()
      }
    }
  }

  override fun onButtonClick(button: ExploreButton) {
    // Only POI buttons reach the view model. All other buttons only log and show the placeholder
    // toast.
    if (button is ExploreButton.Poi) {
      viewModel.selectPoiType(button.type)
    } else {
      Timber.d(button.toString())
      Toast.makeText(requireContext(), "Soon…", Toast.LENGTH_SHORT).show()
    }
  }

  override fun onDestroyView() {
    // The adapter is cleared before `super`, while the view is still being torn down.
    adapter = null
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // `refresh` runs only while the fragment is resumed, and `onPause` cancels it. The two calls
    // must stay paired.
    viewModel.refresh()
  }

  override fun onPause() {
    super.onPause()
    viewModel.cancelRefresh()
  }

  private fun applyToolbarInsets(view: View, windowInsets: WindowInsets): WindowInsets {
    val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
      .getInsets(WindowInsetsCompat.Type.systemBars())

    // Only the top margin changes, and it moves the toolbar below the status bar. The other
    // margins keep their current values.
    binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
      setMargins(leftMargin, insets.top, rightMargin, bottomMargin)
    }

    // These 8dp serve as the list's top padding and also as one part of its bottom padding.
    val padding = AppHelpers.dpToPx(8)
    // The bottom padding keeps the last items above the system bar and the dashboard's bottom bar,
    // which lies over the tab's content. For example, an inset of 48px, 8dp at density 2 (16px), a
    // dimension of 16px and a 112px bar give 192px.
    binding.exploreRecyclerView.setPadding(
      binding.exploreRecyclerView.paddingLeft,
      padding,
      binding.exploreRecyclerView.paddingRight,
      insets.bottom + padding + resources.getDimension(R.dimen.dimen_4_and_half).toInt() +
        resources.getDimension(R.dimen.bottom_bar_height).toInt()
    )
    // The insets are returned unchanged, so they are not consumed here.
    return windowInsets
  }

  private fun openNearbyPlaces(latLng: LatLng, category: PlaceCategory) {
    requireTabContainer().navigateTo(NearbyPlacesFragment.newInstance(latLng, category))
  }

  private fun openNearbySchools(latLng: LatLng) {
    // The class is fully qualified because the imported `SchoolsFragment` is a different class,
    // from the explore schools package.
    requireTabContainer().navigateTo(com.melrerex.ui.nearby_search.schools.SchoolsFragment.newInstance(latLng))
  }

  private fun onLocationPermissionsResult(permissions: Map<String, Boolean>) {
    // One granted permission is enough. For example, coarse granted and fine denied still opens
    // the settings screen.
    if (permissions.values.any { it }) {
      openLocationSettings()
    } else {
      // The toast shows only when the request is permanently denied. The fallback location request
      // below runs on every denial.
      // Denied with no rationale to show: the user chose "don't ask again".
      if (permissions.keys.none { shouldShowRequestPermissionRationale(it) }) {
        Toast.makeText(requireContext(), R.string.permission_denied, Toast.LENGTH_LONG).show()
      }
      viewModel.requestCurrentLocation()
    }
  }

  private fun onLocationSettingsResult(result: ActivityResult) {
    // On `RESULT_OK` the view model requests the location. Any other result shows a toast and uses
    // the same `requestCurrentLocation` fallback as a permission denial.
    if (result.resultCode == Activity.RESULT_OK) {
      viewModel.requestLocation()
    } else {
      Toast.makeText(requireContext(), R.string.location_service_denied, Toast.LENGTH_LONG).show()
      viewModel.requestCurrentLocation()
    }
  }

  private fun openLocationSettings() {
    // The settings screen is built from the view model's shared `locationRequest` and opens with
    // no transition animation.
    locationSettingsRequester.launch(
      LocationSettingsRequestActivity.createIntent(requireContext(), ExploreViewModel.locationRequest)
        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    )
  }
}
