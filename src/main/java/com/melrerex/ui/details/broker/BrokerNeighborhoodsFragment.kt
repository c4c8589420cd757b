/*
 * Shows a broker's neighborhoods as a list and, when one is tapped, opens that broker's active or
 * sold listings for that neighborhood. The view model's state decides which one of the list, the
 * progress bar or the error view is visible, and the adapter gets the items or an empty list. The
 * view model is told on resume and pause that the screen is entered or left. Instances are built
 * through newInstance, which stores the broker key, the broker name and the sold flag in the
 * arguments.
 */
package com.melrerex.ui.details.broker

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentBrokerNeighborhoodsBinding
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.DetailsListingsFragment
import com.melrerex.ui.details.DetailsListingsType
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.details.adapter.DetailsAdapter.DetailsListener

class BrokerNeighborhoodsFragment :
    BrokerNeighborhoodsBaseFragment(R.layout.details_fragment_broker_neighborhoods), ActionModeListener, DetailsListener {

    private val binding by fragmentViewBinding(DetailsFragmentBrokerNeighborhoodsBinding::bind)
    private var adapter: DetailsAdapter? = null

    private val viewModel: BrokerNeighborhoodsViewModel by viewModels()

    override fun isActionModeDismissible() = false

    /**
     * Builds the listing search from three filters: status, broker key as the office id, and the
     * neighborhood as market area. For example, isSold = true gives the sold title, status "s" and
     * a Sold listing type, while false gives the five active statuses and an Active type.
     */
    override fun onBrokerClick(brokerKey: String, brokerName: String, neighborhoodName: String, isSold: Boolean) {
        val title = getString(if (isSold) R.string.sold_listings else R.string.active_listings)
        // Sold status, or the set of statuses shown as active
        val propertyStatus = if (isSold) "s" else "a,cs,op,ps,p"
        val searchParams = mapOf("property_status" to propertyStatus, "LISTING_OFFICEID" to brokerKey,
            "marketarea" to neighborhoodName)
        val listingType = if (isSold) DetailsListingsType.Sold(searchParams) else DetailsListingsType.Active(searchParams)
        requireTabContainer().navigateTo(
            DetailsListingsFragment.create(
                title,
                null,
                neighborhoodName,
                brokerName,
                listingType,
                null,
                null
            )
        )
    }

    override fun onDestroyView() {
        // The adapter is dropped with the view, and a new one is built in the next onViewCreated;
        // the state observer reaches it only through nullable calls.
        adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onExit()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onEnter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Pushes the toolbar below the status bar and pads the list above the navigation bar.
            // For example, a top inset of 24 px gives the toolbar a 24 px top margin. The insets
            // are returned unchanged.
            view.setOnApplyWindowInsetsListener { v, insets ->
                val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                toolbar.updateLayoutParams<AppBarLayout.LayoutParams> { updateMargins(top = bars.top) }
                recyclerView.updatePadding(bottom = bars.bottom)
                insets
            }

            toolbar.setNavigationOnClickListener {
                // Goes through the dispatcher, so any registered back callbacks run before the
                // default back behaviour.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            adapter = DetailsAdapter(this@BrokerNeighborhoodsFragment)
            recyclerView.adapter = adapter
        }
        // Observing with the view lifecycle stops updates once the view is destroyed, which
        // matters because the binding and adapter are tied to the view.
        viewModel.state
            .observe(viewLifecycleOwner) { state ->
                when (state) {
                    AdapterListState.Loading -> {
                        binding.recyclerView.setVisible(false)
                        binding.progressBar.setVisible(true)
                        binding.errorView.setVisible(false)
                        // Clearing the list here and on error means stale rows cannot reappear
                        // before the next Content state arrives.
                        adapter?.submitList(emptyList())
                    }

                    is AdapterListState.Content -> {
                        binding.recyclerView.setVisible(true)
                        binding.progressBar.setVisible(false)
                        binding.errorView.setVisible(false)
                        adapter?.submitList(state.adapterItems)
                    }

                    is AdapterListState.Error -> {
                        binding.recyclerView.setVisible(false)
                        binding.progressBar.setVisible(false)
                        binding.errorView.setVisible(true)
                        binding.errorView.setError(state.error)
                        adapter?.submitList(emptyList())
                    }
                }
            }
    }

    companion object {
        @JvmStatic
        fun newInstance(brokerKey: String, brokerName: String, isSold: Boolean): BrokerNeighborhoodsFragment {
            return BrokerNeighborhoodsFragment().apply {
                // These keys are the only arguments set on the fragment.
                arguments = bundleOf(
                    "BROKER_KEY" to brokerKey,
                    "BROKER_NAME" to brokerName,
                    "IS_SOLD" to isSold
                )
            }
        }
    }
}
