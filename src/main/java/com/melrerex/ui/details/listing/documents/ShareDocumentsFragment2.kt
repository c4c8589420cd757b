/*
 * Shows a list of listing documents that the user can select, and sends the selected files to
 * other apps through the system share chooser. Taps and the toolbar share action go to
 * ShareDocumentsViewModel. The fragment then reacts to three LiveData streams: document items for
 * the adapter, progress text that drives the loader, and one-time UI events. Every handled event
 * except Empty is followed by viewModel.resetState().
 */
package com.melrerex.ui.details.listing.documents

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.ListingDetails
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentShareDocumentsBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShareDocumentsFragment2 : HiltDocumentsFragment(R.layout.details_fragment_share_documents), ActionModeListener {
    private val binding by fragmentViewBinding(DetailsFragmentShareDocumentsBinding::bind)

    private val viewModel by viewModels<ShareDocumentsViewModel>()

    private var adapter: ShareDocumentsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's top margin moves it below the status bar, and the bottom padding keeps the
        // last rows clear of the navigation bar. The insets are returned unconsumed, so child
        // views still receive them.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val sysBarInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                updateMargins(top = sysBarInsets.top)
            }

            binding.recyclerView.updatePadding(
                bottom = sysBarInsets.bottom
            )

            insets
        }

        binding.toolbar.setNavigationOnClickListener {
            // Back goes through the dispatcher, so any registered back callbacks run before the
            // default handling.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.inflateMenu(R.menu.documents)
        binding.toolbar.setOnMenuItemClickListener {
            // Only the share item is handled here. Returning false for any other item lets it fall
            // through to other handlers.
            if (it.itemId == R.id.shareAction) {
                viewModel.shareSelected()
                return@setOnMenuItemClickListener true
            }

            false
        }

        // Each tap only toggles that document's selection in the view model. The updated list
        // comes back through getDocumentItems() and submitList.
        adapter = ShareDocumentsAdapter { document ->
            viewModel.toggleSelection(document)
        }

        binding.recyclerView.adapter = adapter

        viewModel.getDocumentItems().observe(viewLifecycleOwner) { documents ->
            adapter?.submitList(documents)
        }

        viewModel.getUiState().observe(viewLifecycleOwner) { uiState ->
            handleUiState(uiState)
        }

        viewModel.getProgress().observe(viewLifecycleOwner) { progress ->
            if (progress != null && progress != 0) {
                showLoader(getString(progress))
            } else {
                dismissLoader()
            }
        }
    }

    override fun isActionModeDismissible(): Boolean {
        return false
    }

    private fun handleUiState(uiState: DocumentsEvent) {
        when (uiState) {
            is DocumentsEvent.ShowToast -> {
                Toast.makeText(requireContext(), uiState.messageResId, Toast.LENGTH_LONG).show()
            }

            is DocumentsEvent.ShowErrorToast -> {
                // AppHelpers gets the error plus the text of defaultMessageResId to build the message.
                Toast.makeText(
                    requireContext(),
                    AppHelpers.getErrorMessage(uiState.error, getString(uiState.defaultMessageResId)),
                    Toast.LENGTH_LONG
                ).show()
            }

            is DocumentsEvent.OpenShareChooser -> {
                // Each file URL is turned into a content URI under the authority
                // "<packageName>.provider". Uri.toFile() throws IllegalArgumentException for any
                // scheme other than file. getUriForFile also throws if the file is outside the
                // provider's configured paths.
                val shareUris = uiState.urls.map {
                    FileProvider.getUriForFile(
                        requireContext(),
                        "${requireContext().packageName}.provider",
                        it.toFile()
                    )
                }

                // The chooser wraps an ACTION_SEND_MULTIPLE intent with a PDF MIME type. Its body
                // text is built from the user's display name and the listing address.
                val shareIntent = Intent.createChooser(
                    Intent(Intent.ACTION_SEND_MULTIPLE)
                        .setType("application/pdf")
                        .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject))
                        .putExtra(
                            Intent.EXTRA_TEXT,
                            getString(
                                R.string.share_text,
                                UserSession.getDisplayName(),
                                uiState.address
                            )
                        )
                        .putParcelableArrayListExtra(
                            Intent.EXTRA_STREAM,
                            ArrayList(shareUris)
                        ),
                    null
                ).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // Grants are given per package and per URI. For example, 4 matching apps and 3
                // files make 12 grantUriPermission calls.
                val resolvedInfo = requireContext().packageManager.queryIntentActivities(
                    shareIntent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )

                // Grant read access to every app that can receive the shared files
                for (resolveInfo in resolvedInfo) {
                    for (uri in shareUris) {
                        requireContext().grantUriPermission(
                            resolveInfo.activityInfo.packageName,
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                }

                startActivity(shareIntent)
            }

            // Returns before resetState, so an idle state never triggers a reset.
            DocumentsEvent.Empty -> return
        }

        // Clears the handled event. LiveData re-delivers its latest value to new observers, so
        // without this the toast or chooser would show again after the view is recreated.
        viewModel.resetState()
    }

    override fun onDestroyView() {
        // The fragment outlives its view, so the adapter reference is dropped here. onViewCreated
        // builds a new adapter each time.
        adapter = null

        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            documents: List<ListingDetails.Document>,
            address: String
        ): ShareDocumentsFragment2 {
            return ShareDocumentsFragment2().apply {
                // The documents and address are stored in the arguments under the keys "DOCUMENTS"
                // and "ADDRESS".
                arguments = bundleOf(

                    "DOCUMENTS" to documents,
                    "ADDRESS" to address,
                )
            }
        }
    }
}
