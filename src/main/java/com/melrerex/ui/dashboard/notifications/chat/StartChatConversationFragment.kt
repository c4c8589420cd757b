/*
 * Shows a bottom-sheet form for starting a chat conversation, backed by
 * StartChatConversationViewModel. The fragment holds no chat state itself: it watches two LiveData
 * streams from the view model. The load state swaps a progress bar for the name group. Events
 * drive toasts, dismissal, or pushing a ChatConversationFragment onto the tab container. The
 * submit button passes the typed text to the view model, and each handled event is cleared so it
 * is not acted on twice.
 */
package com.melrerex.ui.dashboard.notifications.chat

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
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.API.models.ChatConversationContainer
import com.melrerex.Utils.AppHelpers
import com.melrerex.setVisible
import com.melrerex.ui.dashboard.requireTabContainer
import app.ui.binding.ProgressFormBinding

class StartChatConversationFragment : BaseOpenChatConversationFragment() {

    private val viewModel by viewModels<StartChatConversationViewModel>()

    private var _binding: ProgressFormBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Sheet setup waits for the show callback so the dialog's design_bottom_sheet
            // container can be looked up.
            setOnShowListener { dialogInterface -> configureBottomSheet(dialogInterface) }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProgressFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself may live on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageView.setOnClickListener { onCloseClicked() }
        binding.actionButton.setOnClickListener { onSubmitClicked() }

        // Loading shows only the progress bar and Loaded shows only the name group, so the two are
        // never visible together.
        viewModel.getConversationState().observe(viewLifecycleOwner) { state ->
            if (state == ChatLoadState.Loading) {
                binding.progressBar.setVisible(true)
                binding.nameGroup.setVisible(false)
            } else if (state is ChatLoadState.Loaded) {
                binding.progressBar.setVisible(false)
                binding.nameGroup.setVisible(true)
            }
        }

        viewModel.getEventState().observe(viewLifecycleOwner) { event ->
            when (event) {
                // Returning here skips clearEvent, so an Idle value is never cleared again.
                StartChatEvent.Idle -> return@observe
                is StartChatEvent.ShowErrorToast -> {
                    // The error and the resolved default string go to AppHelpers, which picks the
                    // message to show.
                    val message = AppHelpers.getErrorMessage(
                        event.error,
                        getString(event.defaultMessageResId)
                    )
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
                is StartChatEvent.OpenConversation -> {
                    // The sheet is closed before the conversation screen is pushed; the
                    // allowing-state-loss variant does not throw if state has already been saved.
                    dismissAllowingStateLoss()
                    requireTabContainer().pushFragment(
                        ChatConversationFragment.newInstance(
                            conversationId = event.conversationId,
                            conversationName = event.container.name,
                            address = event.container.address,
                            photoUrl = event.container.photo,
                            chatSourceId = event.container.chatSourceId,
                            memberNumber = event.container.memberNumber
                        )
                    )
                }
                StartChatEvent.Dismiss -> dismissAllowingStateLoss()
            }
            // Runs after every non-Idle event; without it, LiveData would redeliver the same event
            // to a new observer and repeat the toast or navigation.
            viewModel.clearEvent()
        }
    }

    private fun onCloseClicked() {
        dismissAllowingStateLoss()
    }

    private fun onSubmitClicked() {
        // Surrounding whitespace is removed, so a blank field reaches startChat as an empty
        // string.
        val message = binding.inputField.text.toString().trim()
        viewModel.startChat(message)
    }


    companion object {

        fun newInstance(container: ChatConversationContainer): StartChatConversationFragment {
            return StartChatConversationFragment().apply {
                // The container travels in the arguments under the key "CONTAINER".
                arguments = bundleOf("CONTAINER" to container)
            }
        }

        /**
         * Requires a BottomSheetDialog holding a design_bottom_sheet view; otherwise the casts
         * throw. The sheet opens fully expanded and cannot stop at a collapsed height or be
         * dragged away to hidden.
         */
        private fun configureBottomSheet(di: DialogInterface) {
            val bottomSheet = (di as BottomSheetDialog)
                .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isHideable = false
        }

    }

}
