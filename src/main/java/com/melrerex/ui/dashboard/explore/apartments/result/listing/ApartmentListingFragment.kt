/*
 * Shows search results as a scrolling list of apartment cards and opens the details screen for a
 * tapped card. The view starts in a loading state with only the progress bar visible. A caller
 * then passes results in through showApartments, which swaps the list into the adapter. The
 * adapter lives only as long as the view, and the last non-empty list is kept in a field so a
 * rebuilt view starts with it.
 */
package com.melrerex.ui.dashboard.explore.apartments.result.listing

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.melrerex.API.models.ApartmentListing
import com.melrerex.setVisible
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsFragment
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.androidapp.databinding.ApartmentListingFragmentBinding
import com.melrerex.androidapp.R

class ApartmentListingFragment :
    BaseFragment2(R.layout.apartmentListingFragment),
    ActionModeListener,
    ApartmentClickListener {

    /**
     * Survives view destruction, so a recreated view's adapter is seeded with the last shown
     * results.
     */
    private var apartments: List<ApartmentListing> = emptyList()
    private var adapter: ApartmentListAdapter? = null
    private val binding by fragmentViewBinding(ApartmentListingFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ApartmentListAdapter(
            apartments = apartments,
            listener = this,
        )
        binding.recyclerView.adapter = adapter

        binding.progressBar.setVisible(true)
        binding.recyclerView.setVisible(false)
        binding.errorView.setVisible(false)

        // Pull-to-refresh stays off; results arrive only through showApartments.
        binding.refreshLayout.isEnabled = false
    }

    /**
     * Must be called while the view exists, because binding is read directly. An empty result
     * leaves the stored list and the adapter as they were and hands errorView to setEmptyView.
     */
    fun showApartments(apartments: List<ApartmentListing>) {
        binding.progressBar.setVisible(false)
        binding.recyclerView.setVisible(true)
        if (apartments.isEmpty()) {
            binding.recyclerView.setEmptyView(binding.errorView)
        } else {
            this.apartments = apartments
            adapter?.updateApartments(apartments)
        }
    }

    override fun onDestroyView() {
        // Released with the view; onViewCreated builds a new adapter from apartments.
        adapter = null
        super.onDestroyView()
    }

    override fun onApartmentClicked(apartmentId: String?) {
        // Taps on listings without an id are ignored. Otherwise the details fragment is pushed
        // onto the current tab's stack.
        apartmentId?.let {
            requireTabContainer().addFragmentToStack(
                ApartmentDetailsFragment.newInstance(apartmentId)
            )
        }
    }

    companion object {
        private const val ARGS_KEY = "APARTMENTS_RESULT"
        fun newInstance(apartments: List<ApartmentListing>) = ApartmentListingFragment().apply {
            arguments = bundleOf(
                ARGS_KEY to apartments
            )
        }
    }
}
