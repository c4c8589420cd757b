/*
 * Shows a list of live events with pull-to-refresh, switching between a progress view, the list
 * and an error view as the view model's state changes. Tapping an event pushes its details screen
 * onto the tab container's stack. Pausing puts the state back to loading and resuming calls retry,
 * so each return to the screen reloads. The adapter exists only between onViewCreated and
 * onDestroyView.
 */
package com.melrerex.ui.liveevents.list

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import app.ui.binding.LiveEventsFragmentListBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.liveevents.LiveEvent
import com.melrerex.ui.liveevents.details.LiveEventDetailsFragment

class LiveEventsListFragment : LiveEventsListScreenBase(R.layout.live_events_fragment_list), OnEventClickListener {
    private val binding: LiveEventsFragmentListBinding by fragmentViewBinding(LiveEventsFragmentListBinding::bind)

    /**
     * Nullable so the adapter, which holds the context and this fragment as listener, can be
     * released together with the view.
     */
    private var adapter: LiveEventsAdapter? = null

    private val viewModel: LiveEventsListViewModel by viewModels()

    /**
     * Only the event id is passed on; the details screen is built from that id.
     */
    override fun onEventClick(event: LiveEvent) {
        requireTabContainer().addFragmentToStack(
            LiveEventDetailsFragment.newInstance(event.id)
        )
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Paired with the retry in onResume, so the progress view is showing when the screen comes
        // back.
        viewModel.showLoading()
    }

    override fun onResume() {
        super.onResume()

        viewModel.retry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh only triggers when the currently shown view is scrolled to the top
        binding.swipeRefresh.setOnChildScrollUpCallback { _, target ->
            when {
                // canScrollVertically(-1) returning true means the view can still scroll up, which
                // blocks the refresh gesture. The first visible view of the three decides; a null
                // target yields false, which allows the refresh.
                ViewUtils.isVisible(binding.recyclerView) -> binding.recyclerView.canScrollVertically(-1)
                ViewUtils.isVisible(binding.progressBar) -> binding.progressBar.canScrollVertically(-1)
                ViewUtils.isVisible(binding.errorView) -> binding.errorView.canScrollVertically(-1)
                else -> target?.canScrollVertically(-1) ?: false
            }
        }

        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
        adapter = LiveEventsAdapter(context = requireContext(), listener = this)
        binding.recyclerView.setAdapter(adapter)

        // Every emitted state stops the refresh spinner first, so a refresh started in
        // onRefreshListener ends with whichever state comes next.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.swipeRefresh.isRefreshing = false

            when (state) {
                is LiveEventsListState.Loading -> {
                    updateVisibility(binding.progressBar)
                }
                is LiveEventsListState.Content -> {
                    updateVisibility(binding.recyclerView)
                    adapter?.submitList(state.liveEvents)
                }
                is LiveEventsListState.Error -> {
                    // The error is bound before the view is made visible, so stale error content
                    // is never shown.
                    binding.errorView.setError(state.error)
                    updateVisibility(binding.errorView)
                }
            }
        }
    }

    // Shows only the given view among the list, progress and error views
    private fun updateVisibility(view: View) {
        ViewUtils.setVisible(binding.recyclerView, view == binding.recyclerView)
        ViewUtils.setVisible(binding.progressBar, view == binding.progressBar)
        ViewUtils.setVisible(binding.errorView, view == binding.errorView)
    }

    companion object {
        fun newInstance(upcomingOnly: Boolean): LiveEventsListFragment {
            return LiveEventsListFragment().apply {
                // The flag is stored in the arguments under the key "UPCOMING_EVENTS".
                arguments = bundleOf(
                    "UPCOMING_EVENTS" to upcomingOnly,
                )
            }
        }
    }
}
