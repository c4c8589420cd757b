/*
 * Drives the realtor sign-in screen: the user picks an association, enters a username or email and
 * a password, and the fragment passes them to RealtorViewModel. The observers set up in
 * onViewCreated turn the view model's LiveData streams (screen state, selected association,
 * one-off effects, loading message) into visibility changes, dialogs and navigation. Association
 * picks come back from AssociationsDialogFragment as a fragment result on the tab container's
 * child fragment manager, which both the listener and the dialog use. The selected association's
 * id decides the field labels, the forgot-password path and whether the username is prefixed.
 */
package com.melrerex.ui.login.realtor

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import coil.load
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.LoginFragmentRealtorBinding
import com.melrerex.hideKeyboard
import com.melrerex.setVisible
import com.melrerex.showDialog
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.findapro.claimprofile.ClaimProfileFragment
import com.melrerex.ui.login.ForgotPasswordFragment
import com.melrerex.ui.login.ForgotUsernameFragment
import com.melrerex.ui.login.LoginFragment
import com.melrerex.ui.web_view.WebViewFragment
import dev.chrisbanes.insetter.applyInsetter
import org.apache.commons.lang3.StringUtils

class RealtorLoginFragment : RealtorLoginFragmentBase(R.layout.login_fragment_realtor) {

    private val viewModel by viewModels<RealtorViewModel>()
    private val binding by fragmentViewBinding(LoginFragmentRealtorBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered on the same fragment manager the associations sheet is shown
        // on (see openAssociationsSheet), so results from that sheet arrive here. Passing this as
        // lifecycle owner ties the registration to this fragment's lifecycle.
        requireTabContainer().childFragmentManager
            .setFragmentResultListener("ASSOCIATIONS_REQUEST_KEY", this, ::onAssociationSelected)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyInsetter {
            // Pads the root for the keyboard and navigation bar so the input fields and the login
            // button stay above them.
            type(ime = true, navigationBars = true) { padding() }
        }

        binding.cardView.setOnClickListener { openAssociationsSheet(it) }

        binding.input.setOnEditorActionListener(::onEditorAction)
        binding.description.setOnClickListener { onForgotUsernameClick(it) }
        binding.forgotPasswordButton.setOnClickListener { onForgotPasswordClick(it) }

        binding.badge.title.setText(R.string.join_har_badge_title)
        binding.badge.description.setText(R.string.join_har_badge_message)
        binding.badge.description.setOnClickListener { onJoinHarClick(it) }

        binding.header.title.setText(R.string.find_pro_error_view_title)
        binding.header.description.setText(R.string.find_pro_error_view_button)
        binding.header.divider.setVisible(false)
        binding.header.description.setOnClickListener { onContactClick(it) }

        binding.footer.title.setText(R.string.cant_login_title)
        binding.footer.description.setText(R.string.cant_login_button)
        binding.footer.divider.setVisible(false)
        binding.footer.description.setOnClickListener { onLoginProblemClick(it) }

        // Adjust the bottom padding of the scroll view to the height of the login button container.
        binding.loginButtonLayout.doOnLayout {
            binding.contentLayout.updatePadding(bottom = binding.loginButtonLayout.height)
        }

        binding.actionButton.setOnClickListener(::onLoginClick)

        viewModel.selectedAssociation.observe(viewLifecycleOwner) { association ->
            if (association != null) showAssociation(association)
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ScreenState.Content -> {
                    binding.contentLayout.setVisible(true)
                    binding.loginButtonLayout.setVisible(true)
                    binding.progressBar.setVisible(false)
                    binding.errorView.setVisible(false)

                    // With an empty list nothing is shown, so the header keeps whatever it showed
                    // before.
                    if (state.associations.isNotEmpty()) {
                        // If the selected association state is null, we'll just select the first one
                        if (viewModel.selectedAssociation.value == null) {
                            viewModel.selectAssociation(state.associations.first())
                        }

                        // The non-null assertion relies on selectAssociation having set the value
                        // by this point, either just above or from an earlier pick.
                        showAssociation(viewModel.selectedAssociation.value!!)
                    }
                }
                is ScreenState.Error -> {
                    binding.contentLayout.setVisible(false)
                    binding.loginButtonLayout.setVisible(false)
                    binding.progressBar.setVisible(false)

                    // The error view replaces the content and login button entirely until another
                    // state arrives.
                    binding.errorView.setError(state.error)
                    binding.errorView.setVisible(true)
                }
                ScreenState.Loading -> {
                    binding.contentLayout.setVisible(false)
                    binding.loginButtonLayout.setVisible(false)
                    binding.progressBar.setVisible(true)
                    binding.errorView.setVisible(false)
                }
            }
        }

