/*
 * A bottom sheet that shows an invite target (photo, name, a terms-of-use link and an action
 * button) and passes user input to InviteBottomSheetViewModel. onViewCreated wires the clicks to
 * view model calls and observes three streams: screen state for loading versus content, one-shot
 * actions, and a progress message resource. Each handled action is followed by resetAction, and
 * every path that navigates or sends a result first checks parentFragmentManager.isStateSaved
 * before it dismisses the sheet. Results go back to the caller through setFragmentResult under
 * REQUEST_KEY, and login or account setup is pushed onto the tab container's stack.
 */
package com.melrerex.ui.agent_branded.customer

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.ui.binding.ListingDetailBinding
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.setVisible
import com.melrerex.themeColor
import com.melrerex.toUri
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.login.LoginFragment
import com.melrerex.androidapp.R
import android.text.method.LinkMovementMethod as LinkMovementHelper
import timber.log.Timber

class InviteBottomSheetFragment : InviteRequestBottomSheetBase() {
    companion object {
        /**
         * Result key for both onDoneClick and Finish; a listener can tell them apart because only
         * onDoneClick puts the request under PARAM_REQUEST_KEY, while Finish sends an empty
         * bundle.
         */
        const val REQUEST_KEY = "INVITE_REQUEST_KEY"
        const val PARAM_REQUEST_KEY = "INVITE_PARAM_REQUEST"
        /**
         * LOGIN_KEY is the fragment tag for the pushed LoginFragment, and LOGIN_REQUEST_KEY is the
         * key under which the current request is handed to it.
         */
        const val LOGIN_KEY = "INVITE_LOGIN"
        const val LOGIN_REQUEST_KEY = "LOGIN_INVITE_REQUEST"

        fun newInstance(
            request: InviteRequest,
        ) = InviteBottomSheetFragment().apply {
            // bundleOf throws IllegalArgumentException for types a Bundle cannot hold, so
            // InviteRequest must be a bundle-storable type.
            arguments = bundleOf("REQUEST" to request)
        }
    }

    private var binding: ListingDetailBinding? = null
    /**
     * Throws NullPointerException if used outside the span from onCreateView to onDestroyView,
     * which is why every access runs from view callbacks or view-lifecycle observers.
     */
    private val requireBinding: ListingDetailBinding get() = binding!!

