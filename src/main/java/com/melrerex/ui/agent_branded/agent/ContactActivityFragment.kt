/*
 * Shows a list of activity items in a RecyclerView, driven by three LiveData streams from
 * ContactActivityViewModel. The list-state stream picks the progress, error or empty view for the
 * list and submits the items. The effect stream posts a saved-search deep link or shows an error
 * toast, then clears itself. The loader stream shows or dismisses a loader. Row clicks come back
 * through onActivityClicked, which routes by activity type, and every onResume asks the view model
 * to refresh.
 */
package com.melrerex.ui.agent_branded.agent

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.CustomerActivity
import com.melrerex.API.models.HarDeepLink
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.AbaFragmentAgentContactActivityBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.DeepLinkRelay
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.listing.ListingDetailsFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactActivityFragment : ContactActivityFragmentBase(R.layout.aba_fragment_agent_contact_activity),
    AbaAgentAdapter.AbaAgentAdapterListener, ActionModeListener {
    private val binding by fragmentViewBinding(AbaFragmentAgentContactActivityBinding::bind)

    private val viewModel by viewModels<ContactActivityViewModel>()

    /**
     * Created in onViewCreated and nulled in onDestroyView, so every use goes through a safe call.
     */
    private var adapter: AbaAgentAdapter? = null

    companion object {
        /**
         * Bundle key that newInstance uses to store the contact uid in the fragment arguments.
         */
        private const val CONTACT_UID = "CONTACT_UID"
        fun newInstance(contactUid: Int) =
            ContactActivityFragment().apply {
                arguments = bundleOf(
                    CONTACT_UID to contactUid
                )
            }
    }

    override fun isActionModeDismissible(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // System-bar insets go to applyWindowInsets, which moves the toolbar down and pads the
        // bottom of the content views.
        view.setOnApplyWindowInsetsListener { v, insets -> applyWindowInsets(v, insets) }

        with(binding) {

            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            // The fragment is the adapter's listener, so row clicks arrive at onActivityClicked.
            adapter = AbaAgentAdapter(this@ContactActivityFragment)

            recyclerView.adapter = this@ContactActivityFragment.adapter
        }

        // Loading and Error also submit an empty list, so rows from an earlier load do not stay on
        // screen over the progress or error view.
        viewModel.getActivitiesState().observe(viewLifecycleOwner) { listViewState ->
            when (listViewState) {
                is ListViewState.Loading -> {
                    binding.recyclerView.setEmptyView(binding.progressBar)
                    adapter?.submitList(emptyList())
                }

                is ListViewState.Error -> {
                    binding.errorView.setError(listViewState.error)
                    binding.recyclerView.setEmptyView(binding.errorView)
                    adapter?.submitList(emptyList())
                }

                is ListViewState.Content -> {
                    if (listViewState.adapterItems.isEmpty()) {
                        binding.recyclerView.setEmptyView(binding.emptyView)
                    } else {
                        // A non-empty list clears the empty view by passing null.
                        binding.recyclerView.setEmptyView(null)
                    }
                    adapter?.submitList(listViewState.adapterItems)
                }
            }
        }

        // Each handled effect is followed by clearSearchState. Idle returns before that call, so
        // only real effects get cleared.
        viewModel.getSavedSearchState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is AgentUiEffect.OpenSavedSearch -> {
                    DeepLinkRelay.post(HarDeepLink.LoadSavedSearch(state.savedSearch))
                }

                is AgentUiEffect.ShowErrorToast -> {
                    // The error is passed with the resolved default string, which AppHelpers can
                    // use as a fallback message.
                    val message = AppHelpers.getErrorMessage(
                        state.error,
                        getString(state.defaultMessageResId)
                    )
                    Toast.makeText(
                        requireContext(),
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                AgentUiEffect.Idle -> return@observe
            }
            viewModel.clearSearchState()
        }

        // The value is a string resource id: 0 means no loader, and any other id is resolved and
        // shown.
        viewModel.getLoaderMessage().observe(viewLifecycleOwner) {
            if (it != 0)
                showLoader(getString(it))
            else
                dismissLoader()
        }

    }

    // Keeps the toolbar below and the content above the system bars
    private fun applyWindowInsets(
        v: View,
        insets: WindowInsets
    ): WindowInsets {
        // For example, with a 24 px top inset and a 48 px bottom inset, the toolbar gets a 24 px
        // top margin and each of the four views below gets 48 px of bottom padding.
        val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        binding.toolbar.run {
            updateLayoutParams<AppBarLayout.LayoutParams> {
                updateMargins(top = insetsCompat.top)
            }
        }

        binding.progressBar.updatePadding(bottom = insetsCompat.bottom)
        binding.recyclerView.updatePadding(bottom = insetsCompat.bottom)
        binding.emptyView.updatePadding(bottom = insetsCompat.bottom)
        binding.errorView.updatePadding(bottom = insetsCompat.bottom)

        // The original insets are returned without being consumed.
        return insets
    }

    /**
     * Types are matched as exact strings, and any other type is ignored.
     */
    override fun onActivityClicked(activity: CustomerActivity) {
        when (activity.type) {
            "savedsearch" -> {
                viewModel.loadSavedSearch(activity)
            }

            "bookmark", "recommend" -> {
                // The activity's identifierId is used as the listing id when opening listing
                // details on the current tab.
                requireTabContainer().pushFragment(
                    ListingDetailsFragment.create(activity.identifierId)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment resumes, including after returning from a pushed
        // fragment.
        viewModel.refresh()
    }

    override fun onDestroyView() {
        // The adapter reference is dropped before super, so it does not outlive the destroyed
        // view.
        adapter = null
        super.onDestroyView()
    }
}