        viewModel.effects.observe(viewLifecycleOwner) { effect ->
            when (effect) {
                is RealtorEffect.ShowErrorToast -> {
                    // Falls back to the generic error_message string when no message can be taken
                    // from the error.
                    val error = AppHelpers.getErrorMessage(effect.error, getString(R.string.error_message))

                    MaterialAlertDialogBuilder(requireActivity())
                        .setMessage(error)
                        .setPositiveButton(R.string.okay, null)
                        .show()
                }
                RealtorEffect.Success -> {
                    // The keyboard is hidden through the activity's content view because the
                    // focused field may belong to any part of the screen.
                    requireActivity()
                        .findViewById<View>(android.R.id.content)
                        .hideKeyboard()

                    (parentFragment as LoginFragment).finishOnSuccess()
                }
                // Idle returns early, so resetEffect runs only after a real effect has been
                // handled.
                RealtorEffect.Idle -> return@observe
            }

            viewModel.resetEffect()
        }

        // A value of 0 dismisses the loader, and any other value is used as a string resource id
        // for the loader text. A null value throws at the assertion.
        viewModel.loading.observe(viewLifecycleOwner) { message ->
            if (message == 0) {
                dismissLoader()
            } else {
                showLoader(getString(message!!))
            }
        }
    }

    private fun onAssociationSelected(key: String, bundle: Bundle) {
        // The bundle must hold an Association under this key, or the assertion throws.
        val association = bundle.getParcelable<Association>("ASSOCIATIONS_PARAM_ASSOCIATION")!!
        viewModel.selectAssociation(association)
    }

    private fun openAssociationsSheet(view: View) {
        AssociationsDialogFragment.newInstance(viewModel.associations)
            .showDialog(requireTabContainer().childFragmentManager, ASSOCIATIONS_BOTTOM_SHEET_DIALOG)
    }

    /**
     * Only the Done action on the password field submits and consumes the event. Returning false
     * for other actions leaves them to the default handling.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                submitLogin()
                true
            }
            else -> false
        }
    }

    private fun onForgotUsernameClick(view: View) {
        // Forgot-username and forgot-password screens are pushed on the parent LoginFragment's
        // stack, while web pages and the claim-profile screen go on the tab container.
        val fragment = ForgotUsernameFragment()
        (parentFragment as LoginFragment).pushFragment(fragment)
    }

    private fun onForgotPasswordClick(view: View) {
        // Matches the button's visibility rule in showAssociation. Id 1 opens the in-app realtor
        // reset, id 7 shows the reset dialog, and any other id or no selection does nothing.
        when (viewModel.selectedAssociation.value?.id) {
            UNPREFIXED_ASSOCIATION_ID -> {
                val fragment = ForgotPasswordFragment
                    .newInstance(ForgotPasswordFragment.UserType.REALTOR)
                (parentFragment as LoginFragment).pushFragment(fragment)
            }
            EMAIL_ASSOCIATION_ID -> showForgotPasswordDialog()
            else -> Unit
        }
    }

    private fun onLoginProblemClick(view: View) {
        val fragment = WebViewFragment.newInstanceWithUrl(
            title = getString(R.string.login_problem_title),
            url = "https://www.realtyportal.example/login/problem_login?appview=1"
        )
        requireTabContainer().pushFragment(fragment)
    }

    private fun onContactClick(view: View) {
        val fragment = ClaimProfileFragment.create()
        requireTabContainer().pushFragment(fragment)
    }

    private fun onJoinHarClick(view: View) {
        val fragment = WebViewFragment.newInstanceWithUrl(
            title = getString(R.string.join_har_title),
            url = "https://www.realtyportal.example/join?appview=1"
        )
        requireTabContainer().pushFragment(fragment)
    }

    private fun onLoginClick(view: View) = submitLogin()

    private fun showForgotPasswordDialog() {
        // The positive button opens the external reset page. The negative button just closes the
        // dialog.
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.reset_password_title)
            .setMessage(R.string.reset_password_message)
            .setPositiveButton(R.string.reset_password_positive_button, ::onForgotPasswordConfirmed)
            .setNegativeButton(R.string.okay, null)
            .show()
    }

    /**
     * The dialog and button index are not used; confirming always opens the same reset page in a
     * web view.
     */
    private fun onForgotPasswordConfirmed(dialog: DialogInterface, which: Int) {
        val url = "https://mlslogin.example/forgotpwd/forgotfixedpwd-step1.jsp"
        val fragment = WebViewFragment.newInstanceWithUrl(getString(R.string.reset_password_web_title), url)
        requireTabContainer().pushFragment(fragment)
    }

    private fun submitLogin() {
        // Stops here when a field is blank; validateInputs has already shown the message.
        if (!validateInputs()) return
        // An association must be selected by now, or the assertion throws.
        val association = viewModel.selectedAssociation.value!!
        // Every id except 1 and the email one gets prefixed. For example, short name "ABC" and
        // input "jdoe" give "ABC-jdoe".
        val username = when (association.id) {
            UNPREFIXED_ASSOCIATION_ID, EMAIL_ASSOCIATION_ID -> binding.secondaryInput.text.toString()
            else -> {
                // Other associations expect the username prefixed with their short name.
                val shortName = association.shortName
                "$shortName-${binding.secondaryInput.text.toString().trim()}"
            }
        }
        // The input is trimmed before prefixing, so input " jdoe" becomes "ABC-jdoe". The password
        // is sent untrimmed.
        viewModel.login(username.trim(), binding.input.text.toString())
    }

    private fun showAssociation(association: Association) = with(binding) {
        // ColorDrawable(0) is fully transparent. Using it for the placeholder, the error and the
        // fallback means a missing or failing logo leaves an empty area.
        val drawable = ColorDrawable(0)
        associationLogo.load(association.logo) {
            placeholder(drawable)
            error(drawable)
            fallback(drawable)
        }
        title.text = association.name

        // For example, id 7 shows the email caption and hint, while id 3 shows the username ones
        // and hides the forgot-password button.
        if (association.id == EMAIL_ASSOCIATION_ID) {
            caption.setText(R.string.email_address_field_caption)
            secondaryInput.setHint(R.string.email_address_field_hint)
        } else {
            caption.setText(R.string.username_field_caption)
            secondaryInput.setHint(R.string.username_field_hint)
        }

        forgotPasswordButton.setVisible(association.id in listOf(UNPREFIXED_ASSOCIATION_ID, EMAIL_ASSOCIATION_ID))
    }

    private fun validateInputs(): Boolean {
        // Checks run in order, so when both fields are blank only the username message is shown.
        // Whitespace-only text counts as blank.
        @StringRes
        val error = when {
            StringUtils.isBlank(binding.secondaryInput.text) -> R.string.username_required
            StringUtils.isBlank(binding.input.text) -> R.string.password_required
            else -> null
        }

        // A dialog with only an OK button shows the first missing field; the login is not
        // attempted.
        if (error != null) {
            MaterialAlertDialogBuilder(requireActivity())
                .setMessage(error)
                .setPositiveButton(R.string.okay, null)
                .show()

            return false
        }

        return true
    }

    private companion object {
        /**
         * Tag under which the associations sheet is shown on the tab container's fragment manager.
         */
        const val ASSOCIATIONS_BOTTOM_SHEET_DIALOG = "ASSOCIATIONS_BOTTOM_SHEET_DIALOG"
        /**
         * Id whose usernames are sent without a short-name prefix and which uses the in-app
         * realtor password reset.
         */
        const val UNPREFIXED_ASSOCIATION_ID = 1
        /**
         * Id whose users sign in with an email address, sent without a prefix, and which resets
         * passwords on an external page.
         */
        const val EMAIL_ASSOCIATION_ID = 7
    }
}
