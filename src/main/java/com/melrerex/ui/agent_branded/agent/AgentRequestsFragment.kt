/*
 * Shows the agent's requests as a list driven by three view model streams: list state, one-shot UI
 * events and a loader message. Each resume reloads the data. The list state decides whether the
 * progress bar, empty view or error view stands in for missing rows. Tapping a request opens a
 * review bottom sheet on the child fragment manager. Its result comes back through the listener
 * registered in onCreate and is passed to viewModel.updateStatus.
 */
package com.melrerex.ui.agent_branded.agent

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.melrerex.API.models.AbaRequest
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.AbaFragmentAgentRequestsBinding
import com.melrerex.showBottomSheet
import com.melrerex.ui.base.fragmentViewBinding

internal class AgentRequestsFragment: AgentRequestsFragmentBase(R.layout.aba_fragment_agent_requests),
    AbaAgentAdapter.AbaAgentAdapterListener {

    private val binding by fragmentViewBinding(AbaFragmentAgentRequestsBinding::bind)

    private val viewModel by viewModels<AbaAgentRequestsViewModel>()

    private var adapter: AbaAgentAdapter? = null

    private fun onRequestReviewResult(requestKey: String, bundle: Bundle) {
        // These keys must match the ones the bottom sheet writes; getInt yields 0 when the id key
        // is absent.
        val requestId = bundle.getInt("REQUEST_REVIEW_PARAM_ID")
        // The cast requires the bundle to hold a ReviewStatus under this key.
        val status = bundle.getSerializable("REQUEST_REVIEW_PARAM_STATUS") as ReviewStatus

        viewModel.updateStatus(requestId, status)
    }

    /**
     * Pads the bottom of all four content views by the system bar inset, so a 48px navigation bar
     * gives each 48px of bottom padding. The insets are returned unconsumed.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        binding.progressBar.updatePadding(bottom = insets.bottom)
        binding.recyclerView.updatePadding(bottom = insets.bottom)
        binding.emptyView.updatePadding(bottom = insets.bottom)
        binding.errorView.updatePadding(bottom = insets.bottom)
        return windowInsets
    }

    /* ###################################################################################### */
    /* ---------------------------------------------------------------------------------- */
    /* region OVERRIDEN */

    override fun onRequestClicked(request: AbaRequest) {
        // The sheet goes on childFragmentManager because the result listener set in onCreate is
        // registered on that same manager.
        RequestReviewBottomSheet.newInstance(request).showBottomSheet(childFragmentManager, bottomSheetTag)
    }

    /* ###################################################################################### */
    /* endregion OVERRIDDEN */
    /* ---------------------------------------------------------------------------------- */
    /* region LIFE-CYCLE */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so it outlives view recreation and
        // still receives results delivered while the view is rebuilt.
        childFragmentManager.setFragmentResultListener("REQUEST_REVIEW_REQUEST_KEY", this) { requestKey, bundle ->
            onRequestReviewResult(requestKey, bundle)
        }
    }

    override fun onDestroyView() {
        // Drops the adapter with the view; the observers reach it only through safe calls.
        adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment resumes, including returning from another screen.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener { v, insets -> applyWindowInsets(v, insets) }
        adapter = AbaAgentAdapter(this)
        binding.recyclerView.adapter = adapter
        // list data
        viewModel.uiState.observe(viewLifecycleOwner) { listState ->
            when (listState) {
                AgentRequestsListState.Loading -> {
                    // While loading, rows are cleared and the progress bar becomes the empty view.
                    binding.recyclerView.setEmptyView(binding.progressBar)
                    adapter?.submitList(emptyList())
                }
                is AgentRequestsListState.Content -> {
                    // An empty result shows the empty view; otherwise no empty view is set, so the
                    // rows alone are shown.
                    if (listState.adapterItems.isEmpty()) {
                        binding.recyclerView.setEmptyView(binding.emptyView)
                    } else {
                        binding.recyclerView.setEmptyView(null)
                    }
                    adapter?.submitList(listState.adapterItems)
                }
                is AgentRequestsListState.Error -> {
                    // The error is set before the error view is made the empty view.
                    binding.errorView.setError(listState.error)
                    binding.recyclerView.setEmptyView(binding.errorView)
                    adapter?.submitList(emptyList())
                }
            }
        }
        // view events
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                // Returns before clearEvent, so NoEvent stays pending.
                UiEvent.NoEvent -> return@observe
                is UiEvent.ShowErrorToast -> {
                    val message = AppHelpers.getErrorMessage(event.error, getString(event.defaultMessageResId))
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
            // Resets the handled event so the same toast is not shown again when the LiveData
            // redelivers its last value.
            viewModel.clearEvent()
        }
        // progress
        viewModel.loaderMessage.observe(viewLifecycleOwner) { messageId ->
            if (messageId == 0) {
                dismissLoader()
            } else {
                showLoader(getString(messageId!!))
            }
        }
    }

    /* ###################################################################################### */
    /* endregion LIFE-CYCLE */
    /* ---------------------------------------------------------------------------------- */
    /* region COMPANION */

    companion object {
        /**
         * Tag under which the review sheet is added to the child fragment manager.
         */
        private const val bottomSheetTag = "BOTTOM_SHEET_FRAGMENT"
    }
}
