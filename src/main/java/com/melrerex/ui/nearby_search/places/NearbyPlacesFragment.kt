/*
 * Shows places near a property as a screen with a toolbar and two tabs, each tab holding a child
 * fragment. The toolbar title comes from the view model's category, which it reads from the
 * fragment arguments that newInstance writes. onViewCreated shifts the toolbar below the system
 * bars, wires back navigation, then creates the pager adapter and attaches the tab mediator. The
 * mediator takes tab titles from that adapter, so the adapter reference is held only from
 * onViewCreated until onDestroyView.
 */
package com.melrerex.ui.nearby_search.places

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melrerex.API.models.ListingDetails
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.NearbyPlacesFragmentBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * A [PlacesFragmentBase] implementation for showing nearby points of interest to a property.
 * Defines view initialization logic and transfer arguments. Do not instantiate
 * directly, use [newInstance] instead.
 */
@AndroidEntryPoint
class NearbyPlacesFragment : PlacesFragmentBase(R.layout.nearby_places_fragment), ActionModeListener {
	private val viewModel by viewModels<NearbyPlacesViewModel>()
	private val binding by fragmentViewBinding(NearbyPlacesFragmentBinding::bind)
	/**
	 * Set in onViewCreated and cleared in onDestroyView, so tab titles resolve to null outside
	 * that span.
	 */
	private var pagerAdapter: PlacesPagerAdapter? = null

	private fun applyWindowInsets(
		fragment: NearbyPlacesFragment, view: View,
		windowInsets: WindowInsets
	): WindowInsets {
		// Only the top system-bar inset is used, as the toolbar's top margin, while its other
		// margins stay as they are; the insets are returned as received.
		val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
			.getInsets(WindowInsetsCompat.Type.systemBars())
		fragment.binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
			setMargins(leftMargin, insets.top, rightMargin, bottomMargin)
		}
		return windowInsets
	}

	private fun navigateBack(fragment: NearbyPlacesFragment, view: View) {
		// Going through the dispatcher lets any registered back callbacks run before the default
		// back handling.
		fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
	}

	private fun configureTab(fragment: NearbyPlacesFragment, tab: TabLayout.Tab, position: Int) {
		// Positions outside 0 and 1 give a null title, leaving the tab without text.
		tab.text = fragment.pagerAdapter?.getPageTitle(position)
	}

	override fun isActionModeDismissible() = false

	override fun onDestroyView() {
		// The adapter is tied to the view lifecycle, so it is dropped before the view is
		// destroyed.
		pagerAdapter = null
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Apply the window insets to the toolbar's top margin
		view.setOnApplyWindowInsetsListener { v, insets -> applyWindowInsets(this, v, insets) }

		binding.toolbar.setTitle(viewModel.type.titleResId)
		binding.toolbar.setNavigationOnClickListener { navigateBack(this, it) }
		// Swiping is disabled, so pages change only through the tabs.
		binding.pager.isUserInputEnabled = false
		// With only two pages, a limit of 2 keeps both child fragments alive.
		binding.pager.offscreenPageLimit = 2
		pagerAdapter = PlacesPagerAdapter()
		binding.pager.adapter = pagerAdapter
		// Attached after pager.adapter is set, since the mediator needs an adapter when attach is
		// called.
		TabLayoutMediator(binding.tabs, binding.pager) { tab, position -> configureTab(this, tab, position) }.attach()
	}

	/**
	 * Reads viewLifecycleOwner when it is created, so it must be built only while the view exists.
	 */
	private inner class PlacesPagerAdapter : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
		override fun getItemCount() = 2

		/**
		 * Handles only positions 0 and 1, matching getItemCount; any other position throws.
		 */
		override fun createFragment(position: Int): Fragment {
			return when(position) {
				0 -> PlacesHiltFragment()
				1 -> NearbyPlacesListFragment()
				else -> throw IllegalArgumentException("Invalid position ($position)")
			}
		}

		fun getPageTitle(position: Int) = when(position) {
			0 -> getString(R.string.nearby_places_first_tab_title)
			1 -> getString(R.string.nearby_places_second_tab_title)
			else -> null
		}
	}

	/**
	 * The argument keys are the view model's constants, so its SavedStateHandle finds these
	 * values; a null details is stored as null.
	 */
	companion object {
		/**
		 * Creates a new instance of the [NearbyPlacesFragment] class.
		 *
		 * @param latLng The [LatLng] object containing the origin.
		 * @param type The [PlaceCategory] of places to query for.
		 * @param details Property details.
		 * @return A new instance of the [NearbyPlacesFragment] class.
		 */
		@JvmStatic
		fun newInstance(
			latLng: LatLng,
			type: PlaceCategory,
			details: ListingDetails? = null
		): NearbyPlacesFragment = NearbyPlacesFragment().apply { arguments = bundleOf(
			NearbyPlacesViewModel.LAT_LNG_KEY to latLng,
			NearbyPlacesViewModel.TYPE_KEY to type,
			NearbyPlacesViewModel.PROPERTY_DETAILS_KEY to details
		) }
	}
}
