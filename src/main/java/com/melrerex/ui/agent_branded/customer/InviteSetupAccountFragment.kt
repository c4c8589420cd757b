/*
 * Shows an invite account setup screen that collects a name and password and passes them to
 * InviteSetupAccountViewModel. It then reacts to two LiveData streams from the view model. One
 * carries one-shot UI events that are reset after each is handled. The other carries a loader
 * message id that shows or hides the loader. Window insets are applied by hand to keep the toolbar
 * and content clear of the system bars.
 */
package com.melrerex.ui.agent_branded.customer

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.AbaFragmentCustomerSetupAccountBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener

class InviteSetupAccountFragment :
    AbaCustomerBottomSheetBase(R.layout.aba_fragment_customer_setup_account),
    ActionModeListener {

    companion object {
        fun newInstance(inviteTarget: InviteTarget): InviteSetupAccountFragment {
            return InviteSetupAccountFragment().apply {
                // Storing the target in the arguments lets it survive fragment recreation, and any
                // reader must use the same INVITE_TARGET key.
                arguments = bundleOf("INVITE_TARGET" to inviteTarget)
            }
        }
    }

    private val binding by fragmentViewBinding(AbaFragmentCustomerSetupAccountBinding::bind)
    private val viewModel by viewModels<InviteSetupAccountViewModel>()

    override fun isActionModeDismissible(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The top inset becomes the toolbar's top margin and the bottom inset becomes the scroll
        // view's bottom padding. The insets are returned unconsumed, so child views still receive
        // them.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v).getInsets(
                Type.systemBars()
            ).let { systemBars ->
                binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                    updateMargins(top = systemBars.top)
                }
                binding.scrollViewLayout.updatePadding(bottom = systemBars.bottom)
            }
            windowInsets
        }
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.statusText.text = viewModel.getUserName()

        // Handle button clicks
        binding.submitButton.setOnClickListener {
            val password = binding.passwordInput.text.toString()
            // Password comes first and name second; the outcome comes back through getState rather
            // than as a return value.
            viewModel.submitPassword(password, binding.nameInput.text.toString())
        }

        viewModel.getState().observe(viewLifecycleOwner) { handleState(it) }
        viewModel.getLoaderMessage().observe(viewLifecycleOwner) { showLoaderMessage(it) }
    }

    private fun handleState(event: InviteRequestUiEvent) {
        when (event) {
            // Empty returns early and skips resetState, so only real events trigger a reset.
            InviteRequestUiEvent.Empty -> return
            is InviteRequestUiEvent.ShowValidationDialog ->
                MaterialAlertDialogBuilder(requireActivity())
                    .setMessage(event.messageResId)
                    .setPositiveButton(R.string.ok, null)
                    .show()

            is InviteRequestUiEvent.ShowErrorToast -> Toast.makeText(
                requireContext(), AppHelpers.getErrorMessage(
                    event.error,
                    getString(event.defaultMessageResId)
                ),
                Toast.LENGTH_SHORT
            ).show()

            InviteRequestUiEvent.Connected -> {
                // The loader is closed before popping so it does not outlive this screen.
                dismissLoader()
                parentFragmentManager.popBackStack()
            }
        }
        // Resetting after each handled event keeps a re-attached observer from receiving the same
        // dialog, toast or pop again.
        viewModel.resetState()
    }

    private fun showLoaderMessage(messageResId: Int?) {
        // Zero signals that the loader should be hidden. Any other value is read as a string
        // resource id for the loader text.
        if (messageResId == 0) {
            dismissLoader()
        } else {
            showLoader(
                message = getString(messageResId!!)
            )
        }
    }
}
