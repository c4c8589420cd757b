/*
 * Lets the user edit their first and last name, password and insight subscription, passes the
 * edits to the view model and reacts to its LiveData. onViewCreated wires the toolbar, photo and
 * retry clicks, fills the form from viewModel.user on first creation only, and observes photoUri,
 * state and progress. saveSettings runs validateInputs before calling updateProfile. Each handled
 * state other than Idle is followed by resetState, so it is acted on once. onResume and onPause
 * start and stop the view model's user observation, so it runs only while the fragment is resumed.
 */
package com.melrerex.ui.account_settings

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import coil.load
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.User
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.AccountSettingsFragmentEditBinding
import com.melrerex.showDialog
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.web_view.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import android.text.method.LinkMovementMethod as LinkMovementHelper

@AndroidEntryPoint
class AccountSettingsEditFragment() :
    HiltAccountSettingsEditFragment(R.layout.account_settings_fragment_edit), ActionModeListener {

    private val binding by fragmentViewBinding(AccountSettingsFragmentEditBinding::bind)

    private val viewModel by viewModels<AccountSettingsEditViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The top system bar inset becomes the toolbar's top margin and the bottom inset becomes
        // the content's bottom padding. The insets are returned unchanged, so they still pass on
        // to other views.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> { updateMargins(top = insets.top) }
            binding.contentLayout.updatePadding(bottom = insets.bottom)
            windowInsets
        }

        binding.toolbar.setNavigationOnClickListener {
            // Going through the dispatcher makes the toolbar arrow behave like the system back
            // button, including any registered back callbacks.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.toolbar.inflateMenu(R.menu.save_menu)
        // Returning true marks only save_item as handled. Any other item reports false.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.save_item) {
                saveSettings()
                true
            } else false
        }

        binding.photo.setOnClickListener {
            // The photo and the change button open the same sheet under the same tag.
            showDialog(UploadPhotoDialog(), childFragmentManager, BOTTOM_SHEET_TAG)
        }
        binding.changePhotoButton.setOnClickListener {
            showDialog(UploadPhotoDialog(), childFragmentManager, BOTTOM_SHEET_TAG)
        }
        binding.retryButton.setOnClickListener {
            // Retry calls loadProfile rather than saving again. Cancel only closes the dialog.
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.failed_to_save_changes)
                .setMessage(R.string.failed_to_save_changes_message)
                .setPositiveButton(R.string.retry) { _, _ -> viewModel.loadProfile() }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }

        // The form is filled only on first creation, so text restored after recreation is not
        // overwritten. If user is null, the fields keep their layout values.
        if (savedInstanceState == null) {
            viewModel.user?.let(::bindUser)
        }
        // The label's link and tap are not part of the views' saved state, so they are set each time.
        setupRealInsightLabel()

        viewModel.photoUri.observe(viewLifecycleOwner) { uri ->
            binding.photo.load(uri) {
                placeholder(R.drawable.placeholder_avatar)
                error(R.drawable.placeholder_avatar)
                fallback(R.drawable.placeholder_avatar)
            }
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Idle returns early, so resetState is not called for it.
                ViewState.Idle -> return@observe

                // Pops the tab container's stack up to and including the entry named
                // BACK_STACK_NAME, which removes this screen.
                ViewState.Loaded -> requireTabContainer().childFragmentManager.popBackStack(
                    AccountSettingsFragment.BACK_STACK_NAME,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )

                is ViewState.ShowErrorToast -> Toast.makeText(
                    requireContext(),
                    AppHelpers.getErrorMessage(state.error, getString(state.defaultMessageResId)),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Resetting after handling means a new view observing the same state will not repeat
            // the toast or the pop.
            viewModel.resetState()
        }

        viewModel.progress.observe(viewLifecycleOwner) { stringResId ->
            if (stringResId == 0)
                dismissLoader()
            else
                showLoader(getString(stringResId!!))
        }
    }

    override fun isActionModeDismissible(): Boolean = false

    override fun onPause() {
        super.onPause()
        viewModel.cancelUserObserver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.observeUser()
    }

    private fun saveSettings() {
        if (!validateInputs()) return
        // A password is sent only when both fields are filled, otherwise null is passed.
        // validateInputs has already checked that a filled pair is valid and matching.
        val password =
            if (binding.passwordInput.text.isNotBlank() && binding.confirmPasswordInput.text.isNotBlank()) binding.passwordInput.text.toString()
            else null
        viewModel.updateProfile(
            firstName = binding.firstNameInput.text.toString(),
            lastName = binding.lastNameInput.text.toString(),
            password = password,
            shouldSubscribe = binding.realInsightCheckbox.isChecked,
        )
    }

    private fun setupRealInsightLabel() {
        // The label's current text is copied into a SpannableString so spans can be attached to
        // it.
        val spannable = SpannableString(binding.realInsightLabel.text)

        // Characters 38..46 of the label act as a link to the insight page
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = "https://www.realty-portal.example/insight?appview=1"
                requireTabContainer().pushFragment(
                    WebViewFragment.newInstanceWithUrl(
                        getString(R.string.real_insight),
                        url
                    )
                )
            }
        }
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not covered. The colour and
        // no-underline spans below use the same range.
        spannable.setSpan(
            clickableSpan,
            38,
            46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.maximum_yellow_red,
                )
            ),
            38,
            46,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // This span is added after the clickable span on the same range and clears the underline
        // that a link would normally draw.
        val noUnderlineSpan = object : UnderlineSpan() {
            override fun updateDrawState(tp: TextPaint) {
                tp.isUnderlineText = false
            }
        }
        spannable.setSpan(
            noUnderlineSpan,
            38,
            46,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.realInsightLabel.text = spannable

        // Without a LinkMovementMethod, taps on the ClickableSpan never reach its onClick.
        binding.realInsightLabel.movementMethod = LinkMovementHelper.getInstance()

        // Tapping the label toggles the checkbox, so the label acts as part of the checkbox.
        binding.realInsightLabel.setOnClickListener { binding.realInsightCheckbox.toggle() }
    }

    private fun bindUser(user: User) = with(binding) {
        firstNameInput.setText(user.firstName)
        lastNameInput.setText(user.lastName)
        realInsightCheckbox.isChecked = user.realInsightSubscribed
    }

    private fun validateInputs(): Boolean {
        // The cases are checked in order, and the first match wins. Both fields blank gives 0, so
        // the password is left alone and validation passes. Otherwise the password must pass
        // isValidPassword before the fields are compared. For example, a valid password with a
        // different confirmation gives password_not_match.
        val errorMessage = when {
            binding.passwordInput.text.isBlank() && binding.confirmPasswordInput.text.isBlank() -> 0

            !AppHelpers.isValidPassword(binding.passwordInput.text.toString()) -> R.string.invalid_password

            binding.passwordInput.text.toString() != binding.confirmPasswordInput.text.toString() ->
                R.string.password_not_match

            else -> 0
        }
        // 0 means no error. Any other value is a string resource, which is shown in a dialog
        // before save is stopped.
        if (errorMessage != 0) {
            MaterialAlertDialogBuilder(requireActivity())
                .setMessage(errorMessage)
                .setPositiveButton(R.string.ok, null)
                .show()
            return false
        }
        return true
    }

    companion object {
        /**
         * Tag under which UploadPhotoDialog is shown in the child fragment manager.
         */
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"

        @JvmStatic
        fun newInstance() = AccountSettingsEditFragment()
    }
}
