/*
 * Bottom sheet that shows a progress image while its view model works, and turns each state the
 * view model emits into a toast, an alert or a closing result. The factory methods store a
 * HAD_SOLD flag and the MLS numbers of the listings that are not sold in the arguments. Success
 * and OnFailure both send a fragment result under REQUEST_KEY, with PARAM_SUCCEEDED_KEY set to
 * true or false, and then dismiss the sheet. After each non-idle state is handled, the dialog
 * calls viewModel.retry().
 */
package com.melrerex.ui.dashboard.favorites.notinterested

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.ui.binding.ProgressImageBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.Listing
import com.melrerex.Utils.AppHelpers
import com.melrerex.ui.multiselect.MultiSelectListing
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddListingsToNotInterestedDialog : AddListingsToNotInterestedFragmentBase() {

    /**
     * Holds a value only between onCreateView and onDestroyView; requireBinding throws
     * IllegalStateException if it is read outside that window.
     */
    private var binding: ProgressImageBinding? = null

    private val requireBinding: ProgressImageBinding get() = checkNotNull(binding)

    private val viewModel: AddListingsToNotInterestedViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet is set up in the show listener because the bottom sheet container can be
        // looked up only after the dialog is shown.
        dialog.setOnShowListener(::setupBottomSheet)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressImageBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment stops holding the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.image.setOnClickListener(::onCloseClicked)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // handleState never reaches a null binding.
        viewModel.state.observe(viewLifecycleOwner, ::handleState)
    }

    private fun handleState(state: AddListingsState) {
        // The early return means the retry() call at the end runs only for states other than Idle.
        if (state == AddListingsState.Idle) return
        when (state) {
            is AddListingsState.ShowErrorToast -> {
                val message = AppHelpers.getErrorMessage(
                    state.error,
                    getString(state.defaultMessageResId)
                )
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }

            is AddListingsState.ShowToast -> {
                Toast.makeText(
                    requireActivity(),
                    com.melrerex.androidapp.R.string.add_to_not_interested_message,
                    Toast.LENGTH_SHORT
                ).show()
            }

            AddListingsState.Success -> {
                Toast.makeText(
                    requireActivity(),
                    com.melrerex.androidapp.R.string.add_to_not_interested_success,
                    Toast.LENGTH_SHORT
                ).show()
                // The parent reads this boolean to learn the outcome. The OnFailure branch sends
                // the same key with false.
                setFragmentResult(
                    REQUEST_KEY, bundleOf(
                        PARAM_SUCCEEDED_KEY to true
                    )
                )
                // The state-loss variant does not throw if the host has already saved its state.
                dismissAllowingStateLoss()
            }

            is AddListingsState.OnFailure -> {
                val message =
                    AppHelpers.getErrorMessage(state.error, getString(com.melrerex.androidapp.R.string.add_to_not_interested_failure))
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                setFragmentResult(
                    REQUEST_KEY, bundleOf(
                        PARAM_SUCCEEDED_KEY to false
                    )
                )
                dismissAllowingStateLoss()
            }

            // Lists Idle so the when covers every subclass; the early return has already handled
            // this case.
            AddListingsState.Idle -> {}
            AddListingsState.ShowConfirmation -> {
                MaterialAlertDialogBuilder(requireActivity())
                    .setMessage(com.melrerex.androidapp.R.string.add_to_not_interested_confirmation)
                    .setNegativeButton(com.melrerex.androidapp.R.string.add_to_not_interested_dismiss, null)
                    .setOnDismissListener {
                        dismissAllowingStateLoss()
                    }.show()
            }
        }
        // Also runs after Success and OnFailure, once dismissal has already been requested.
        viewModel.retry()
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // design_bottom_sheet is the Material container that wraps the content; the !! throws if
        // it is missing.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // The sheet opens fully expanded. skipCollapsed avoids the collapsed step, and isHideable
        // = false stops a drag from hiding it, so the close image and the alert are the ways out.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        behavior.isHideable = false
    }

    companion object {

        const val REQUEST_KEY = "ADD_LISTINGS_TO_NOT_INTERESTED_REQUEST_KEY"
        const val PARAM_SUCCEEDED_KEY = "ADD_LISTINGS_TO_NOT_INTERESTED_PARAM_SUCCEEDED"

        /**
         * Example: for three listings with one sold, HAD_SOLD is true and MLS_NUMBERS holds the
         * two unsold mlsNumber values.
         */
        fun createWithSoldListings(listings: List<Listing>): AddListingsToNotInterestedDialog {
            return AddListingsToNotInterestedDialog().apply {
                arguments =
                    bundleOf(
                        "HAD_SOLD" to listings.any { it.status.isLikeSold() },
                        "MLS_NUMBERS" to listings.filterNot { it.status.isLikeSold() }
                            .map(Listing::mlsNumber)
                    )
            }
        }

        /**
         * Same packing as createWithSoldListings, using isLikeSold and mlsNumber from
         * MultiSelectListing.
         */
        fun createWithMultiSelectListings(listings: List<MultiSelectListing>): AddListingsToNotInterestedDialog {
            return AddListingsToNotInterestedDialog().apply {
                arguments = bundleOf(
                    "HAD_SOLD" to listings.any(MultiSelectListing::isLikeSold),
                    "MLS_NUMBERS" to listings.filterNot(MultiSelectListing::isLikeSold)
                        .map(MultiSelectListing::mlsNumber)
                )
            }
        }
    }
}
