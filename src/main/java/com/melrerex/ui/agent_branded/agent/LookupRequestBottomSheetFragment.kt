/*
 * Shows a bottom sheet that opens fully expanded and turns view-model events into toasts, a
 * dismissal or a hand-off to a request review sheet. The view model's `state` drives navigation
 * and messages, and `loading` drives the progress overlay. After each handled event,
 * `resetState()` is called on the view model.
 */
package com.melrerex.ui.agent_branded.agent

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui.binding.ProgressItemBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.Utils.AppHelpers
import timber.log.Timber

internal class LookupRequestBottomSheetFragment : AbaAgentListFragmentBase() {
    private var _binding: ProgressItemBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val viewModel: LookupRequestBottomSheetViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Expand dialog to full screen height.
            this as BottomSheetDialog
            // The sheet view only exists once the dialog is shown, so its behavior is configured
            // in the show listener rather than at creation.
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                // `R` here is the Material library's resources, which own the bottom sheet
                // container id.
                val sheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(sheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Disable partial state to prevent issues with keyboard showing up.
                behavior.skipCollapsed = true
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProgressItemBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        this._binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.icon.setOnClickListener { dismissAllowingStateLoss() }

        viewModel.state.observe(viewLifecycleOwner) { event ->
            when (event) {
                LookupEvent.Ignore -> return@observe
                is LookupEvent.OpenRequestReview -> {
                    // Showing a fragment after state is saved would throw. Returning here also
                    // skips `resetState()`, so the event is not cleared.
                    if (parentFragmentManager.isStateSaved) {
                        Timber.i("Ignoring OpenRequestReview: FragmentManager has already saved its state")
                        return@observe
                    }

                    RequestReviewBottomSheet
                        .newInstance(event.abaRequest)
                        .show(parentFragmentManager, BOTTOM_SHEET_TAG)

                    // Closes only this lookup sheet; the review sheet was added to the parent's
                    // manager, so it stays open.
                    dismiss()
                }
                LookupEvent.Dismiss -> {
                    dismissAllowingStateLoss()
                }
                is LookupEvent.ShowErrorToast -> {
                    val message = AppHelpers.getErrorMessage(
                        event.error,
                        getString(event.defaultMessageResId)
                    )
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
                is LookupEvent.ShowToast -> Toast.makeText(
                    requireContext(),
                    event.messageResId,
                    Toast.LENGTH_SHORT,
                ).show()
            }
            // Reached for every event except `Ignore` and a skipped `OpenRequestReview`, both of
            // which return early.
            viewModel.resetState()
        }

        // The value is a string resource id; 0 means no loading, so the loader is hidden.
        viewModel.loading.observe(viewLifecycleOwner) { message ->
            if (message != 0) {
                this@LookupRequestBottomSheetFragment.showLoader(
                    message = getString(message!!),
                )
            } else {
                dismissLoader()
            }
        }
    }

    companion object {
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"

        fun newInstance(requestId: Int): LookupRequestBottomSheetFragment {
            return LookupRequestBottomSheetFragment().apply {
                // The id goes into the fragment arguments under "REQUEST_ID", so it survives
                // recreation, unlike a constructor parameter.
                arguments = bundleOf("REQUEST_ID" to requestId)
            }
        }
    }
}
