/*
 * Lets the user submit one line of text through ForgotUsernameViewModel.requestUsername and
 * reports the outcome in dialogs. The keyboard Done action and the button both go through submit,
 * which checks that the text is not blank before calling the view model. Results arrive on two
 * LiveData streams observed with the view lifecycle: state events, each shown once and then
 * cleared with resetState, and a loader message resource id, where 0 hides the loader.
 */
package com.melrerex.ui.login

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.LoginFragmentForgotUsernameBinding
import com.melrerex.Utils.AppHelpers
import com.melrerex.ui.base.fragmentViewBinding
import dev.chrisbanes.insetter.applyInsetter
import org.apache.commons.lang3.StringUtils

class ForgotUsernameFragment : HiltLoginAsAgentFragmentBase(R.layout.login_fragment_forgot_username) {

    private val binding by fragmentViewBinding(LoginFragmentForgotUsernameBinding::bind)

    private val viewModel: ForgotUsernameViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // edge to edge
        binding.root.applyInsetter {
            // Padding the root by the keyboard and navigation bar insets keeps the submit button
            // above the keyboard while the user types.
            type(ime = true, navigationBars = true) {
                padding()
            }
        }

        binding.input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit()
                // Returning true consumes Done so the default editor action does not run as well;
                // any other action returns false and is handled as usual.
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        // keep the content clear of the submit button once its height is known
        if (ViewCompat.isLaidOut(binding.submitButtonLayout) && !binding.submitButtonLayout.isLayoutRequested) {
            binding.contentLayout.setPadding(
                binding.contentLayout.paddingLeft,
                binding.contentLayout.paddingTop,
                binding.contentLayout.paddingRight,
                binding.submitButtonLayout.height,
            )
        } else {
            // The button's height is only known after layout, so the padding is set from the first
            // layout pass instead.
            binding.submitButtonLayout.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removing the listener first means the padding is set only once and is
                        // not reapplied on every later relayout.
                        v.removeOnLayoutChangeListener(this)
                        binding.contentLayout.setPadding(
                            binding.contentLayout.paddingLeft,
                            binding.contentLayout.paddingTop,
                            binding.contentLayout.paddingRight,
                            binding.submitButtonLayout.height,
                        )
                    }
                },
            )
        }

        binding.button.setOnClickListener { submit() }

        viewModel.getState().observe(viewLifecycleOwner) {
            when (it) {
                // NoEvent returns before resetState, so that state is never reset here.
                ForgotPasswordEvent.NoEvent -> return@observe

                is ForgotPasswordEvent.ShowErrorToast -> MaterialAlertDialogBuilder(
                    requireActivity(),
                )
                    .setMessage(AppHelpers.getErrorMessage(it.error, null))
                    .setPositiveButton(R.string.ok_button_text, null)
                    .show()

                is ForgotPasswordEvent.ShowToast -> MaterialAlertDialogBuilder(
                    requireActivity(),
                )
                    .setMessage(it.message)
                    .setPositiveButton(R.string.ok_button_text, null)
                    .show()
            }
            // LiveData replays its latest value to a new observer, so clearing the state stops a
            // recreated view from showing the same dialog again.
            viewModel.resetState()
        }
        viewModel.getLoaderMessage().observe(viewLifecycleOwner) {
            // A valid resource id is never 0, so 0 means no loader. A null value makes the it!!
            // below throw.
            if (it == 0) {
                dismissLoader()
            } else {
                showLoader(getString(it!!))
            }
        }
    }

    private fun submit() {
        if (!validate()) {
            return
        }
        // The text is sent as typed, without trimming, so " abc " passes validation and is sent
        // with its spaces.
        viewModel.requestUsername(binding.input.text.toString())
    }

    private fun validate(): Boolean {
        // isBlank is true for null, empty or whitespace-only text, so "   " gets the required
        // message. A result of 0 means no error.
        @StringRes val message = if (StringUtils.isBlank(binding.input.text)) {
            R.string.username_required_message
        } else {
            0
        }
        if (message != 0) {
            MaterialAlertDialogBuilder(requireActivity())
                .setMessage(message)
                .setPositiveButton(R.string.ok_button_text, null)
                .show()
            return false
        }

        return true
    }
}
