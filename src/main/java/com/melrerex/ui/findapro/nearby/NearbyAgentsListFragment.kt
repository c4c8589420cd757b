/*
 * Shows a list of nearby agents that follows the state published by NearbyAgentsListViewModel. On
 * every Loading, Content or Error state, the observer sets which view the RecyclerView shows when
 * it has no items: the progress bar, the empty layout or the error view. It then submits that
 * state's items to the adapter. Tapping an agent or a find-a-pro action pushes a new fragment onto
 * the tab container. The sort dialog passes the chosen option to the view model. The bottom
 * system-bar inset is applied to each content view so nothing sits under the navigation bar.
 */
package com.melrerex.ui.findapro.nearby

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.Agent
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.FindAProFragmentNearbyAgentsListBinding
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.agent.AgentDetailsFragment
import com.melrerex.ui.findapro.FindAProFragment
import com.melrerex.ui.listings.listmap.ListingsBarView

class NearbyAgentsListFragment : NearbyFragmentBase(R.layout.find_a_pro_fragment_nearby_agents_list), ActionModeListener, NearbyAgentsAdapter.Listener {

    private val binding by fragmentViewBinding(FindAProFragmentNearbyAgentsListBinding::bind)

    private val viewModel by viewModels<NearbyAgentsListViewModel>()

    /**
     * Exists only between onViewCreated and onDestroyView, which is why the observer calls it
     * null-safely.
     */
    private var adapter: NearbyAgentsAdapter? = null

    /**
     * Tells the action-mode host that this screen's action mode cannot be dismissed.
     */
    override fun isActionModeDismissible() = false

    override fun onAgentClicked(agent: Agent) {
        requireTabContainer().pushFragment(AgentDetailsFragment.newInstance(agent.agentKey))
    }

    override fun onFindAProClicked() {
        requireTabContainer().pushFragment(FindAProFragment())
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no adapter once its view is destroyed. A
        // fresh one is built in the next onViewCreated.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes insets to this fragment's handler so the bottom spacing tracks the system bars.
        view.setOnApplyWindowInsetsListener { view, windowInsets -> onApplyWindowInsets(view, windowInsets) }

        binding.listingsBarView.listener = object : ListingsBarView.Listener {
            override fun onSortByClick() {
                showSortDialog()
            }

            override fun onMapViewClick() {
            }

            override fun onListViewClick() {
            }
        }
        binding.listingsBarView.updateButtonVisibility(true, false, false)

        binding.retryButton.setOnClickListener { onActionButtonClick(it) }

        adapter = NearbyAgentsAdapter(this)
        binding.recyclerView.adapter = adapter

        // Loading and Error also submit an empty list, so rows from an earlier Content state never
        // remain visible behind the progress or error view.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state == NearbyAgentsState.Loading) {
                setVisible(binding.listingsBarView, false)
                binding.recyclerView.emptyView = binding.progressBar
                adapter?.submitList(emptyList())
            } else if (state is NearbyAgentsState.Content) {
                // The results bar appears only when Content actually has items. An empty result
                // shows the empty layout instead.
                setVisible(binding.listingsBarView, state.adapterItems.isNotEmpty())
                binding.listingsBarView.updateResultsText(state.total)
                if (state.adapterItems.isEmpty()) {
                    binding.recyclerView.emptyView = binding.emptyLinearLayout
                } else {
                    binding.recyclerView.emptyView = null
                }
                adapter?.submitList(state.adapterItems)
            } else if (state is NearbyAgentsState.Error) {
                setVisible(binding.listingsBarView, false)
                binding.errorView.setError(state.error)
                binding.recyclerView.emptyView = binding.errorView
                adapter?.submitList(emptyList())
            }
        }
    }

    // Keeps the list content clear of the system bars at the bottom
    private fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        // Converting to the compat type gives the system-bar insets as one Insets value whose
        // bottom is reused below.
        val insets = WindowInsetsCompat
            .toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        with(binding.progressBar) {
            // The progress bar is offset by a margin rather than padding. The cast assumes its
            // parent is a FrameLayout.
            layoutParams =
                (layoutParams as FrameLayout.LayoutParams).apply {
                    setMargins(leftMargin, topMargin, rightMargin, insets.bottom)
                }
        }
        with(binding.recyclerView) {
            setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
        }
        with(binding.emptyLinearLayout) {
            setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
        }
        with(binding.errorView) {
            setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
        }

        // Returned unconsumed so child views still receive the same insets.
        return windowInsets
    }

    private fun onActionButtonClick(view: View) {
        requireTabContainer().pushFragment(FindAProFragment())
    }

    private fun showSortDialog() {
        val sortOptions = viewModel.sortOptions
        val labels = sortOptions.map { getString(it.labelId) }.toTypedArray<CharSequence>()
        // indexOf gives -1 when selectedSort is not among the options, and the dialog then opens
        // with nothing checked.
        val checkedItem = sortOptions.indexOf(viewModel.selectedSort)

        MaterialAlertDialogBuilder(requireActivity())
            .setSingleChoiceItems(labels, checkedItem) { di, which ->
                onSortOptionSelected(checkedItem, sortOptions, di, which)
            }
            .setTitle(R.string.nearby_agents_sort_title)
            .setNegativeButton(R.string.nearby_agents_sort_cancel, null)
            .show()
    }

    private fun onSortOptionSelected(
        checkedIndex: Int,
        sortOptions: List<NearbyAgentsListViewModel.SortOption>,
        di: DialogInterface,
        which: Int
    ) {
        // Tapping the already checked option only closes the dialog; for example, checked 1 and
        // tapped 1 calls no sortBy. With checkedIndex -1, any tap sorts.
        if (checkedIndex != which) {
            viewModel.sortBy(sortOptions[which])
        }
        // Dismissed on every tap, so a single choice applies at once without a confirm button.
        di.dismiss()
    }

    companion object {

        @JvmStatic
        fun create(type: NearbyListType, latLng: LatLng) = NearbyAgentsListFragment().apply {
            arguments = bundleOf(
                "TYPE" to type,
                "LAT_LNG" to latLng
            )
        }
    }
}
