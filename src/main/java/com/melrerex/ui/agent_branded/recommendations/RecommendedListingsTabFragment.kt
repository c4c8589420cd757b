/*
 * Shows one tab of recommended listings by filtering a shared view model's state into a child
 * list/map fragment. The view model belongs to the parent fragment, so sibling tabs under that
 * parent read the same state, and each tab keeps only the listings that match its own tab
 * argument. The child is created in onResume and given the current state right away; the observer
 * set up in onViewCreated delivers later states. Action-mode callbacks hide the host's tabs and
 * pass on to the child. Opening a listing's details asks for confirmation before the view model
 * updates its recommendation status.
 */
package com.melrerex.ui.agent_branded.recommendations

import android.os.Bundle
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.Listing
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.listings.listmap.ListingsListMapFragment2
import com.melrerex.androidapp.R

class RecommendedListingsTabFragment : RecommendedListingsTabFragmentBase(R.layout.fragment_ab_recommended_listings), ActionModeListener {
    companion object {
        const val TAB_ARG = "RECOMMENDED_LISTINGS_TAB"

        /**
         * The tab is stored in the arguments bundle, which survives recreation, and onCreate reads
         * it back.
         */
        fun newInstance(recommendedListingsTab: RecommendedListingsTab): RecommendedListingsTabFragment =
            RecommendedListingsTabFragment().apply {
                arguments = bundleOf(TAB_ARG to recommendedListingsTab)
            }
    }

    private lateinit var recommendedListingsTab: RecommendedListingsTab

    /**
     * The view model is scoped to the direct parent fragment, so every fragment under that parent
     * gets the same instance and state.
     */
    private val viewModel: RecommendedListingsViewModel by viewModels({ requireParentFragment() })

    private val listMapFragment: ListingsListMapFragment2? get() = childFragmentManager.findFragmentById(R.id.containerMap) as? ListingsListMapFragment2

    /**
     * Walks up the parent chain until it finds a RecommendedListingsFragment;
     * requireParentFragment throws if the chain ends first.
     */
    private val findHostFragment: RecommendedListingsFragment
        get() {
            var parent = requireParentFragment()
            while(parent !is RecommendedListingsFragment) {
                parent = parent.requireParentFragment()
            }
            return parent as RecommendedListingsFragment
        }

    override fun onActionModeFinished(mode: ActionMode) {
        findHostFragment.setTabsVisible(true)
        actionModeListener?.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: ActionMode) {
        findHostFragment.setTabsVisible(false)
        actionModeListener?.onActionModeStarted(mode)
    }

    override fun isActionModeDismissible(): Boolean = false

    private val actionModeListener
        get() = listMapFragment as? ActionModeListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This requires creation through newInstance. Without the argument, requireArguments or
        // the !! throws.
        recommendedListingsTab = requireArguments().getParcelable<RecommendedListingsTab>(TAB_ARG)!!
    }

    override fun onResume() {
        super.onResume()
        // The child is added only when absent, so returning to this fragment keeps the existing
        // list/map; it is added at once, so the current state below reaches it.
        if (listMapFragment == null) {
            childFragmentManager.commitNow {
                replace(R.id.containerMap, ListingsListMapFragment2.newInstance(isForRecommendations = true))
            }
            // This assumes the view model already holds a state; a null value here would throw.
            handleState(viewModel.observeContentState().value!!)
        }
        // The listener is set again on every resume, so a child that already exists also reports
        // to this instance.
        listMapFragment?.listener = (object : ListingsListMapFragment2.ListingsMapListener {
            override fun onListingDetailsOpened(listing: Listing, position: Int, date: String) = showConfirmDialog(listing, position, date)
            // The refreshing flag is passed straight through as the tabs' visibility.
            override fun setRefreshing(refreshing: Boolean) = findHostFragment.setTabsVisible(refreshing)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer follows the view lifecycle. Before onResume adds the child, the ?. calls in
        // handleState do nothing, which is why onResume pushes the current state itself.
        viewModel.observeContentState().observe(viewLifecycleOwner, ::handleState)
    }

    private fun handleState(state: RecommendedListingsStateModel) {
        when (state) {
            is RecommendedListingsStateModel.Content -> {
                // Keep only the listings whose recommendation status fits the selected tab
                val filteredList = ArrayList<Listing>()
                for (listing in state.listings) {
                    // The All tab keeps every listing, including ones with no recommendation
                    // status.
                    if (this@RecommendedListingsTabFragment.recommendedListingsTab == RecommendedListingsTab.All) {
                        filteredList.add(listing)
                        continue
                    }
                    // On the other tabs, a listing with a null status hits continue and is
                    // dropped. For example, on Scheduled, only listings whose status reports
                    // isScheduled() are kept.
                    val type = listing.recommendationStatus?.let { status ->
                        when (this@RecommendedListingsTabFragment.recommendedListingsTab) {
                            RecommendedListingsTab.Interested -> status.isInterested()
                            RecommendedListingsTab.Scheduled -> status.isScheduled()
                            RecommendedListingsTab.NotInterested -> status.isNotInterested()
                            RecommendedListingsTab.All -> true
                        }
                    } ?: continue
                    if (type) {
                        filteredList.add(listing)
                    }
                }
                listMapFragment?.viewModel?.setData(null, filteredList)
            }

            is RecommendedListingsStateModel.Error -> listMapFragment?.viewModel?.showError(state.error)
            // Error and Loading states are passed to the child unchanged, with no filtering.
            RecommendedListingsStateModel.Loading -> listMapFragment?.viewModel?.showLoading()
        }
    }

    /**
     * The date is placed into the message. Only the positive button updates the status, using the
     * listing and its position; the negative button just closes the dialog.
     */
    private fun showConfirmDialog(listing: Listing, position: Int, date: String) {
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.schedule_showing)
            .setMessage(getString(R.string.schedule_confirm_message_alt, date))
            .setPositiveButton(R.string.schedule_confirm_yes) { _, _ ->
                viewModel.updateRecommendationStatus(listing, position)
            }
            .setNegativeButton(R.string.schedule_confirm_no, null)
            .show()
    }
}
