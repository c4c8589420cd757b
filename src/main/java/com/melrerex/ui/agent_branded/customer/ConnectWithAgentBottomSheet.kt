/*
 * Shows a bottom sheet for connecting the user with a target agent, showing the agent's name and
 * photo and a confirm button. A user who is not logged in is sent to a login screen first. A
 * lifecycle callback registered on the tab container's child fragment manager then resumes the
 * confirm once that login finishes. The view model's state LiveData emits ConnectWithAgentEvent
 * values, which the sheet turns into dialogs, toasts, a fragment result or a dismissal, and then
 * resets. Its progress LiveData shows or hides a loader.
 */
package com.melrerex.ui.agent_branded.customer

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import coil.load
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.AbaRequest
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.login.LoginFragment
import app.ui.binding.PageItemBinding
import com.melrerex.androidapp.R
import timber.log.Timber

class ConnectWithAgentBottomSheet : InviteBottomSheetBase() {

    companion object {
        const val REQUEST_KEY = "CONNECT_WITH_AGENT_REQUEST_KEY"
        private const val LOGIN_PROCESS_KEY = "CONNECT_WITH_AGENT_LOGIN_PROCESS"
        private const val LOGIN_KEY = "CONNECT_WITH_AGENT_LOGIN"

        /**
         * Stores the target in the arguments under the key "TARGET".
         */
        fun newInstance(target: ConnectWithAgentTarget) = ConnectWithAgentBottomSheet().apply {
            arguments = bundleOf(
                "TARGET" to target,
            )
        }
    }

    private var binding: PageItemBinding? = null
    private var fragmentCallback: FragmentManager.FragmentLifecycleCallbacks? = null
    private val viewModel: ConnectWithAgentBottomSheetViewModel by viewModels()
    /**
     * Non-null view of binding; it throws if read before onCreateView or after onDestroyView, when
     * binding is null.
     */
    private val T get() = binding!!

    /**
     * The LOGIN_PROCESS_KEY flag and the LOGIN_KEY tag let the lifecycle callback from onCreate
     * recognise this login screen and attach its finish callback.
     */
    private fun navigateToLogin() {
        requireTabContainer().addFragmentToStack(
            LoginFragment.newInstance(data = bundleOf(LOGIN_PROCESS_KEY to true), forABA = true),
            backStackName = "LOGIN_BACK_STACK_NAME",
            tag = LOGIN_KEY,
        )
    }

    /**
     * Confirming asks the view model to accept the pending request; the negative button only
     * closes the dialog.
     */
    private fun showPendingRequestDialog(request: AbaRequest) {
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(
                getString(R.string.pendingRequestMessage, request.agent?.fullName.orEmpty())
            )
            .setPositiveButton(R.string.pendingRequestConfirm) { d, _ ->
                viewModel.acceptRequest(request)
                d.dismiss()
            }.setNegativeButton(R.string.pendingRequestDismiss, null)
            .show()
    }

