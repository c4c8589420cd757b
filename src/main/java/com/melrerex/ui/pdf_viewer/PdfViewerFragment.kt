/*
 * Shows a PDF held by PdfViewerViewModel, switching between a progress bar, a page list and an
 * error view as the view model's state changes. On each Content state it builds a PdfPageAdapter
 * from the state's file descriptor, releasing any previous adapter first. onPause asks the view
 * model to release the content and onResume asks it to reopen the file, so Content can arrive
 * again after every resume. One-shot events for toasts and sharing are handled by a second
 * observer and then cleared. The share and download menu items are shown only while content is
 * displayed.
 */
package com.melrerex.ui.pdf_viewer

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.Utils.getErrorMessage
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.PdfViewerFragmentBinding
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener

class PdfViewerFragment : PdfViewerFragmentBase(R.layout.pdf_viewer_fragment),
    ActionModeListener,
    PdfPageAdapter.ErrorListener {
    companion object {
        @JvmStatic
        fun create(title: String, url: Uri): PdfViewerFragment =
            PdfViewerFragment().apply {
                // Stores the title and URL under the view model's keys; viewModel.title and
                // viewModel.url are later used for the toolbar title, sharing and downloading.
                this.arguments = bundleOf(
                    PdfViewerViewModel.TITLE_KEY to title,
                    PdfViewerViewModel.URL_KEY to url,
                )
            }
    }

    override fun isActionModeDismissible() = false

    private val viewModel: PdfViewerViewModel by viewModels()

    private val binding by fragmentViewBinding(PdfViewerFragmentBinding::bind)

    /**
     * Holds rendering resources tied to the current file descriptor, so it is released before it
     * is replaced and when the view goes away.
     */
    private var adapter: PdfPageAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()

        // Release comes before dropping the reference, since nothing else releases this adapter.
        adapter?.release()
        adapter = null
    }

    override fun onPause() {
        super.onPause()

        // Paired with reopenFile in onResume; the reopen leads to a new Content state and a new
        // adapter.
        viewModel.releaseContent()
    }

    override fun onResume() {
        super.onResume()

        viewModel.reopenFile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())

            // Push the toolbar below the top inset
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                updateMargins(top = insets.top)
            }

            // The insets are returned unconsumed, so child views still receive them after the
            // toolbar margin is applied.
            return@setOnApplyWindowInsetsListener windowInsets
        }

        // Setup Views
        binding.toolbar.apply {
            // A blank or whitespace-only title falls back to the generic PDF string.
            title = viewModel.title.takeIf { it.isNotBlank() } ?: getString(R.string.pdf)
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            inflateMenu(R.menu.pdf_menu)
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.share_pdf -> {
                        viewModel.fetchShortUrl()
                        true
                    }
                    R.id.download_pdf -> {
                        startDownload()
                        true
                    }
                    else -> false
                }
            }
            // This must run after inflateMenu above, because setMenuItemsVisible looks the items
            // up by id. They stay hidden until a Content state arrives, so share and download
            // cannot be used before a file is shown.
            setMenuItemsVisible(false)
        }

        // Observe viewmodel
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                PdfViewerState.Loading -> {
                    setMenuItemsVisible(false)

                    binding.progressBar.setVisible(true)
                    binding.recyclerView.setVisible(false)
                    binding.errorView.setVisible(false)
                }
                is PdfViewerState.Content -> {
                    setMenuItemsVisible(true)

                    binding.progressBar.setVisible(false)
                    binding.recyclerView.setVisible(true)
                    binding.errorView.setVisible(false)

                    // A resume can emit a fresh Content while an adapter from the previous one
                    // still exists, so the old one is released before being overwritten.
                    adapter?.release()

                    adapter = PdfPageAdapter(
                        context = requireContext(),
                        pdfParcelDescriptor = state.parcelFileDescriptor,
                        targetWidth = binding.root.resources.displayMetrics.widthPixels,
                        listener = this,
                    )
                    binding.recyclerView.adapter = adapter
                }
                is PdfViewerState.Error -> {
                    setMenuItemsVisible(false)

                    binding.progressBar.setVisible(false)
                    binding.recyclerView.setVisible(false)

                    // The 404 case is found by matching text in the error message. For example, a
                    // message containing ", code=404," shows the not-found icon, while any other
                    // error goes to setError.
                    if (state.error.message.orEmpty().contains(", code=404,")) {
                        binding.errorView.showContent(
                            iconRes = R.drawable.ic_not_found,
                            message = getString(R.string.pdf_resource_not_found),
                        )
                    } else {
                        binding.errorView.setError(state.error)
                    }

                    binding.errorView.setVisible(true)
                }
            }
        }
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                PdfViewerEvent.Idle -> {
                    // Idle leaves early, so clearEvent below runs only after a real event has been
                    // handled.
                    return@observe
                }
                is PdfViewerEvent.ShowErrorToast -> {
                    val message = event.error.getErrorMessage(getString(event.defaultMessageResId))
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
                is PdfViewerEvent.SharePdf -> {
                    val shareIntent = Intent().setAction(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_pdf_subject))
                        .putExtra(
                            Intent.EXTRA_TEXT,
                            String.format("%s\n\n%s", event.title, event.urlString)
                        )
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    requireActivity().startActivity(
                        Intent.createChooser(shareIntent, getString(R.string.share_pdf_subject))
                    )
                }
            }

            // Clearing after handling keeps a toast or share chooser from being handled again.
            viewModel.clearEvent()
        }
        viewModel.currentPage.observe(viewLifecycleOwner) { pageResId ->
            if (pageResId != 0) {
                showLoader(getString(pageResId!!))
            } else {
                dismissLoader()
            }
        }
    }

    /**
     * Called by the page adapter when it fails; the user is told the file is corrupted and the
     * screen is closed through back navigation.
     */
    override fun onError(exception: Exception) {
        Toast.makeText(requireContext(), R.string.pdf_file_corrupted, Toast.LENGTH_SHORT).show()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun setMenuItemsVisible(visible: Boolean) {
        binding.toolbar.menu.apply {
            findItem(R.id.share_pdf).isVisible = visible
            findItem(R.id.download_pdf).isVisible = visible
        }
    }

    private fun startDownload() {
        // Downloads straight from viewModel.url, and the title gets ".pdf" appended, so a title of
        // "Report" gives "Report.pdf". The notification stays visible after completion. The id
        // returned by enqueue is not kept.
        val request = DownloadManager.Request(viewModel.url)
            .setTitle(
                String.format("%s.pdf", viewModel.title)
            ).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        val downloadManager = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }
}
