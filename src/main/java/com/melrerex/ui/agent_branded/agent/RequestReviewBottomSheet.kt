/*
 * Shows a bottom sheet where the agent approves or rejects one AbaRequest, filling a shared card
 * layout with the customer's and agent's photos and names. Approve calls the view model at once,
 * but reject first asks for confirmation in an alert. The sheet observes the view model's state
 * and loading LiveData. A Finish event returns the request id and status under REQUEST_KEY and
 * closes the sheet, an error event shows a toast, and a non-zero loading value shows the base
 * class's loader.
 */
package com.melrerex.ui.agent_branded.agent

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import coil.load
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.AbaRequest
import com.melrerex.Utils.AppHelpers
import app.ui.binding.ItemCardBinding
import com.melrerex.androidapp.R
import timber.log.Timber

class RequestReviewBottomSheet : AbaAgentActivitiesFragmentBase() {

    companion object {
        const val REQUEST_KEY = "REQUEST_REVIEW_REQUEST_KEY"
        const val PARAM_ID = "REQUEST_REVIEW_PARAM_ID"
        const val PARAM_STATUS = "REQUEST_REVIEW_PARAM_STATUS"

        /**
         * The request goes into the arguments bundle under "ABA_REQUEST", so it survives fragment
         * recreation, unlike a constructor parameter.
         */
        fun newInstance(abaRequest: AbaRequest): RequestReviewBottomSheet {
            return RequestReviewBottomSheet().apply {
                arguments = bundleOf("ABA_REQUEST" to abaRequest)
            }
        }
    }

    private val viewModel: RequestReviewBottomSheetViewModel by viewModels()
    /**
     * Set only between onCreateView and onDestroyView; getBinding throws outside that window, so
     * the sheet keeps no views after they are destroyed.
     */
    private var bindingOrNull: ItemCardBinding? = null

    /**
     * The sheet is expanded once the dialog is shown, because the behavior and its container view
     * exist only then.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener { (it as BottomSheetDialog).expandBottomSheet() }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingOrNull = ItemCardBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        bindingOrNull = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().run {
            iconImage.setOnClickListener { onCloseClick(it) }
            // In Coil, the placeholder shows while loading, the error image on failure and the
            // fallback when the photo is null.
            avatarImage.load(viewModel.abaRequest.customer?.photo) {
                placeholder(R.drawable.avatar_placeholder)
                error(R.drawable.avatar_placeholder)
                fallback(R.drawable.avatar_placeholder)
            }
            photoImage.load(viewModel.abaRequest.agent?.photo) {
                placeholder(R.drawable.avatar_placeholder)
                error(R.drawable.avatar_placeholder)
                fallback(R.drawable.avatar_placeholder)
            }
            // A missing customer or name becomes an empty string, so the text never shows "null".
            detailText.text = getString(R.string.APP__ACTIVITIES__REQUEST_REVIEW__TITLE,
                viewModel.abaRequest.customer?.fullName ?: "")
            subtitleText.text = getString(R.string.APP__ACTIVITIES__REQUEST_REVIEW__SUBTITLE,
                viewModel.abaRequest.customer?.firstName ?: "")
            // the card's buttons and close icon show on this sheet only (the rows that share the card have none)
            iconImage.setImageResource(R.drawable.ic_close)
            actionButton.setText(R.string.approve)
            actionButton.isVisible = true
            actionButton.setOnClickListener { onSubmitClick(it) }
            secondaryButton.setText(R.string.reject)
            secondaryButton.isVisible = true
            secondaryButton.setOnClickListener { onRejectClick(it) }
        }
        with(viewModel) {
            state.observe(viewLifecycleOwner) {
                when (it) {
                    is AgentEvent.Finish -> {
                        // Calling dismiss() after the state is saved throws, so the event is
                        // skipped here and resetState is not reached.
                        if (parentFragmentManager.isStateSaved) {
                            Timber.i("Ignoring Finish: FragmentManager has already saved its state")
                            return@observe
                        }
                        // The caller's fragment result listener for REQUEST_KEY receives the
                        // request id and the new status.
                        setFragmentResult(REQUEST_KEY, bundleOf(
                            PARAM_ID to viewModel.abaRequest.id,
                            PARAM_STATUS to it.status
                        ))
                        dismiss()
                    }
                    is AgentEvent.ShowErrorToast -> Toast.makeText(requireContext(), AppHelpers.getErrorMessage(
                        it.error,getString(it.defaultMessageResId)), Toast.LENGTH_SHORT).show()
                    // Dismiss needs no action and returns before resetState.
                    AgentEvent.Dismiss -> return@observe
                }
                // Reached only after a Finish or error event has been handled.
                resetState()
            }
            loading.observe(viewLifecycleOwner) {
                // loading holds a string resource id used as the loader's message, and 0 means
                // nothing is loading.
                if (it != 0) showLoader(getString(it!!)) else dismissLoader()
            }
        }
    }

    private fun getBinding(): ItemCardBinding = bindingOrNull!!

    private fun BottomSheetDialog.expandBottomSheet() {
        // This is Material's container view for the sheet content, which carries the
        // BottomSheetBehavior.
        val bottomSheet = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        BottomSheetBehavior.from(bottomSheet!!).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging down hides the sheet instead of stopping at the
            // collapsed height.
            skipCollapsed = true
        }
    }

    /**
     * Unlike dismiss() in the Finish branch, this does not throw when the state is already saved.
     */
    private fun onCloseClick(view: View) = dismissAllowingStateLoss()

    private fun onSubmitClick(view: View) = viewModel.approve()

    private fun onRejectClick(view: View) {
        // The negative button has a null listener, so "no" only closes the alert and leaves the
        // request unchanged.
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(getString(R.string.ABA__ALERTS__REQUESTS_REJECT_BUYER, viewModel.abaRequest.customer?.fullName ?: ""))
            .setPositiveButton(R.string.yes_0) { dialog, which -> onConfirmClick(dialog, which) }
            .setNegativeButton(R.string.no_0, null)
            .show()
    }

    /**
     * decline runs only from the alert's positive button and never directly from the reject
     * button.
     */
    private fun onConfirmClick(dialog: DialogInterface, which: Int) = viewModel.decline()
}
