/*
 * Shows a bottom sheet with a numeric input and asks LoginAsConsumerViewModel to load a user by
 * that number. The button click and the keyboard Done action share one handler that parses the
 * input and calls loadUser. The fragment then observes two LiveData streams: one-shot UiEvent
 * values that open alert dialogs or close the sheet, and progress values that toggle a loader.
 */
package com.melrerex.ui.login

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.melrerex.androidapp.R
import app.ui.binding.DropdownFormBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils

class LoginAsConsumerFragment : HiltForgotUsernameFragmentBase() {
    private val viewModel: LoginAsConsumerViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                // This runs once the dialog is shown, when the inflated root already sits inside
                // the sheet's FrameLayout container that BottomSheetBehavior is attached to.
                val frameLayout = binding.root.parent as FrameLayout
                BottomSheetBehavior.from(frameLayout).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // With the collapsed state skipped, a downward drag dismisses the sheet
                    // instead of leaving it at peek height.
                    skipCollapsed = true
                }
            }
        }
    }

    private var _binding: DropdownFormBinding? = null
    /**
     * Reading binding before onCreateView or after onDestroyView throws IllegalStateException
     * instead of touching a stale view.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DropdownFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            iconImage.setOnClickListener {
                dismissAllowingStateLoss()
            }

            dropdownInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtils.hideKeyboard(dropdownInput)
                    // Done reuses the button's click handler, so both paths parse and submit the
                    // input the same way.
                    actionButton.performClick()
                    true
                } else false
            }

            actionButton.setOnClickListener {
                // Anything that does not parse as an Int reaches loadUser as -1, for example an
                // empty string or "99999999999", which is beyond Int range.
                viewModel.loadUser(
                    AppHelpers.digitsOnly(dropdownInput.text.toString().trim()).toIntOrNull()
                        ?: -1
                )
            }
        }

        // Empty marks that no event is pending, so the observer returns early and does not call
        // clearState for it.
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer { newState ->
            if (newState === UiEvent.Empty) return@Observer

            when (newState) {
                is UiEvent.ShowErrorToast -> {
                    MaterialAlertDialogBuilder(requireActivity())
                        .setMessage(
                            AppHelpers.getErrorMessage(
                                newState.error,
                                getString(R.string.an_error_occurred_with_specific)
                            )
                        )
                        .setPositiveButton(R.string.ok, null).show()

                }

                is UiEvent.ShowToast -> {
                    MaterialAlertDialogBuilder(requireActivity()).setMessage(newState.messageResId)
                        .setPositiveButton(R.string.ok, null).show()
                }

                UiEvent.Dismiss -> dismissAllowingStateLoss()
                else -> {}
            }
            // LiveData hands its latest value to every new observer, for example after rotation,
            // so an event that is not cleared here would show the same dialog again.
            viewModel.clearState()
        })
        // 0 means no progress; any other value is the message resource to show
        viewModel.progressLiveData.observe(viewLifecycleOwner) { it: Int? ->
            if (it == 0) dismissLoader() else showLoader(
                getString(it!!)
            )
        }

    }

    companion object {
        fun newInstance() = LoginAsConsumerFragment()
    }
}
