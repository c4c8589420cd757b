/*
 * Runs the password reset screen. A user type from the arguments decides whether the single input
 * field takes an email address or a broker phone number, which checks validateInput applies, and
 * the forConsumer flag passed to submitReset. The IME Done action and the submit button both call
 * submit, which validates first and then hands the raw text to the view model. Two LiveData
 * streams from the view model are observed: one shows a dialog for each event and then calls
 * resetState, and the other shows or dismisses a loader.
 */
package com.melrerex.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.LoginFragmentForgotPasswordBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.login.LoginEffect.NoEffect
import com.melrerex.ui.login.LoginEffect.ShowErrorToast
import com.melrerex.ui.login.LoginEffect.ShowToast
import dev.chrisbanes.insetter.applyInsetter
import org.apache.commons.lang3.StringUtils.isBlank

class ForgotPasswordFragment : HiltForgotPasswordFragmentBase(R.layout.login_fragment_forgot_password) {

    private val binding by fragmentViewBinding(LoginFragmentForgotPasswordBinding::bind)
    private val viewModel by viewModels<ForgotPasswordViewModel>()
    /**
     * Set in onCreate before any view code runs; onViewCreated, submit and validateInput all read
     * it.
     */
    private lateinit var userType: UserType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no bundle was set, and the cast fails if the key is absent,
        // so instances should come from newInstance.
        userType = requireArguments().getSerializable(ARG_USER_TYPE) as UserType
    }

    @SuppressLint("InlinedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.root) {
            // Pads the root by the keyboard and navigation bar insets so the field and button stay
            // visible while typing.
            applyInsetter {
                type(ime = true, navigationBars = true) {
                    padding()
                }
            }
        }

        // Only CONSUMER is matched by name, so REALTOR and any later type fall into the phone
        // number branch, which keeps the layout's input type.
        when (userType) {
            UserType.CONSUMER -> {
                binding.helperText.setText(R.string.provide_email_for_password_reset_link)
                binding.inputField.setHint(R.string.email_address)
                binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                ViewCompat.setAutofillHints(binding.inputField, View.AUTOFILL_HINT_EMAIL_ADDRESS)
            }
            else -> {
                binding.helperText.setText(R.string.provide_broker_phone_number_for_password_reset_link)
                binding.inputField.setHint(R.string.broker_phone_number)
                ViewCompat.setAutofillHints(binding.inputField, View.AUTOFILL_HINT_USERNAME)
            }
        }

        // Returning true consumes Done; other actions return false so their default handling still
        // runs.
        binding.inputField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit()
                true
            } else false
        }

        // Keep the content clear of the submit button overlay
        binding.submitButtonLayout.doOnLayout {
            // doOnLayout fires once, so later changes to the button layout's height do not update
            // this padding.
            binding.contentLayout.updatePadding(
                bottom = binding.submitButtonLayout.height
            )
        }

        binding.submitButton.setOnClickListener { submit() }

        // NoEffect returns before resetState. Every other event shows its dialog once, and then
        // resetState is called.
        viewModel.getState().observe(viewLifecycleOwner) { event ->
            when {
                event == NoEffect -> return@observe

                event is ShowErrorToast -> {
                    MaterialAlertDialogBuilder(requireActivity())
                        .setMessage(AppHelpers.getErrorMessage(event.error, null))
                        .setPositiveButton(R.string.ok, null)
                        .show()
                }

                event is ShowToast -> {
                    MaterialAlertDialogBuilder(requireActivity())
                        .setMessage(event.message)
                        .setPositiveButton(R.string.ok, null)
                        .show()
                }
            }

            // LiveData hands its latest value to every new observer, so clearing it here keeps a
            // shown dialog from appearing again when the view is recreated.
            viewModel.resetState()
        }


        // A nonzero value is used as a string resource id for the loader text, and 0 dismisses the
        // loader.
        viewModel.getLoaderMessage().observe(viewLifecycleOwner) {
            if (it != 0) showLoader(getString(it!!))
            else dismissLoader()
        }
    }

    private fun submit() {
        if (!validateInput())
            return

        // The text is passed as typed, without trimming.
        val input = binding.inputField.text.toString()
        viewModel.submitReset(
            input = input,
            forConsumer = userType == UserType.CONSUMER
        )
    }

    private fun validateInput(): Boolean {
        @StringRes val errorResId = if (userType == UserType.CONSUMER) {
            when {
                isBlank(binding.inputField.text) -> R.string.email_address_is_missing
                !Patterns.EMAIL_ADDRESS.matcher(binding.inputField.text)
                    .matches() -> R.string.invalid_email_address_provided

                else -> 0
            }
        } else {
            when {
                // A broker phone number is only checked for being blank, not for its format.
                isBlank(binding.inputField.text) -> R.string.broker_phone_is_missing
                else -> 0
            }
        }

        // Any error shows one dialog, and submit then stops before calling the view model.
        if (errorResId != 0) {
            MaterialAlertDialogBuilder(requireActivity())
                .setMessage(errorResId)
                .setPositiveButton(R.string.ok, null)
                .show()

            return false
        }

        return true
    }

    enum class UserType {
        CONSUMER, REALTOR
    }

    companion object {
        private const val ARG_USER_TYPE = "USER_TYPE"

        /**
         * The enum goes into the bundle as a Serializable, and onCreate reads it back under the
         * same key.
         */
        fun newInstance(userType: UserType) = ForgotPasswordFragment().apply {
            arguments = bundleOf(
                ARG_USER_TYPE to userType
            )
        }
    }
}
