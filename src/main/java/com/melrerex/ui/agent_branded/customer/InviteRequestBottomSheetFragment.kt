/*
 * A bottom sheet that inflates a loading layout and then reacts to each event its view model
 * publishes. Depending on the event, it shows a toast or one of three alert dialogs, opens an
 * invite deep link, or hands off to a connect-with-agent sheet. The sheet's arguments carry a
 * member number and an agent key, and newInstance requires at least one of them. Every path except
 * the toast and Idle closes this sheet with dismissAllowingStateLoss. After handling an event, the
 * observer calls resetState.
 */
package com.melrerex.ui.agent_branded.customer

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui.binding.LoadingBinding2
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.AgentInfo2
import com.melrerex.Utils.AppHelpers
import com.melrerex.ui.dashboard.requireDashboardFragment
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.login.LoginFragment
import com.melrerex.ui.login.LoginScreen
import timber.log.Timber

class InviteRequestBottomSheetFragment : ConnectWithAgentBottomSheetBase() {

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws
     * IllegalStateException if read outside that window.
     */
    private var binding: LoadingBinding2? = null
    private val requireBinding get() = checkNotNull(binding)
    private val viewModel: InviteRequestBottomSheetViewModel by viewModels()

    companion object {
        private const val TAG = "BOTTOM_SHEET_FRAGMENT"

        const val LOGIN_MEMBER_NUMBER_KEY = "LOGIN_MEMBER_NUMBER"
        const val LOGIN_AGENT_KEY_KEY = "LOGIN_AGENT_KEY"
        const val INVITE_REQUEST_LOGIN_KEY = "INVITE_REQUEST_LOGIN"

        // Throws only when memberNumber is null and agentKey is null, empty or whitespace:
        // newInstance(null, " ") throws, newInstance(null, "abc") succeeds. Either value may still
        // be stored as null in the bundle.
        fun newInstance(memberNumber: Int?, agentKey: String?): InviteRequestBottomSheetFragment {
            if (memberNumber == null && agentKey.isNullOrBlank()) {
                throw RuntimeException("Both memberNumber and agentKey are null/blank.")
            }

            return InviteRequestBottomSheetFragment().apply {
                arguments = bundleOf(
                    "MEMBER_NUMBER" to memberNumber,
                    "AGENT_KEY" to agentKey
                )
            }
        }
    }

    /**
     * Finds the Material design_bottom_sheet frame, asserting it is non-null, and opens it fully.
     * With skipCollapsed set, dragging the sheet down hides it instead of stopping at the peek
     * height.
     */
    private fun configureBottomSheet(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.let {
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    private fun onCancelClicked(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * The sheet is dismissed first, and the dialog is built on the activity so it is not tied to
     * this sheet. The message is formatted with the agent's full name.
     */
    private fun showAlreadyConnectedError(info: AgentInfo2) {
        dismissAllowingStateLoss()

        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(com.melrerex.androidapp.R.string.already_connected_title)
            .setMessage(getString(com.melrerex.androidapp.R.string.already_connected_message, info.getFullName()))
            .setPositiveButton(com.melrerex.androidapp.R.string.already_connected_ok, null)
            .show()
    }

    private fun showNotLoggedInError(memberNumber: Int?, agentKey: String?) {
        // The container is obtained before dismissal, so the login button callback uses a
        // reference taken while this fragment was still attached.
        val tabContainer = requireTabContainer()

        dismissAllowingStateLoss()
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(com.melrerex.androidapp.R.string.not_logged_in_title)
            .setMessage(com.melrerex.androidapp.R.string.not_logged_in_message)
            .setPositiveButton(com.melrerex.androidapp.R.string.not_logged_in_login) { _, _ ->
                tabContainer.addFragmentToStack(
                    LoginFragment.newInstance(
                        loginScreen = LoginScreen.CONSUMER,
                        data = bundleOf(
                            LOGIN_MEMBER_NUMBER_KEY to memberNumber,
                            LOGIN_AGENT_KEY_KEY to agentKey
                        ),
                        forABA = true
                    ), backStackName = "LOGIN_BACK_STACK_NAME", tag = INVITE_REQUEST_LOGIN_KEY
                )
            }
            .setNegativeButton(com.melrerex.androidapp.R.string.not_logged_in_cancel, null)
            .show()
    }

    private fun showNoAgentDialog() {
        dismissAllowingStateLoss()

        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(com.melrerex.androidapp.R.string.no_agent_title)
            .setMessage(com.melrerex.androidapp.R.string.no_agent_message)
            .setPositiveButton(com.melrerex.androidapp.R.string.no_agent_ok, null)
            .show()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The behaviour is adjusted on each show, after the dialog's content views exist.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .apply { setOnShowListener { configureBottomSheet(it) } }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        binding = LoadingBinding2.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not hold views after they are destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The image view serves as the close control.
        requireBinding.image.setOnClickListener(::onCancelClicked)

        // Observing with viewLifecycleOwner stops delivery after onDestroyView, so the handlers
        // never run while the binding is null.
        viewModel.getState().observe(viewLifecycleOwner) { event ->
            if (event == InviteRequestEvent.Idle) return@observe

            when (event) {
                is InviteRequestEvent.ShowErrorToast -> {
                    // AppHelpers derives the text from the throwable, with the event's string
                    // resource as the fallback.
                    val errorMessage = AppHelpers
                        .getErrorMessage(event.error, getString(event.defaultMessageResId))

                    Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                }

                is InviteRequestEvent.ShowErrorForNonLoggedIn -> {
                    showNotLoggedInError(event.memberNumber, event.agentKey)
                }

                InviteRequestEvent.ShowNoAgentError -> showNoAgentDialog()

                is InviteRequestEvent.ShowErrorForConnectedAlready ->
                    showAlreadyConnectedError(event.agentInfo)

                is InviteRequestEvent.OpenInvite -> {
                    // The deep link is handed to the dashboard before this sheet closes.
                    requireDashboardFragment().subscribeDeepLink(event.deepLink)
                    dismissAllowingStateLoss()
                }

                is InviteRequestEvent.OpenConnectWithAgent -> {
                    // Showing a DialogFragment commits a transaction, which throws once the
                    // FragmentManager has saved its state. In that case the event is only logged,
                    // and the return also skips resetState.
                    if (requireTabContainer().childFragmentManager.isStateSaved) {
                        Timber.w("Ignoring OpenConnectWithAgent: FragmentManager has already saved its state")
                        return@observe
                    } else {
                        ConnectWithAgentBottomSheet.newInstance(event.target)
                            .show(requireTabContainer().childFragmentManager, TAG)

                        // This sheet closes only after the new sheet has been shown.
                        dismissAllowingStateLoss()
                    }
                }

                InviteRequestEvent.Dismiss -> dismissAllowingStateLoss()

                else -> { /* ignore */
                }
            }

            // Reached after every handled event except Idle and the skipped hand-off.
            viewModel.resetState()
        }
    }
}
