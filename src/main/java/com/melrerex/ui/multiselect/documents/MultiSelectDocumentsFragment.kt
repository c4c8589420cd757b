/*
 * Shows the documents for several selected listings in a screen with a toolbar, driven by a view
 * model's state, event and loader-message LiveData. onViewCreated sets up insets, the toolbar and
 * the adapter, then renders each state into the list, turns one-shot events into a toast or a
 * share chooser, and shows or hides a loader. Item clicks come back through the item listener: a
 * listing click shares that listing, and a document click opens a PDF viewer in the tab container.
 * The adapter exists only between onViewCreated and onDestroyView.
 */
package com.melrerex.ui.multiselect.documents

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MultiSelectFragmentDocumentsBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.multiselect.MultiSelectListing
import com.melrerex.ui.pdf_viewer.PdfViewerFragment

class MultiSelectDocumentsFragment : DocumentsBaseFragment(R.layout.multi_select_fragment_documents),
    ActionModeListener, DocumentsItemListener {
    companion object {
        /**
         * Passes the listings in the arguments bundle under the "LISTINGS" key.
         */
        @JvmStatic
        fun newInstance(listings: List<MultiSelectListing>) =
            MultiSelectDocumentsFragment().apply {
                arguments = bundleOf("LISTINGS" to listings)
            }
    }

    private val binding by fragmentViewBinding(MultiSelectFragmentDocumentsBinding::bind)

    private val viewModel: MultiSelectDocumentsViewModel by viewModels()

    private var adapter: MultiSelectDocumentsAdapter? = null

    /**
     * Returning false keeps the action mode from being dismissed.
     */
    override fun isActionModeDismissible(): Boolean = false

    /**
     * Pads the app bar by the top system-bar inset and the list by the bottom one, so content
     * clears the status and navigation bars; the insets are returned unchanged rather than
     * consumed.
     */
    private fun onApplyInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        binding.appBarLayout.updatePadding(top = insets.top)
        binding.recyclerView.updatePadding(bottom = insets.bottom)
        return windowInsets
    }

    private fun onNavigateUpClicked(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuShare -> {
                // Shares every loaded listing, or an empty list if none has loaded yet.
                viewModel.shareListings(viewModel.listings.value ?: listOf())
                return true
            }

            else -> return false
        }
    }

    /**
     * Shares only the clicked listing, using the same path as the toolbar share action.
     */
    override fun onListingClick(listing: MultiSelectDocumentsItem.Listing) {
        viewModel.shareListings(listOf(listing.listing))
    }

    override fun onDocumentClick(document: MultiSelectDocumentsItem.DocumentItem) {
        requireTabContainer().showFragment(
            PdfViewerFragment.create(
                title = document.document.name,
                url = document.document.url,
            )
        )
    }

    /**
     * Drops the adapter with the view, because it holds the context and this fragment as its
     * listener; onViewCreated builds a new one.
     */
    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener(::onApplyInsets)
        binding.toolbar.setNavigationOnClickListener(::onNavigateUpClicked)
        binding.toolbar.inflateMenu(R.menu.documents)
        binding.toolbar.setOnMenuItemClickListener(::onMenuItemSelected)
        // Each observer below uses viewLifecycleOwner, so callbacks stop when the view is
        // destroyed and the adapter is null.
        adapter = MultiSelectDocumentsAdapter(requireContext(), this)
        binding.recyclerView.adapter = adapter
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is MultiSelectDocumentsState.Loading -> {
                    // Loading and Error each swap which view serves as the list's empty view, then
                    // submit an empty list.
                    binding.recyclerView.emptyView = binding.progressBar
                    adapter?.submitList(mutableListOf())
                }

                is MultiSelectDocumentsState.Content -> {
                    adapter?.submitList(state.items.toMutableList())
                }

                is MultiSelectDocumentsState.Error -> {
                    binding.errorView.setError(state.error)
                    binding.recyclerView.emptyView = binding.errorView
                    adapter?.submitList(mutableListOf())
                }
            }
        }
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                // Idle returns before clearEvent, so clearing happens only after a real event has
                // been handled.
                MultiSelectDocumentsEvent.Idle -> return@observe
                is MultiSelectDocumentsEvent.ShowErrorToast -> {
                    val toastMessage = AppHelpers.getErrorMessage(
                        event.error,
                        getString(event.defaultMessageResId)
                    )
                    Toast.makeText(requireContext(), toastMessage, Toast.LENGTH_SHORT).show()
                }

                is MultiSelectDocumentsEvent.ShareLink -> {
                    val shareTitle = getString(R.string.shareTitle)
                    val shareBody = event.uri.toString()
                    val intentSend = Intent(Intent.ACTION_SEND)
                        .putExtra(Intent.EXTRA_SUBJECT, shareTitle)
                        .putExtra(Intent.EXTRA_TEXT, shareBody)
                        .setType("text/plain")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(Intent.createChooser(intentSend, shareTitle))
                }
            }
            // Clears the event after handling it, so the same toast or share is not repeated.
            viewModel.clearEvent()
        }
        viewModel.loaderMessage.observe(viewLifecycleOwner) { stringResId ->
            if (stringResId != 0) {
                showLoader(getString(stringResId))
            } else {
                dismissLoader()
            }
        }
    }
}
