/*
 * Hosts a listing share screen as a bottom sheet dialog that reacts to events from its view model.
 * The factory stores the listing in the fragment arguments under the view model's key. The view
 * binding exists only between onCreateView and onDestroyView. Each event shows an error toast,
 * opens a share chooser or dismisses the sheet, and is then followed by a short-URL retry, except
 * for the no-op event.
 */
package com.melrerex.ui.listings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.API.models.Listing
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import app.ui.binding.ImageProgressBinding3

class ShareListingBottomSheet : HiltListingsDialogFragment() {

    private val viewModel by viewModels<ShareListingBottomSheetViewModel>()
    private var _binding: ImageProgressBinding3? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            // Unchecked cast: throws if the superclass dialog is not a BottomSheetDialog.
            this as BottomSheetDialog
            // Show the sheet fully expanded and skip the collapsed state
            setOnShowListener { di ->
                val bottomSheet = (di as BottomSheetDialog)
                    .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!! as FrameLayout
                BottomSheetBehavior.from(bottomSheet).apply {
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                    this.skipCollapsed = true
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ImageProgressBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so dropping the binding releases the destroyed view
        // hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.image.setOnClickListener {
            // Allowing state loss avoids an exception when the click arrives after state has been
            // saved.
            dismissAllowingStateLoss()
        }

        // Scoped to the view lifecycle, so events stop once the binding has been cleared.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is ListingEvent.ShowErrorToast -> Toast.makeText(
                    requireContext(),
                    AppHelpers.getErrorMessage(it.error, getString(it.defaultMessageResId)),
                    Toast.LENGTH_SHORT
                ).show()
                is ListingEvent.OpenShareListing -> {
                    val title = getString(R.string.shareListingTitle)
                    // Plain-text send carrying the listing URL, wrapped in a chooser that uses the
                    // same title.
                    val shareIntent = Intent(Intent.ACTION_SEND)
                        .putExtra(Intent.EXTRA_SUBJECT, title)
                        .putExtra(Intent.EXTRA_TEXT, it.urlString)
                        .setType("text/plain")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(Intent.createChooser(shareIntent, title))
                }
                ListingEvent.DismissEvent -> dismissAllowingStateLoss()
                // Returning here skips the retry below, so only the other three events trigger it.
                ListingEvent.NoOpEvent -> return@observe
            }

            // Also runs right after a dismiss event.
            viewModel.retryShortUrl()
        }
    }

    companion object Factory {
        fun newInstance(listing: Listing): ShareListingBottomSheet = ShareListingBottomSheet().apply {
            // bundleOf throws if Listing is not a type a Bundle can hold.
            arguments = bundleOf(
                ShareListingBottomSheetViewModel.LISTING_KEY to listing
            )
        }
    }
}
