/*
 * Shows a bottom-sheet dialog with a progress overlay and reacts to each ChatState the view model
 * emits, using an observer tied to the view lifecycle. OpenConversation closes the sheet and
 * pushes a chat conversation screen onto the tab container. ShowErrorToast shows a toast, and
 * DismissState closes the sheet. The view binding exists only between onCreateView and
 * onDestroyView.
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.Utils.AppHelpers
import com.melrerex.ui.dashboard.requireTabContainer
import app.ui.binding.ProgressOverlayBinding

class OpenChatDialogFragment : BaseStartChatConversationFragment() {

    private var _binding: ProgressOverlayBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!

    private val viewModel: OpenChatConversationViewModel by viewModels()

    /**
     * Opens the sheet fully and blocks both the collapsed and hidden states. The !! assumes the
     * Material dialog layout contains design_bottom_sheet.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val bottomSheet =
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isHideable = false
        }
    }

    private fun onCloseClicked(v: View?) {
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Runs each time the dialog is shown.
            setOnShowListener { di -> expandBottomSheet(di) }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProgressOverlayBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view alive while it waits to be
        // reused.
        _binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The overlay image acts as the close button.
        binding.image.setOnClickListener(::onCloseClicked)

        viewModel.getState().observe(viewLifecycleOwner) { state ->
            when (state) {
                // Returning from the lambda also skips the showLoading call at its end.
                ChatState.NoOpState -> return@observe
                is ChatState.ShowErrorToast ->
                    Toast.makeText(
                        requireContext(),
                        AppHelpers.getErrorMessage(state.error, getString(state.defaultMessageResId)),
                        Toast.LENGTH_SHORT
                    ).show()

                is ChatState.OpenConversation -> {
                    // Allowing state loss lets the close go through even if the host state has
                    // already been saved.
                    dismissAllowingStateLoss()
                    val photo: String?
                    val address: String?
                    val sourceId: String
                    // With a listing detail, its photo and address are used. Otherwise the
                    // conversation's own photo is used and the address is null. The chatSourceId
                    // is used in both cases.
                    if (state.conversation.listingDetail != null) {
                        photo = state.conversation.listingDetail.photo
                        address = state.conversation.listingDetail.address
                        sourceId = state.conversation.chatSourceId
                    } else {
                        photo = state.conversation.photo
                        address = null
                        sourceId = state.conversation.chatSourceId
                    }
                    requireTabContainer().pushFragment(
                        ChatConversationFragment.newInstance(
                            state.conversation.conversationId,
                            state.conversation.screenName,
                            address,
                            photo,
                            sourceId,
                            state.conversation.targetMemberNumber
                        )
                    )
                }

                ChatState.DismissState -> dismissAllowingStateLoss()
            }

            // Reached after every state except NoOpState.
            viewModel.showLoading()
        }
    }

    companion object {
        fun newInstance(conversationId: Int): OpenChatDialogFragment {
            // The id is stored under the "CONVERSATION_ID" argument key.
            val args = bundleOf("CONVERSATION_ID" to conversationId)

            val fragment = OpenChatDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
