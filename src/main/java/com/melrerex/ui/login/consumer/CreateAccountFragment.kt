/*
 * Runs the sign-up screen: the user either taps one of six provider buttons, which calls
 * viewModel.login with that button's tag, or fills the form, which is checked by validateForm
 * before viewModel.signUp is called. Results come back through the view model's state LiveData as
 * LoginEffect values. Dismissed hands control to the parent LoginFragment, ShowTosDialog opens a
 * confirmation dialog whose Continue button calls signInWith, and ShowErrorToast shows an alert. A
 * second LiveData, progress, drives showLoader and dismissLoader from the base class.
 */
package com.melrerex.ui.login.consumer

import android.os.Bundle
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.auth0.android.result.Credentials
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.androidapp.R
import app.ui.binding.CreateAccountDialogBinding
import com.melrerex.androidapp.databinding.LoginFragmentCreateAccountBinding
import com.melrerex.clearWindowInsets
import com.melrerex.dpToPxInt
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.login.LoginFragment
import com.melrerex.ui.login.LoginHelper
import com.melrerex.Utils.AppHelpers
import org.apache.commons.lang3.StringUtils

class CreateAccountFragment : CreateAccountFragmentBase(R.layout.login_fragment_create_account) {
    private val viewModel by viewModels<CreateAccountViewModel>()

    private val binding by fragmentViewBinding(LoginFragmentCreateAccountBinding::bind)

    /**
     * Assigned in onViewCreated from the toolbar include's root, so it must not be read before
     * that runs.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the scroll content above the navigation bar plus 16dp of space. For example, a 48px
        // navigation bar gives 48px plus the pixel value of 16dp from dpToPxInt. The padding is
        // recomputed on every inset dispatch.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)

            val navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            binding.toolbarInclude.scrollViewLayout.updatePadding(
                bottom = navBar.bottom + requireContext().dpToPxInt(16),
            )

            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }

        // All six provider buttons share one path: each reads its own tag as the provider name.
        binding.footerInclude.providerButton1.setOnClickListener {
            onProviderButton1Clicked(it)
        }
        binding.footerInclude.providerButton2.setOnClickListener {
            onProviderButton2Clicked(it)
        }
        binding.footerInclude.providerButton3.setOnClickListener {
            onProviderButton3Clicked(it)
        }
        binding.footerInclude.providerButton4.setOnClickListener {
            onProviderButton4Clicked(it)
        }
        binding.footerInclude.providerButton5.setOnClickListener {
            onProviderButton5Clicked(it)
        }
        binding.footerInclude.providerButton6.setOnClickListener {
            onProviderButton6Clicked(it)
        }

        // Pressing Done on the phone field, the last input, submits the form just as the submit
        // button does.
        binding.phoneInput.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }

        LoginHelper.setupTermsNotice(this, binding.tosNoticeLabel)
        LoginHelper.setupRealInsightLink(this, binding.realInsightLabel)
        LoginHelper.setupPrivacyNotice(this, binding.privacyPolicyLabel)

        binding.submitButton.setOnClickListener {
            onSubmitClick(it)
        }
        LoginHelper.setupSignInLabel(this, binding.signInLabel)

        // The sheet starts collapsed each time the view is created.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.toolbarInclude.root)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // Each handled effect is followed by viewModel.resetState(). Any state not listed returns
        // early, skips the reset and stays as it is.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                LoginEffect.Dismissed -> {
                    // The cast requires this fragment to be hosted as a child of LoginFragment;
                    // any other parent throws ClassCastException.
                    clearWindowInsets(requireActivity().findViewById(android.R.id.content))
                    (parentFragment as LoginFragment).finishOnSuccess()
                }
                is LoginEffect.ShowTosDialog -> onCredentialsReceived(it.credentials)
                is LoginEffect.ShowErrorToast -> {
                    // When AppHelpers.getErrorMessage cannot produce text from the error,
                    // new_error_message is passed as the fallback.
                    val message = AppHelpers.getErrorMessage(it.error, getString(R.string.new_error_message))
                    MaterialAlertDialogBuilder(requireActivity())
                        .setMessage(message)
                        .setPositiveButton(R.string.ok_button_title, null)
                        .show()
                }
                else -> return@observe
            }
            viewModel.resetState()
        }

        // 0 hides the progress message; any other value is a string resource to show
        viewModel.progress.observe(viewLifecycleOwner) {
            if (it == null || it != 0) {
                showLoader(getString(it!!))
            } else {
                dismissLoader()
            }
        }
    }

    /**
     * Kotlin's toString on a null tag yields the text "null", so each button's tag in the layout
     * decides which provider is used.
     */
    private fun onProviderButton1Clicked(view: View) {
        loginWithProvider(view.tag.toString())
    }

