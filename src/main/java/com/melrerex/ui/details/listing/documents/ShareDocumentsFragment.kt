/*
 * Shows a listing's documents in a list; tapping one pushes a PDF viewer for that document onto
 * the tab container. newInstance packs the documents and address into the arguments, onCreate
 * reads them back, and onViewCreated then sets up insets, the toolbar menu and the adapter. The
 * share menu action forwards the same documents and address to ShareDocumentsFragment2. The
 * adapter field is set in onViewCreated and cleared in onDestroyView, so it is non-null only while
 * a view exists.
 */
package com.melrerex.ui.details.listing.documents

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.ListingDetails
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentDocumentsListBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.pdf_viewer.PdfViewerFragment

class ShareDocumentsFragment : BaseFragment2(R.layout.details_fragment_documents_list), ActionModeListener {

    private val bindingDelegate = fragmentViewBinding(DetailsFragmentDocumentsListBinding::bind)
    private val binding by bindingDelegate

    private lateinit var documents: List<ListingDetails.Document>
    private lateinit var address: String
    private var adapter: DocumentsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys give an empty list and an empty address instead of failing, but
        // requireArguments throws when no bundle was set, so the fragment must come from
        // newInstance.
        documents = requireArguments().getParcelableArrayList<ListingDetails.Document>(DOCUMENTS_ARG) ?: emptyList()
        address = requireArguments().getString(ADDRESS_ARG) ?: ""
    }

    override fun onDestroyView() {
        // Releases the field so the adapter is not held past the view's lifetime.
        adapter = null
        super.onDestroyView()
    }

    // Moves the toolbar below the top inset and pads the list above the bottom inset.
    private fun onApplyInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        // Only system bar insets are read; left and right are ignored, and the insets are returned
        // unconsumed so child views still receive them.
        val types = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view).getInsets(WindowInsetsCompat.Type.systemBars())

        val appBarPadding = (binding.toolbar.layoutParams as AppBarLayout.LayoutParams)
        appBarPadding.setMargins(
            appBarPadding.leftMargin,
            types.top,
            appBarPadding.rightMargin,
            appBarPadding.bottomMargin,
        )
        // Reassigning layoutParams makes the view lay itself out again, so the new top margin
        // takes effect.
        binding.toolbar.layoutParams = appBarPadding

        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            types.bottom
        )
        return windowInsets
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs again on every insets dispatch, such as after rotation, so the margin and padding
        // always match the current system bars.
        view.setOnApplyWindowInsetsListener(this::onApplyInsets)

        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)

        binding.toolbar.inflateMenu(R.menu.details_documents_list)
        binding.toolbar.setOnMenuItemClickListener(::onMenuItemSelected)

        val adapter = DocumentsAdapter {
            val documentData = it.document

            requireTabContainer().pushFragment(
                PdfViewerFragment.create(
                    title = documentData.name,
                    url = documentData.url
                )
            )
        }.also { this.adapter = it }

        // Each document becomes one row, in argument order; the list is submitted once per view
        // creation and not refreshed afterwards.
        adapter.submitList(documents.map { DocumentItem(it) })
        binding.recyclerView.adapter = adapter
    }

    private fun onNavigationClick(view: View) {
        // Going through the dispatcher lets any registered back callbacks handle the press before
        // the default behaviour.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.action_share_documents -> {
                requireTabContainer().pushFragment(
                    ShareDocumentsFragment2.newInstance(
                        documents = documents,
                        address = address
                    )
                )
                // True marks the click as handled; any other menu item returns false and is left
                // to other handlers.
                true
            }
            else -> false
        }
    }

    override fun isActionModeDismissible(): Boolean {
        return false
    }

    companion object {
        private const val DOCUMENTS_ARG = "DOCUMENTS"
        private const val ADDRESS_ARG = "ADDRESS"

        fun newInstance(
            documents: List<ListingDetails.Document>,
            address: String
        ): ShareDocumentsFragment {
            return ShareDocumentsFragment().apply {
                // Keys match the ones onCreate reads, so documents and address survive into the
                // new instance.
                arguments = bundleOf(
                    DOCUMENTS_ARG to documents,
                    ADDRESS_ARG to address
                )
            }
        }
    }
}
