/*
 * A bottom sheet that shows the outcome of the account validation run by ValidateAccountViewModel,
 * which reads back the email and token placed in the arguments. The sheet opens fully expanded and
 * cannot be swiped away; tapping its image closes it. The view observes the view model's state and
 * shows a toast on success or failure. On success it may push the login screen onto the tab
 * container, and it closes itself on success or on Loading. Each handled state is reset to Idle
 * through clearState.
 */
package com.melrerex.ui.validate_account

import android.app.Dialog
import android.content.DialogInterface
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
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import app.ui.binding.ImageLoadingBinding
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.login.LoginFragment
import com.melrerex.ui.login.LoginScreen
import org.apache.commons.lang3.StringUtils

class ValidateAccountFragment : InjectableFragment() {

    companion object Factory {

        /**
         * The keys are the view model's own because its SavedStateHandle is filled from these
         * arguments and reads them by the same names.
         */
        fun newInstance(email: String, token: String) = ValidateAccountFragment().apply {
            arguments = bundleOf(
                ValidateAccountViewModel.EMAIL_KEY to email,
                ValidateAccountViewModel.TOKEN_KEY to token
            )
        }
    }

    private val viewModel: ValidateAccountViewModel by viewModels()
    private var binding: ImageLoadingBinding? = null

    /**
     * Throws a NullPointerException outside the span between onCreateView and onDestroyView.
     */
    private fun requireBinding(): ImageLoadingBinding = binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast needs the superclass to create a BottomSheetDialog; the sheet view exists only
        // once the dialog is shown, hence the show listener.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(::expandBottomSheet)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageLoadingBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Cleared here so the destroyed view tree is not held, since the fragment can outlive its
        // view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().imageView.setOnClickListener(::onCancelClicked)
        // LiveData replays its latest value to each new observer, so Idle is skipped and every
        // other state is cleared after handling; a recreated view then does not repeat a toast or
        // a dismissal.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state == ValidateAccountState.Idle) return@observe
            when (state) {
                is ValidateAccountState.ShowErrorToast -> {
                    val message =
                        AppHelpers.getErrorMessage(state.error, getString(state.defaultMessageResId))
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }

                is ValidateAccountState.OnSuccess -> {
                    // A null, empty or whitespace-only server message falls back to
                    // account_activated formatted with the email.
                    Toast.makeText(
                        requireContext(),
                        StringUtils.defaultIfBlank(
                            state.message,
                            getString(R.string.account_activated, state.email)
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    // True only when no user was logged in at the moment validation succeeded.
                    if (state.openLoginScreen) {
                        requireTabContainer().addFragmentToStack(
                            LoginFragment.newInstance(LoginScreen.CONSUMER)
                        )
                    }
                    // dismissAllowingStateLoss lets the sheet close even after the fragment's
                    // state has been saved, where dismiss would throw.
                    dismissAllowingStateLoss()
                }

                // The view model posts Loading right after an error, so here it only closes the
                // sheet.
                ValidateAccountState.Loading -> {
                    dismissAllowingStateLoss()
                }

                else -> {}
            }
            viewModel.clearState()
        }
    }

    private fun expandBottomSheet(dialog: DialogInterface) {
        val bottomSheet =
            (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // The frame is found by the Material library's own id and must exist; skipCollapsed and
        // isHideable false stop the sheet from settling collapsed or being swiped hidden.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        behavior.isHideable = false
    }

    private fun onCancelClicked(view: View) {
        dismissAllowingStateLoss()
    }
}