    /**
     * Confirming calls viewModel.onRetry; the negative button only closes the dialog.
     */
    private fun showCancelConfirmationDialog() {
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.cancelConfirmationMessage)
            .setPositiveButton(R.string.cancelConfirmationConfirm) { d, _ ->
                viewModel.onRetry()
                d.dismiss()
            }.setNegativeButton(R.string.cancelConfirmationDismiss, null)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Continues the request once the login screen started from here finishes
        fragmentCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(
                fm: FragmentManager,
                f: Fragment,
                savedInstanceState: Bundle?,
            ) {
                // Only the login screen opened by navigateToLogin carries this tag. Its finish
                // resumes the confirm only if the returned bundle still has the flag set and the
                // user is now logged in, so leaving login without signing in does nothing.
                if (f is LoginFragment && f.tag == LOGIN_KEY) {
                    f.finishCallback = {
                        if (it?.getBoolean(LOGIN_PROCESS_KEY, false) == true && UserSession.isLoggedIn()) {
                            viewModel.onConfirmClicked()
                        }
                    }
                }
            }
        }
        // Passing false makes the registration non-recursive, so fragments nested below this
        // manager's own fragments are not reported.
        requireTabContainer()
            .childFragmentManager
            .registerFragmentLifecycleCallbacks(fragmentCallback!!, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // On show, the sheet opens fully expanded, and skipCollapsed makes a downward swipe
            // hide it instead of stopping at a collapsed height.
            setOnShowListener {
                val bottomSheet =
                    (it as BottomSheetDialog)
                        .findViewById<View>(
                            com.google.android.material.R.id.design_bottom_sheet
                        )!!
                val behavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = PageItemBinding.inflateAndAttach(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroy() {
        // Undoes the registration made in onCreate, so the callback does not keep reaching this
        // sheet's view model after it is destroyed.
        fragmentCallback?.let { requireTabContainer().childFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Drops view references once the view is gone; T throws from here on.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        T.iconImage.setOnClickListener {
            dismissAllowingStateLoss()
        }

        T.subtitleText.text =
            getString(R.string.connectWithAgentSubtitle, viewModel.target.fullName)
        // The placeholder shows while loading, error shows on a failed load, and fallback shows
        // when the URL is null.
        T.avatarImage.load(viewModel.target.photoUrl) {
            placeholder(R.drawable.avatarPlaceholder)
            error(R.drawable.avatarPlaceholder)
            fallback(R.drawable.avatarPlaceholder)
        }
        T.titleText.text = viewModel.target.fullName
        // A logged-in user confirms at once; otherwise login comes first, and the callback set in
        // onCreate continues the confirm afterwards.
        T.actionButton.setOnClickListener {
            if (UserSession.isLoggedIn()) {
                viewModel.onConfirmClicked()
            } else {
                navigateToLogin()
            }
        }

        viewModel.state.observe(viewLifecycleOwner) {
            // NoOp returns before resetState, so the reset value itself is not reset again.
            if (it == ConnectWithAgentEvent.NoOp) return@observe

            when (it) {
                ConnectWithAgentEvent.ShowConfirmationDialog -> {
                    showCancelConfirmationDialog()
                }

                is ConnectWithAgentEvent.ShowErrorForHasRequestAlready -> {
                    // Dismissing after the state is saved would throw. Returning here also skips
                    // resetState, so the event stays in the LiveData and is handled again when a
                    // new view observes it.
                    if (parentFragmentManager.isStateSaved) {
                        Timber.i("Ignoring ShowErrorForHasRequestAlready: FragmentManager has already saved its state")
                        return@observe
                    }
                    val msg = getString(
                        R.string.hasRequestAlreadyMessage,
                        it.pendingRequest.agent?.fullName.orEmpty()
                    )
                    Toast.makeText(
                        requireContext(),
                        msg,
                        Toast.LENGTH_SHORT
                    ).show()
                    dismiss()
                }

                is ConnectWithAgentEvent.ShowCancelPendingRequestConfirmationDialog -> {
                    showPendingRequestDialog(it.pendingRequest)
                }

                ConnectWithAgentEvent.Finish -> {
                    if (parentFragmentManager.isStateSaved) {
                        Timber.i("Ignoring Finish: FragmentManager has already saved its state")
                        return@observe
                    }
                    // An empty result under REQUEST_KEY tells the listener that the connection
                    // finished.
                    setFragmentResult(REQUEST_KEY, bundleOf())
                    dismiss()
                }

                is ConnectWithAgentEvent.ShowErrorToast -> {
                    // Uses the message derived from the error, with the event's string resource as
                    // the default.
                    val msg = AppHelpers.getErrorMessage(
                        it.error,
                        getString(it.defaultMessageResId)
                    )
                    Toast.makeText(
                        requireContext(),
                        msg,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> Unit
            }
            // Clears the handled event, so LiveData does not replay it to the next observer, for
            // example after the view is recreated.
            viewModel.resetState()
        }

        viewModel.progress.observe(viewLifecycleOwner) {
            // Progress holds a string resource id: 0 hides the loader, any other id shows it with
            // that text, and null throws on the !! below.
            if (it == 0) {
                dismissLoader()
            } else {
                showLoader(getString(it!!))
            }
        }
    }
}