    private val viewModel by viewModels<InviteBottomSheetViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container only exists once the dialog is shown, so expansion is deferred to
        // the show listener.
        dialog.setOnShowListener { onShow(it) }
        return dialog
    }

    private fun onShow(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!

        val behaviour = BottomSheetBehavior.from(bottomSheet)
        // Starting expanded with skipCollapsed means a downward drag hides the sheet instead of
        // stopping at the peek height.
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        behaviour.skipCollapsed = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ListingDetailBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not keep destroyed views while only the
        // fragment instance survives.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The image view acts as the close control; it dismisses without sending any result.
        requireBinding.image.setOnClickListener(::onCloseClick)
        // Without a LinkMovementMethod the TermsClickableSpan set in bindTarget would not receive
        // taps.
        requireBinding.statusThree.movementMethod = LinkMovementHelper.getInstance()
        requireBinding.actionButton.setOnClickListener(::onAcceptClick)
        requireBinding.secondaryButton.setOnClickListener(::onDoneClick)

        viewModel.getState().observe(viewLifecycleOwner, ::onStateUpdate)
        viewModel.getAction().observe(viewLifecycleOwner, ::onActionUpdate)
        viewModel.getProgress().observe(viewLifecycleOwner, ::onProgressChanged)
    }

    private fun onCloseClick(view: View) {
        // The state-loss variant works even after state is saved, unlike dismiss(), which commits
        // a transaction and throws in that case.
        dismissAllowingStateLoss()
    }

    private fun onAcceptClick(view: View) {
        viewModel.onContinue()
    }

    private fun onDoneClick(view: View) {
        // setFragmentResult and dismiss() both need an unsaved FragmentManager, so the click is
        // dropped rather than crashing.
        if (parentFragmentManager.isStateSaved) {
            Timber.i("Ignoring onDismissButtonClick(): FragmentManager has already saved its state")
            return
        }

        setFragmentResult(REQUEST_KEY, bundleOf(PARAM_REQUEST_KEY to viewModel.request))
        dismiss()
    }

    private fun openLoginScreen() {
        if (parentFragmentManager.isStateSaved) {
            Timber.i("Ignoring openLoginScreen(): FragmentManager has already saved its state")
            return
        }

        requireTabContainer().addFragmentToStack(
            fragment =
                LoginFragment.newInstance(
                    data = bundleOf(LOGIN_REQUEST_KEY to viewModel.request),
                    forABA = true,
                ),
            backStackName = "LOGIN_BACK_STACK_NAME",
            tag = LOGIN_KEY,
        )
        dismiss()
    }

    private fun onStateUpdate(state: InviteScreenState) {
        // InviteEmpty shows the spinner; any state that is neither InviteEmpty nor Content leaves
        // the views as they are.
        if (state == InviteScreenState.InviteEmpty) {
            requireBinding.progressBar.setVisible(true)
            requireBinding.inviteGroup.setVisible(false)
        } else if (state is InviteScreenState.Content) {
            requireBinding.progressBar.setVisible(false)
            requireBinding.inviteGroup.setVisible(true)

            bindTarget(state.target)
        }
    }

    private fun bindTarget(target: InviteTarget) {
        requireBinding.premiumAgentPhoto.run {
            // The same drawable serves as placeholder, error and fallback, so a failed load or a
            // null photoUrl still shows the placeholder.
            Coil.imageLoader(context).enqueue(
                ImageRequest
                    .Builder(context)
                    .data(target.photoUrl)
                    .target(this)
                    .placeholder(R.drawable.agent_photo_placeholder)
                    .error(R.drawable.agent_photo_placeholder)
                    .fallback(R.drawable.agent_photo_placeholder)
                    .build(),
            )
        }

        requireBinding.titleText.text = target.fullName

        requireBinding.statusThree.run {
            // Characters 42..70 of the status text form the terms-of-use link
            val text = SpannableString(this.text)
            val primaryColor = context.themeColor(android.R.attr.textColorPrimary)
            // The text from the layout must be at least 70 characters long, or setSpan throws
            // IndexOutOfBoundsException.
            text.setSpan(
                TermsClickableSpan(target),
                42,
                70,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            text.setSpan(
                ForegroundColorSpan(primaryColor),
                42,
                70,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            setText(text)
        }

        requireBinding.actionButton.run {
            // A zombie account takes precedence over login status; only non-zombie targets get the
            // logged-in or logged-out label.
            if (target.isZombieAccount) {
                setText(R.string.invite_button_zombie_account)
            } else {
                if (!UserSession.isLoggedIn()) {
                    setText(R.string.invite_button_logged_out)
                } else {
                    setText(R.string.invite_button_logged_in)
                }
            }
        }
    }

    private fun onActionUpdate(action: InviteEvent) {
        when (action) {
            // Idle returns early, so resetAction is not called for it.
            InviteEvent.Idle -> return

            InviteEvent.ShowDeclineDialog -> {
                showDeclineDialog()
            }

            InviteEvent.ShowConfirmDialog -> {
                showConfirmDialog()
            }

            InviteEvent.OpenLogin -> openLoginScreen()

            is InviteEvent.OpenSetupAccountScreen -> {
                // This early return also skips resetAction, so the action stays pending in the
                // view model.
                if (parentFragmentManager.isStateSaved) {
                    Timber.i(
                        "Ignoring OpenSetupAccountScreen: FragmentManager has already saved its state",
                    )
                    return
                }

                requireTabContainer().addFragmentToStack(
                    fragment = InviteSetupAccountFragment.newInstance(action.inviteTarget),
                )
                dismiss()
            }

            InviteEvent.Finish -> {
                if (parentFragmentManager.isStateSaved) {
                    Timber.i("Ignoring Finish: FragmentManager has already saved its state")
                    return
                }

                // An empty bundle marks completion, as opposed to onDoneClick, which returns the
                // request.
                setFragmentResult(REQUEST_KEY, bundleOf())
                dismiss()
            }

            is InviteEvent.ShowToast -> {
                Toast.makeText(requireContext(), getString(action.messageResId), Toast.LENGTH_SHORT)
                    .show()
            }

            is InviteEvent.ShowErrorToast -> {
                // AppHelpers derives the text from the throwable, using the resource as the
                // default; only an exact match of the token-check text is swapped for the
                // localized invalid-token message.
                var msg = AppHelpers.getErrorMessage(action.error, getString(action.defaultMessageResId))
                if (msg == "Invalid Token/User Check") {
                    msg = getString(R.string.invalid_token_message)
                }
                Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
            }
        }

        // Clears the one-shot action after it has been handled, so that re-observing, for example
        // after a view is recreated, does not repeat it.
        viewModel.resetAction()
    }

    private fun onProgressChanged(progressRes: Int) {
        // 0 means no progress and hides the loader; any other value is a string resource id used
        // as the loader message.
        if (progressRes == 0) {
            dismissLoader()
        } else {
            showLoader(getString(progressRes))
        }
    }

    /**
     * Positive retries through the view model; the negative button has no listener and only closes
     * the dialog.
     */
    private fun showConfirmDialog() {
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.confirm_dialog_message)
            .setPositiveButton(
                R.string.confirm_dialog_positive,
            ) { dialog: DialogInterface?, which: Int -> onConfirmClick(dialog, which) }
            .setNegativeButton(R.string.confirm_dialog_negative, null)
            .show()
    }

    private fun onConfirmClick(
        dialog: DialogInterface?,
        which: Int,
    ) {
        viewModel.onRetry()
    }

    private fun showDeclineDialog() {
        // Not cancelable, so the user must choose: the positive button refreshes through the view
        // model and the negative button closes the whole sheet.
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.decline_dialog_message)
            .setPositiveButton(
                R.string.decline_dialog_positive,
            ) { dialog: DialogInterface?, which: Int -> onDeclineConfirmed(dialog, which) }
            .setNegativeButton(
                R.string.decline_dialog_negative,
            ) { dialog: DialogInterface?, which: Int -> onDeclineCancelled(dialog, which) }
            .setCancelable(false)
            .show()
    }

    private fun onDeclineConfirmed(
        dialog: DialogInterface?,
        which: Int,
    ) {
        viewModel.refresh()
    }

    private fun onDeclineCancelled(
        dialog: DialogInterface?,
        which: Int,
    ) {
        dismissAllowingStateLoss()
    }

    /**
     * Inner so that onClick can call the fragment's startActivity; the target is captured when
     * bindTarget runs.
     */
    private inner class TermsClickableSpan(private val target: InviteTarget) : ClickableSpan() {
        override fun onClick(textView: View) {
            // The target's memberNumber is appended as the cid query parameter.
            val url = "https://members.example/mhf/terms/dispTermsOfUse.cfm?appview=1&cid=${target.memberNumber}"
            startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
        }
    }
}
