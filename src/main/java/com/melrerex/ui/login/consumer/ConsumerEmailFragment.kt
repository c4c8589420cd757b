/*
 * Consumer email-and-password login screen that checks both fields locally, then passes the
 * trimmed email and raw password to the view model's login. Results come back through two LiveData
 * streams observed with the view lifecycle: state leads to an error dialog or to completion, and
 * progress shows or hides a loader. Forgot-password, account creation and final success all go
 * through the parent fragment cast to LoginFragment, so this screen must be hosted as its child.
 * Each non-idle state is followed by resetState.
 */
package com.melrerex.ui.login.consumer

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.amazonaws.util.StringUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.LoginFragmentConsumerEmailBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.login.ForgotPasswordFragment
import com.melrerex.ui.login.LoginFragment
import dev.chrisbanes.insetter.applyInsetter

class ConsumerEmailFragment : ConsumerRootFragment(R.layout.login_fragment_consumer_email) {

  private val binding by fragmentViewBinding(LoginFragmentConsumerEmailBinding::bind)

  private val viewModel by viewModels<ConsumerEmailViewModel>()

  /**
   * Checks in order: blank email, trimmed email not matching the platform address pattern, then
   * blank password. Only the first failure is shown in a dialog, and 0 means every check passed.
   * For example, an email of "name@" fails the second check, so the password is never examined.
   */
  private fun validateInput(): Boolean {
    @StringRes val messageRes =
      if (StringUtils.isBlank(binding.inputField.text)) {
        R.string.login_email_empty_error
      } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.inputField.text.toString().trim()).matches()) {
        R.string.login_email_invalid_error
      } else if (StringUtils.isBlank(binding.secondInput.text)) {
        R.string.login_password_empty_error
      } else {
        0
      }

    if (messageRes != 0) {
      MaterialAlertDialogBuilder(requireActivity())
          .setMessage(messageRes)
          .setPositiveButton(R.string.login_dialog_ok, null)
          .show()
      return false
    }

    return true
  }

  /**
   * Only the email is trimmed, matching what validation checked; the password is sent exactly as
   * typed.
   */
  private fun submit() {
    if (!validateInput()) return
    viewModel.login(
        email = binding.inputField.text.toString().trim(),
        password = binding.secondInput.text.toString(),
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.root.applyInsetter { type(ime = true, navigationBars = true) { padding() } }

    binding.contentBinding.promptText.setText(getString(R.string.login_consumer_signup_prompt))
    binding.contentBinding.actionButton.setText(getString(R.string.login_consumer_signup_action))

    // Only the keyboard Done action submits; returning false for other actions leaves them to
    // default handling.
    binding.secondInput.setOnEditorActionListener { _, actionId, _ ->
      when (actionId) {
        EditorInfo.IME_ACTION_DONE -> {
          submit()
          true
        }
        else -> false
      }
    }

    binding.hintView.setOnClickListener {
      (parentFragment as LoginFragment)
          .pushFragment(
              ForgotPasswordFragment.newInstance(ForgotPasswordFragment.UserType.CONSUMER))
    }

    binding.contentBinding.actionButton.setOnClickListener {
      (parentFragment as LoginFragment).pushFragment(CreateAccountFragment())
    }

    // Keep the scrollable content clear of the login button pinned at the bottom.
    val container = binding.loginButtonLayout
    // A view's height is 0 until it has been laid out. If the button bar already has a valid
    // layout, its height is read now; otherwise the padding is applied after its next layout pass.
    if (ViewCompat.isLaidOut(container) && !container.isLayoutRequested) {
      binding.scrollViewLayout.updatePadding(bottom = binding.loginButtonLayout.height)
    } else container.doOnNextLayout {
      binding.scrollViewLayout.updatePadding(bottom = binding.loginButtonLayout.height)
    }

    binding.submitButton.setOnClickListener { submit() }

    // The Idle check skips the reset value itself. Any other state, including ones with no branch
    // below, still reaches resetState.
    viewModel.state.observe(viewLifecycleOwner) { state ->
      if (state != ConsumerEmailState.Idle) {
        when (state) {
          is ConsumerEmailState.ShowErrorToast -> {
            val message =
                AppHelpers.getErrorMessage(state.error, getString(R.string.login_generic_error))

            MaterialAlertDialogBuilder(requireActivity())
                .setMessage(message)
                .setPositiveButton(R.string.login_dialog_ok, null)
                .show()
          }

          ConsumerEmailState.Success -> {
            // Hides the keyboard through the activity's content view before the parent closes the
            // login flow.
            ViewUtils.hideKeyboard(requireActivity().findViewById(android.R.id.content))
            (parentFragment as LoginFragment).finishOnSuccess()
          }

          else -> {}
        }

        viewModel.resetState()
      }
    }

    // A string resource id of 0 means nothing is in progress; any other id is shown as the loader
    // text.
    viewModel.progress.observe(viewLifecycleOwner) { messageRes ->
      if (messageRes != 0) showLoader(getString(messageRes))
      else dismissLoader()
    }
  }
}
