/*
 * Shows a broker's agent roster as a list driven by the view model's state stream, with a sort
 * dialog, a result count, and loading and error views. onViewCreated wires up the insets, toolbar,
 * listings bar and adapter, then observes viewModel.state and chooses which of the four views to
 * show for each state. The adapter exists only between onViewCreated and onDestroyView, so every
 * use goes through a null-safe call. onResume and onPause bracket the visible period with
 * viewModel.onEnter and onExit, and create packs its three arguments into the fragment's bundle.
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
import androidx.lifecycle.distinctUntilChanged
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.Agent
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentBrokerAgentsRosterBinding
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.details.agent.AgentDetailsFragment
import com.melrerex.ui.listings.listmap.ListingsBarView

class BrokerAgentsRosterFragment : BrokerAgentsRosterBaseFragment(R.layout.details_fragment_broker_agents_roster), ActionModeListener, DetailsAdapter.DetailsListener {
    private val binding by fragmentViewBinding(DetailsFragmentBrokerAgentsRosterBinding::bind)

    private val viewModel: BrokerAgentsRosterViewModel by viewModels()

    private var adapter: DetailsAdapter? = null

    /**
     * Labels and values are built from the same options list, so their indexes match, and the
     * tapped index is what goes to selectSort. If selectedSort is not among the values, indexOf
     * gives -1, no row is checked, and any tap counts as a new selection.
     */
    private fun showSortDialog() {
        val options = viewModel.getSortOptions()

        val labels = options.map { getString(it.labelId) }.toTypedArray()
        val values = options.map { it.value }
        val selectedIndex = values.indexOf(viewModel.selectedSort)

        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.sort_by_title)
            .setSingleChoiceItems(labels, selectedIndex) { dialog, which ->
                if (selectedIndex != which) viewModel.selectSort(which)
                // The dialog closes after any tap, so choosing the current sort again just
                // dismisses it without calling selectSort.
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keep the toolbar below the status bar and the list clear of the navigation bar.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val barInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())

            // This listener runs again whenever the insets change. The margin and padding are set
            // to the new values each time rather than added to the old ones.
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                updateMargins(top = barInsets.top)
            }

            binding.recyclerView.updatePadding(bottom = barInsets.bottom)

            insets
        }

        // Without a designation the generic brokers title is used; otherwise the toolbar shows the
        // view model's broker name.
        if (viewModel.designationId == null) {
            binding.toolbar.setTitle(R.string.brokers_default_title)
        } else {
            binding.toolbar.title = viewModel.brokerName
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.listingsBarView.listener = object : ListingsBarView.Listener {
            override fun onListViewClick() {
            }

            override fun onMapViewClick() {
            }

            override fun onSaveSearchClick() {
            }

            override fun onSortByClick() {
                showSortDialog()
            }
        }

        binding.listingsBarView.updateButtonVisibility(
            sortByButtonVisible = true,
            mapViewButtonVisible = false,
            listViewButtonVisible = true
        )

        adapter = DetailsAdapter(listener = this)

        binding.recyclerView.adapter = adapter

        // distinctUntilChanged drops a state equal to the previous one, so a repeated emission
        // does not redo the visibility changes or resubmit the list.
        viewModel.state.distinctUntilChanged().observe(viewLifecycleOwner) { state ->
            when (state) {
                ItemListState.Loading -> {
                    binding.listingsBarView.setVisible(false)
                    binding.recyclerView.setVisible(false)
                    binding.progressBar.setVisible(true)
                    binding.errorView.setVisible(false)

                    // Clearing the list while loading keeps old rows from showing again when the
                    // recycler view next becomes visible.
                    adapter?.submitList(listOf())
                }

                is ItemListState.Content -> {
                    binding.listingsBarView.setVisible(true)
                    binding.recyclerView.setVisible(true)
                    binding.progressBar.setVisible(false)
                    binding.errorView.setVisible(false)

                    // The item count picks the plural form and also fills in the number. For
                    // example, 1 item uses the singular form and 3 items use the plural.
                    binding.listingsBarView.setMessageText(
                        resources.getQuantityString(
                            R.plurals.results_count,
                            state.adapterItems.size,
                            state.adapterItems.size
                        )
                    )

                    adapter?.submitList(state.adapterItems)
                }

                is ItemListState.Error -> {
                    binding.listingsBarView.setVisible(false)
                    binding.recyclerView.setVisible(false)
                    binding.progressBar.setVisible(false)
                    binding.errorView.setVisible(true)
                    binding.errorView.setError(state.error)

                    adapter?.submitList(listOf())
                }
            }
        }
    }

    override fun onDestroyView() {
        // Dropping the reference before the view goes away keeps the fragment, which outlives its
        // view, from holding an adapter tied to the destroyed list.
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

    override fun isActionModeDismissible(): Boolean {
        return false
    }

    /**
     * Opens the agent's details inside the current tab, passing only the agent's key.
     */
    override fun onAgentClick(agent: Agent) {
        requireTabContainer().navigateTo(AgentDetailsFragment.newInstance(agent.agentKey))
    }

    companion object {
        @JvmStatic
        fun create(
            brokerKey: String,
            brokerName: String? = null,
            designationId: String? = null
        ): BrokerAgentsRosterFragment {
            return BrokerAgentsRosterFragment().apply {
                // The keys are plain strings. brokerName and designationId are stored even when
                // they are null.
                arguments = bundleOf(
                    "BROKER_KEY" to brokerKey,
                    "BROKER_NAME" to brokerName,
                    "DESIGNATION_ID" to designationId
                )
            }
        }
    }
}