    private fun onProviderButton2Clicked(view: View) {
        loginWithProvider(view.tag.toString())
    }

    private fun onProviderButton3Clicked(view: View) {
        loginWithProvider(view.tag.toString())
    }

    private fun onProviderButton4Clicked(view: View) {
        loginWithProvider(view.tag.toString())
    }

    private fun onProviderButton5Clicked(view: View) {
        loginWithProvider(view.tag.toString())
    }

    private fun onProviderButton6Clicked(view: View) {
        loginWithProvider(view.tag.toString())
    }

    /**
     * Returning true marks the Done action as handled, so the keyboard's default behaviour is
     * skipped. Any other action returns false and is left to the system.
     */
    private fun onEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                submitForm()
                true
            }
            else -> false
        }
    }

    private fun onSubmitClick(view: View) {
        submitForm()
    }

    private fun loginWithProvider(provider: String) {
        viewModel.login(requireActivity(), provider)
    }

    /**
     * The credentials are kept only in the Continue click lambda. Cancel just closes the dialog
     * without signing in, and passing true to signInWith is the only path that uses these
     * credentials.
     */
    private fun onCredentialsReceived(credentials: Credentials) {
        val dialogBinding = CreateAccountDialogBinding.inflate(layoutInflater)

        LoginHelper.setupNoticeLinks(this, dialogBinding.noticeLabel)

        MaterialAlertDialogBuilder(requireActivity())
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.continue_text) { _, _ ->
                viewModel.signInWith(credentials, true)
            }
            .setNegativeButton(R.string.cancel_button_title, null)
            .show()
    }

    /**
     * Validation and sign-up read the same live field text, so what is checked is exactly what is
     * sent. Note that cityInput is sent as newLastName, and phone is read from phoneInput.
     */
    private fun submitForm() {
        if (!validateForm()) return

        val email = binding.emailInput.text.toString()
        val phone = binding.phoneInput.text.toString()
        val newFirstName = binding.nameInput.text.toString()
        val newLastName = binding.cityInput.text.toString()
        val newTos = binding.termsCheckBox.isChecked

        viewModel.signUp(email, phone, newFirstName, newLastName, newTos)
    }

    /**
     * The checks run in order and the first failure wins: its string resource is shown and nothing
     * after it is checked. For example, an empty nameInput shows create_first_name even if every
     * other field is also invalid. cityInput must pass isValidPassword and equal addressInput
     * exactly, and optionCheckBox must be ticked. The terms checkbox is not checked here; it is
     * only passed to signUp.
     */
    private fun validateForm(): Boolean {
        val errorRes =
            when {
                StringUtils.isEmpty(binding.nameInput.text) -> {
                    R.string.create_first_name

                }
                !Patterns.EMAIL_ADDRESS.matcher(binding.nameInput.text).matches() -> {
                    R.string.create_last_name

                }
                StringUtils.isEmpty(binding.cityInput.text) -> {
                    R.string.create_state
                }
                !AppHelpers.isValidPassword(binding.cityInput.text) -> {
                    R.string.create_password_requirement
                }
                StringUtils.isEmpty(binding.addressInput.text) -> {
                    R.string.create_zip_code
                }
                !StringUtils.equals(binding.cityInput.text, binding.addressInput.text) -> {
                    R.string.create_password_dont_match
                }
                StringUtils.isEmpty(binding.emailInput.text) -> {
                    R.string.create_email_error
                }
                StringUtils.isEmpty(binding.phoneInput.text) -> {
                    R.string.create_mobile_error
                }
                !binding.optionCheckBox.isChecked -> {
                    R.string.create_nmls_error
                }
                else -> 0
            }

        // A result of 0 means every check passed; any other value is a message resource shown in
        // an alert, and the form is not submitted.
        if (errorRes != 0) {
            MaterialAlertDialogBuilder(requireActivity())
                .setMessage(errorRes)
                .setPositiveButton(R.string.ok_button_title, null)
                .show()
            return false
        }
        return true
    }

}
