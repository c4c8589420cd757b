/*
 * Shows the signed-in user's account details and binds each non-null user from the view model to
 * the photo, name, username, subscription hint, zipcode and formatted phone. Window insets move
 * the toolbar below the status bar and pad the content above the navigation bar. The edit menu
 * item pushes the edit screen onto the tab container, and tapping the photo opens an upload bottom
 * sheet. Both buttons cast the host to BaseActivity to show sign-out dialogs. User observation
 * starts in onResume and the refresh is cancelled in onPause.
 */
package com.melrerex.ui.account_settings

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import coil.load
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.User
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.AccountSettingsFragmentDetailsBinding
import com.melrerex.showDialog
import com.melrerex.ui.base.BaseActivity
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountSettingsFragment :
    HiltAccountSettingsFragment(R.layout.account_settings_fragment_details),
    ActionModeListener {
    private val binding by fragmentViewBinding(AccountSettingsFragmentDetailsBinding::bind)
    private val viewModel: AccountSettingsViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // Insets can be dispatched many times, so the top margin and bottom padding are set to the
        // absolute system-bar sizes rather than added, which keeps repeated passes from stacking.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val systemBars =
                WindowInsetsCompat
                    .toWindowInsetsCompat(insets, v)
                    .getInsets(WindowInsetsCompat.Type.systemBars())

            val toolbarLayoutParams =
                binding
                    .toolbar
                    .layoutParams as AppBarLayout.LayoutParams
            toolbarLayoutParams.setMargins(
                toolbarLayoutParams.leftMargin,
                systemBars.top,
                toolbarLayoutParams.rightMargin,
                toolbarLayoutParams.bottomMargin
            )
            // Assigning the params back makes the toolbar lay out again; changing the margins in
            // place would not.
            binding.toolbar.layoutParams = toolbarLayoutParams

            binding.contentLayout.updatePadding(
                bottom = systemBars.bottom
            )

            insets
        }

        binding.toolbar.apply {
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            inflateMenu(R.menu.account_settings_details)
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    // Returning true marks the click as handled, and any other item id returns
                    // false so it is not consumed.
                    R.id.action_edit -> {
                        requireTabContainer().pushFragment(
                            AccountSettingsEditFragment.newInstance()
                        )
                        true
                    }

                    else -> false
                }
            }
        }

        binding.photo.setOnClickListener {
            UploadPhotoDialog()
                .showDialog(
                    childFragmentManager,
                    BOTTOM_SHEET_TAG
                )
        }

        binding.primaryButton.setOnClickListener {
            (activity as BaseActivity)
                .showSignOutDialog()
        }

        binding.secondaryButton.setOnClickListener {
            (activity as BaseActivity)
                .showSignOutOthersDialog()
        }

        viewModel.user.observe(viewLifecycleOwner) { user ->
            if (user == null) return@observe
            bindUser(user)
        }

        // Confirm returns early and leaves the state as it is, while every other action ends in
        // resetState.
        viewModel.state.observe(viewLifecycleOwner) { action ->
            if (action == UploadPhotoAction.Confirm) return@observe

            // Leave the whole account settings flow
            if (action == UploadPhotoAction.Clear) {
                // The pop is inclusive, so the entry named BACK_STACK_NAME is removed along with
                // everything above it.
                requireTabContainer()
                    .childFragmentManager
                    .popBackStack(
                        BACK_STACK_NAME,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
            }

            viewModel.resetState()
        }
    }

    override fun onPause() {
        super.onPause()
        // This pairs with observeUser in onResume, so the refresh runs only while the screen is in
        // the foreground.
        viewModel.cancelRefresh()
    }

    override fun onResume() {
        super.onResume()
        viewModel.observeUser()
    }

    private fun bindUser(user: User) {
        binding.photo.load(user.bestPhoto) {
            placeholder(R.drawable.ic_user_photo_placeholder)
            error(R.drawable.ic_user_photo_placeholder)
            fallback(R.drawable.ic_user_photo_placeholder)
        }
        binding.summary.text = user.fullName
        binding.subtitle.text = user.userName
        if (user.realInsightSubscribed) {
            binding.hint.setText(R.string.account_settings_real_insight_subscribed)
        } else {
            binding.hint.setText(R.string.account_settings_real_insight_not_subscribed)
        }

        // A null zipcode becomes empty, and isBlank then sends null, empty or whitespace-only
        // values such as "  " to "N/A".
        val zipcode = user.zipcode.orEmpty()
        binding.counterText.text =
            if (zipcode.isBlank()) {
                "N/A"
            } else {
                zipcode
            }

        val phone = user.phone.orEmpty()
        // The two-argument formatNumber returns null for input it cannot format, and orEmpty turns
        // that into "N/A". For example, "5551234567" becomes "(555) 123-4567".
        val formattedPhone = PhoneNumberUtils.formatNumber(phone, "US").orEmpty()
        binding.phoneText.text =
            if (formattedPhone.isBlank()) {
                "N/A"
            } else {
                formattedPhone
            }
    }

    override fun isActionModeDismissible(): Boolean = false

    companion object {
        /**
         * This is the back-stack name popped inclusively on Clear. It is public so the flow's
         * entry can be added under the same name.
         */
        const val BACK_STACK_NAME = "ACCOUNT_SETTINGS_BACK_STACK_NAME"
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"

        @JvmStatic
        fun create() = AccountSettingsFragment()
    }
}
