/*
 * Shows one tab's list of live showings. The view model's state drives which of four views is
 * visible: the list, the empty text, the progress bar or the error view. The lifecycle drives the
 * loading: the view model is refreshed on every resume and reset to loading on every pause, and
 * pull-to-refresh triggers a reload. Tapping an item pushes a fragment onto the tab container's
 * stack: a web view of the showing report, or the event details.
 */
package com.melrerex.ui.liveevents.showings_list

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.melrerex.androidapp.R
import app.ui.binding.RefreshListBinding2
import com.melrerex.isVisible
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.liveevents.LiveEvent
import com.melrerex.ui.liveevents.MyListingShowing
import com.melrerex.ui.liveevents.showings_details.LiveShowingDetailsFragment
import com.melrerex.ui.web_view.WebViewFragment

class ShowingsListItemsFragment : ShowingsListItemsFragmentBase(R.layout.liveShowingsList), LiveShowingListener {
    private val viewModel by viewModels<LiveShowingsListViewModel>()
    /**
     * Exists only while the view does: it is created in onViewCreated and cleared in
     * onDestroyView.
     */
    private var adapter: LiveShowingAdapter? = null

    private val binding by fragmentViewBinding(RefreshListBinding2::bind)

    override fun onShowingClicked(myListingShowing: MyListingShowing) {
        // Loads the showing's report URL, converted to a string, in a web view titled with the
        // report string.
        requireTabContainer().addFragmentToStack(
            WebViewFragment.newInstanceWithUrl(
                getString(R.string.showingReportTitle),
                myListingShowing.reportUrl.toString()
            )
        )
    }

    override fun onEventClicked(event: LiveEvent) {
        requireTabContainer()
            .addFragmentToStack(LiveShowingDetailsFragment.newInstance(event.id))
    }

    override fun onDestroyView() {
        // Dropping the adapter here stops the fragment from holding it after its view is
        // destroyed.
        adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Works together with the refresh in onResume, so each return to this screen starts from
        // the reset state before fresh data arrives.
        viewModel.resetToLoading()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh only starts when the currently shown view is scrolled to its top
        binding.refreshLayout.setOnChildScrollUpCallback { _, child ->
            when {
                // A true result means the view can still scroll up, which blocks the refresh
                // gesture; a list scrolled partway down returns true.
                binding.recyclerView.isVisible -> binding.recyclerView.canScrollVertically(-1)
                binding.progressBar.isVisible -> binding.progressBar.canScrollVertically(-1)
                binding.errorView.isVisible -> binding.errorView.canScrollVertically(-1)
                else -> child?.canScrollVertically(-1) ?: false
            }
        }
        binding.refreshLayout.setOnRefreshListener { viewModel.reload() }

        adapter = LiveShowingAdapter(requireContext(), this)
        binding.recyclerView.adapter = adapter

        // Every state, including an error, ends the pull-to-refresh spinner.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.refreshLayout.isRefreshing = false
            when (state) {
                is LiveShowingsListState.Loading -> binding.progressBar.updateVisibility()
                is LiveShowingsListState.Content -> {
                    // a tab with no showings says so (the empty list alone left it blank)
                    (if (state.events.isEmpty()) emptyView else binding.recyclerView).updateVisibility()
                    // An empty list is still submitted, so no earlier items remain in the adapter.
                    adapter?.submitList(state.events)
                }

                is LiveShowingsListState.Error -> {
                    // The error is bound before the view becomes visible.
                    binding.errorView.setError(state.error)
                    binding.errorView.updateVisibility()
                }
            }
        }
    }

    // Shows only the receiver among the list, empty text, progress and error views
    private fun View.updateVisibility() {
        // Each view is compared to the receiver by identity. Calling this on emptyView shows that
        // view and hides the list, progress and error views.
        binding.recyclerView.setVisible(this == binding.recyclerView)
        binding.progressBar.setVisible(this == binding.progressBar)
        binding.errorView.setVisible(this == binding.errorView)
        emptyView.setVisible(this == emptyView)
    }

    private val emptyView: View get() = binding.root.findViewById(R.id.emptyView)

    companion object {
        // The tab is stored in the arguments under "TAB_TYPE".
        fun newInstance(tabType: ShowingsTab) = ShowingsListItemsFragment().apply {
            arguments = bundleOf("TAB_TYPE" to tabType)
        }
    }
}
