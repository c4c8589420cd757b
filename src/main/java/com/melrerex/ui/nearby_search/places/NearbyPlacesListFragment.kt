/*
 * Shows nearby venues as a list whose content follows a view model owned by the parent fragment,
 * and opens a street view for the venue the user taps. Setup creates the adapter and then observes
 * the state. Each state picks which view the recycler shows while its list is empty, and submits
 * either the venues or an empty list. Taps come back through the click listener, which pushes a
 * new fragment onto the tab container's stack. The adapter reference lives only as long as the
 * view.
 */
package com.melrerex.ui.nearby_search.places

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.melrerex.API.models.FoursquareVenue
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.NearbyPlacesFragmentListBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.streetview.StreetViewFragment

class NearbyPlacesListFragment : PlacesFragmentLegacyBase(R.layout.nearby_places_fragment_list),
    VenueAdapter.OnVenueClickListener {

    // Shared with the parent fragment so that all place lists use the same state.
    private val viewModel by viewModels<NearbyPlacesViewModel>(ownerProducer = {
        requireParentFragment()
    })

    private val binding by fragmentViewBinding(NearbyPlacesFragmentListBinding::bind)

    private var adapter: VenueAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bottom system bar inset becomes list padding each time insets are dispatched to this
        // view.
        view.setOnApplyWindowInsetsListener(::applyRecyclerViewInsets)

        adapter = VenueAdapter(this)
        binding.recyclerView.adapter = adapter

        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                NearbyPlacesState.Loading -> {
                    // Clearing the list while loading lets the progress bar, as the empty view, be
                    // what the user sees.
                    binding.recyclerView.setEmptyView(binding.progressBar)
                    adapter?.submitList(emptyList())
                }
                is NearbyPlacesState.Content -> {
                    // If the loaded venue list is empty, the text view shows in place of rows.
                    binding.recyclerView.setEmptyView(binding.textView)
                    adapter?.submitList(state.items)
                }
                is NearbyPlacesState.Error -> {
                    // On failure the list is cleared so the error view, filled with the throwable,
                    // is what appears.
                    binding.recyclerView.setEmptyView(binding.errorView)
                    binding.errorView.setError(state.error)
                    adapter?.submitList(emptyList())
                }
            }
        })
    }

    private fun applyRecyclerViewInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val systemBarInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the bottom padding changes, so the last rows can scroll above the system bars; the
        // insets are returned unchanged.
        binding.recyclerView.updatePadding(bottom = systemBarInsets.bottom)
        return windowInsets
    }

    override fun onVenueClick(foursquareVenue: FoursquareVenue) {
        val tabContainer = requireTabContainer()
        val name = foursquareVenue.name
        val location = foursquareVenue.latLng
        // A venue with a null name opens with an empty string as its title.
        tabContainer.addFragmentToStack(StreetViewFragment.newInstance(name ?: "", location))
    }

    override fun onDestroyView() {
        // Cleared with the view so no adapter outlives it; onViewCreated builds a new one.
        adapter = null
        super.onDestroyView()
    }
}
