/*
 * Shows a customer-activity list fed by three view-model LiveData streams. onViewCreated attaches
 * the adapter and observers: listState picks which placeholder view stands in for the list and
 * what items it holds, uiEvents delivers one-shot toasts or saved-search deep links that are
 * cleared after handling, and savedSearchLoading shows or hides a loader. Taps come back through
 * the adapter listener and are routed by activity type. Every onResume asks the view model to
 * refresh.
 */
package com.melrerex.ui.agent_branded.agent

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.melrerex.API.models.CustomerActivity
import com.melrerex.API.models.HarDeepLink
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.AbaFragmentAgentActivitiesBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.DeepLinkRelay
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.listing.ListingDetailsFragment

class AgentActivitiesFragment : AgentActivitiesFragmentBase(R.layout.aba_fragment_agent_activities),
    AbaAgentAdapter.AbaAgentAdapterListener {

    private val binding by fragmentViewBinding(AbaFragmentAgentActivitiesBinding::bind)

    private var adapter: AbaAgentAdapter? = null

    private val viewModel: AbaAgentActivitiesViewModel by viewModels<AbaAgentActivitiesViewModel>()

    /**
     * Sets only the bottom padding of the four content views to the system-bar bottom inset,
     * keeping their other padding; a 48px navigation bar gives each a bottom padding of 48. The
     * insets are returned as received.
     */
    private fun applyInsets(v: View, insets: WindowInsets): WindowInsets {
        val systemBars = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        binding.progressBar.setPadding(
            binding.progressBar.paddingLeft,
            binding.progressBar.paddingTop,
            binding.progressBar.paddingRight,
            systemBars.bottom,
        )
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            systemBars.bottom,
        )
        binding.emptyView.setPadding(
            binding.emptyView.paddingLeft,
            binding.emptyView.paddingTop,
            binding.emptyView.paddingRight,
            systemBars.bottom,
        )
        binding.errorView.setPadding(
            binding.errorView.paddingLeft,
            binding.errorView.paddingTop,
            binding.errorView.paddingRight,
            systemBars.bottom,
        )
        return insets
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no adapter after its view is gone; the
        // observers reach it through adapter?, so a late update is skipped rather than failing.
        adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a pushed detail screen, so the list is
        // reloaded each time.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener { v, insets -> applyInsets(v, insets) }

        adapter = AbaAgentAdapter(this)
        binding.recyclerView.adapter = adapter

        viewModel.listState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ListState.Loading -> {
                    // The list is emptied so the progress bar takes its place while loading.
                    binding.recyclerView.emptyView = binding.progressBar
                    adapter?.submitList(emptyList())
                }
                is ListState.Content -> {
                    // An empty result shows the empty view; otherwise no placeholder is set, so
                    // only the items show.
                    if (state.adapterItems.isEmpty())
                        binding.recyclerView.emptyView = binding.emptyView
                    else
                        binding.recyclerView.emptyView = null
                    adapter?.submitList(state.adapterItems)
                }
                is ListState.Error -> {
                    // The error is bound before the view is assigned, so it appears with the
                    // current message.
                    binding.errorView.setError(state.error)
                    binding.recyclerView.emptyView = binding.errorView
                    adapter?.submitList(emptyList())
                }
            }
        }

        viewModel.uiEvents.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Nothing pending, so there is nothing to consume
                AgentUiEvent.NoEvent -> return@observe
                is AgentUiEvent.ShowErrorToast -> {
                    val msg = AppHelpers.getErrorMessage(state.error, getString(state.defaultMessageResId))
                    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                }
                is AgentUiEvent.OpenSavedSearch -> DeepLinkRelay.post(HarDeepLink.LoadSavedSearch(state.savedSearch))
            }
            // Each handled event is consumed so it runs only once; NoEvent returns before this,
            // so consuming never repeats.
            viewModel.clearEvent()
        }

        viewModel.savedSearchLoading.observe(viewLifecycleOwner) { messageRes ->
            if (messageRes == 0) {
                dismissLoader()
            } else {
                showLoader(getString(messageRes!!))
            }
        }
    }

    override fun onActivityClicked(activity: CustomerActivity) {
        // Routing by type: "savedsearch" goes to the view model, "bookmark" and "recommend" open
        // listing details by identifierId, and any other type, null included, opens contact
        // details by uId.
        val type = activity.type
        if (type == "savedsearch") {
            viewModel.openSavedSearch(activity)
            return
        }
        if (type == "bookmark" || type == "recommend") {
            requireTabContainer().addFragmentToStack(
                ListingDetailsFragment.create(activity.identifierId),
            )
            return
        }
        requireTabContainer().addFragmentToStack(
            ContactDetailsFragment.newInstance(activity.uId),
        )
    }
}
