/*
 * Shows a single chat conversation and renders whatever its view model publishes. Arguments set up
 * the screen; the toolbar, message list and input are then wired to view-model calls. UI state
 * picks which of the progress, content or error views is visible and refreshes the toolbar header
 * and menu. One-shot events drive navigation, toasts, clearing the input and the
 * predefined-message sheet; every handled event except None is reset afterwards. Incoming messages
 * are listened for only between onResume and onPause, and long-pressing a message copies its text
 * to the clipboard.
 */
package com.melrerex.ui.dashboard.notifications.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.ChatMessage
import com.melrerex.API.models.ConversationItem
import com.melrerex.API.models.NotificationItem
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentNotificationsChatConversationBinding
import app.ui.binding.ScrollContentBinding
import com.melrerex.androidapp.databinding.TextViewBinding
import com.melrerex.hideKeyboard
import com.melrerex.toUri
import com.melrerex.setVisible
import com.melrerex.showKeyboard
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.dashboard.notifications.NotificationsCenterAdapter
import com.melrerex.ui.dashboard.notifications.chat_settings.PredefinedMessagesFragment
import com.melrerex.ui.details.agent.AgentDetailsFragment
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.web_view.WebViewFragment
import dev.chrisbanes.insetter.applyInsetter

class ChatConversationFragment :
    BaseChatConversationFragment(R.layout.dashboard_fragment_notifications_chat_conversation),
    ActionModeListener,
    NotificationsCenterAdapter.NotificationsListener {

    /**
     * Created in onViewCreated and nulled in onDestroyView so the fragment does not keep an
     * adapter tied to a destroyed view; the state observer uses a safe call on it.
     */
    private var adapter: NotificationsCenterAdapter? = null
    /**
     * Read once in onCreate; updateMenu uses it to decide whether the "back" menu item is shown.
     */
    private var isFromChatList: Boolean = false

    private val binding by fragmentViewBinding(DashboardFragmentNotificationsChatConversationBinding::bind)

    private val viewModel: ChatConversationViewModel by viewModels()

    companion object {
        private const val ARG_IS_FROM_CHAT_LIST = "IS_FROM_CHAT_LIST"
        // Packs everything into the fragment's arguments. The photo string goes through toUri, and
        // memberNumber is parsed with toIntOrNull, so "123" is stored as 123 and a non-numeric
        // value as null. Of these keys, only ARG_IS_FROM_CHAT_LIST is read in this class.
        fun newInstance(
            conversationId: Int,
            conversationName: String?,
            address: String?,
            photoUrl: String?,
            chatSourceId: String?,
            memberNumber: String?,
            isFromChatList: Boolean = false
        ): ChatConversationFragment {
            return ChatConversationFragment().apply {
                arguments = bundleOf(
                    "CONVERSATION_ID" to conversationId,
                    "CHAT_TOOLBAR_PHOTO_URL" to photoUrl.toUri(),
                    "CHAT_TOOLBAR_NAME" to conversationName,
                    "CHAT_TOOLBAR_ADDRESS" to address,
                    "CHAT_TOOLBAR_ID" to chatSourceId,
                    "MEMBER_NUMBER" to memberNumber?.toIntOrNull(),
                    ARG_IS_FROM_CHAT_LIST to isFromChatList
                )
            }
        }
    }

    /**
     * Only an exactly empty string is rejected, so whitespace-only text is still sent. The field
     * is not cleared here; that happens when the view model emits ClearInput.
     */
    private fun sendMessage() {
        val message = binding.searchInput.text.toString()
        if (message.isEmpty()) {
            Toast.makeText(requireContext(), R.string.message_cant_be_empty, Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.sendMessage(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without newInstance; a missing flag
        // reads as false.
        isFromChatList = requireArguments().getBoolean(ARG_IS_FROM_CHAT_LIST)
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with observeIncomingMessages in onResume, so the listener runs only while the
        // screen is in the foreground.
        viewModel.stopListening()
        binding.searchInput.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        viewModel.observeIncomingMessages()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBarLayout.applyInsetter {
            type(statusBars = true) {
                padding()
            }
        }
        // Pads the content for both the keyboard and the navigation bar, animated so the input row
        // moves with the keyboard.
        binding.contentLayout.applyInsetter {
            type(ime = true, navigationBars = true) {
                padding(animated = true)
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.inflateMenu(R.menu.chat_item_menu)
        // Returns true for the listed items and false for any other id, so unknown items are left
        // to other handlers.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.agent_profile -> {
                    val memberNumber = viewModel.getMemberNumber()
                    // Values below zero skip navigation, so -1 opens nothing.
                    if (memberNumber > -1) {
                        requireTabContainer().pushFragment(
                            AgentDetailsFragment.newInstance(memberNumber.toString())
                        )
                    }
                }

                R.id.listing_details -> {
                    viewModel.getPinnedToolbarId()?.let {
                        requireTabContainer().pushFragment(ListingDetailsFragment.create(it))
                    }
                }

                R.id.view_contact -> {
                    viewModel.loadPhotoUrl()
                }

                R.id.clear_chat -> {
                    showClearConfirmDialog()
                }

                R.id.delete_chat -> {
                    showDeleteConversationDialog()
                }

                R.id.back -> {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                else -> return@setOnMenuItemClickListener false
            }
            return@setOnMenuItemClickListener true
        }

        // Applies the current state before any observer is attached, so the header and menu are
        // filled in right away. The !! throws if the state has no value yet; the observer below
        // calls handleState again on every change.
        handleState(viewModel.getUiState().value!!)

        // The pinned listing wins: with a pinned id and member number 5, listing details open and
        // the agent profile is never reached. The profile opens only when there is no pinned id
        // and the number is not negative.
        binding.footerLayout.setOnClickListener {
            viewModel.getPinnedToolbarId()?.let {
                requireTabContainer().pushFragment(ListingDetailsFragment.create(it))
                return@setOnClickListener
            }
            val memberNumber = viewModel.getMemberNumber()
            if (memberNumber > -1) {
                requireTabContainer().pushFragment(AgentDetailsFragment.newInstance(memberNumber.toString()))
            }
        }

        // stackFromEnd anchors the items to the bottom, so a short conversation sits next to the
        // input instead of at the top.
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false).apply { this.stackFromEnd = true }

        adapter = NotificationsCenterAdapter(requireContext(), this)
        binding.recyclerView.adapter = adapter

        // Set once when the view is created and not refreshed on later state changes.
        binding.predefinedMessagesButton.setVisible(viewModel.canChat())
        binding.predefinedMessagesButton.setOnClickListener {
            viewModel.loadChatSettings()
        }

        binding.iconImage.setOnClickListener {
            sendMessage()
        }

        viewModel.getUiState().observe(viewLifecycleOwner) {
            handleState(it!!)
            when (it) {
                StartChatUiState.Empty -> {
                    showOnlyView(binding.progressBar)
                }

                is StartChatUiState.Content -> {
                    adapter?.submitList(it.items)
                    showOnlyView(binding.contentLayout)
                    // Runs on every Content emission that has showKeyboard set, not just the first
                    // one.
                    if (it.showKeyboard) {
                        binding.searchInput.requestFocus()
                        binding.searchInput.showKeyboard()
                    }
                }

                is StartChatUiState.Error -> {
                    binding.errorView.setError(it.error)
                    showOnlyView(binding.errorView)
                }

                else -> {}
            }
        }

        viewModel.events.observe(viewLifecycleOwner) {
            handleEvent(it!!)
        }

        // The value is a string resource id, and 0 means no loader. The !! is reached only for
        // non-zero values.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it != 0) {
                showLoader(getString(it!!))
            } else {
                dismissLoader()
            }
        }

        viewModel.messageRes.observe(viewLifecycleOwner) {
            if (it != 0) {
                // Cleared before the toast is shown, so a re-attached observer does not show the
                // same message twice.
                viewModel.clearMessageRes()
                Toast.makeText(requireContext(), it!!, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun handleEvent(event: ChatUiEvent) {
        when (event) {
            ChatUiEvent.None -> return

            // Closes the screen through the back dispatcher, so any registered back callbacks
            // still run.
            ChatUiEvent.Dismiss -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            is ChatUiEvent.OpenTranscriptUrl -> {
                requireTabContainer().pushFragment(
                    WebViewFragment.newInstanceWithUrl("Chat Transcript", event.url, true, true)
                )
            }

            ChatUiEvent.ClearInput -> {
                // Setting null text leaves the field empty.
                binding.searchInput.setText(null)
            }

            is ChatUiEvent.ShowToast -> {
                Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
            }

            is ChatUiEvent.ShowPredefinedMessagesBottomSheet -> {
                showPredefinedMessages(event.predefinedMessages)
            }

            else -> Unit
        }
        // Clears the event once it is handled so it is not handled again when the observer
        // re-attaches. None returns early and skips this.
        viewModel.resetEvent()
    }

    /**
     * Exactly one of the three views stays visible. Passing any other view hides all three.
     */
    private fun showOnlyView(target: View) {
        listOf(
            binding.progressBar,
            binding.contentLayout,
            binding.errorView
        ).forEach {
            it.setVisible(it == target)
        }
    }

    private fun showClearConfirmDialog() {
        // The negative button has no listener, so it only closes the dialog; the conversation is
        // cleared only on "yes".
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.clear_conversation_completely_title)
            .setPositiveButton(R.string.yes) { di, _ ->
                viewModel.clearConversation()
                di.dismiss()
            }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    private fun showDeleteConversationDialog() {
        // Leaving the conversation happens only on the positive button; cancel just closes the
        // dialog.
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.delete_conversation_message)
            .setPositiveButton(R.string.delete) { di, _ ->
                viewModel.leaveConversation()
                di.dismiss()
            }
            .setNegativeButton(R.string.agent_dialog_cancel, null)
            .show()
    }

    /**
     * Builds a new sheet on each call, with one row per message in list order. An empty list gives
     * a sheet with only the settings icon.
     */
    private fun showPredefinedMessages(predefinedMessages: List<String>) {
        val contentBinding = ScrollContentBinding.inflate(layoutInflater)
        BottomSheetDialog(requireContext()).apply {
            val dialog = this
            contentBinding.apply {
                imageView.setOnClickListener { onOpenSettingsClick(dialog, it) }
                for (predefinedMessage in predefinedMessages) {
                    // Uses the fragment's inflater explicitly because inside the apply block
                    // "this" is the content binding.
                    val mBinding = TextViewBinding.inflate(this@ChatConversationFragment.layoutInflater).apply {
                        this.root.text = predefinedMessage
                        this.root.setOnClickListener(onPredefinedMessageClick(predefinedMessage, dialog))
                    }
                    contentLayout.addView(mBinding.root)
                }
            }
            setContentView(contentBinding.root)
            show()
        }
    }

    private fun onOpenSettingsClick(dialog: BottomSheetDialog, view: View) {
        // Opens the predefined-message settings screen and then closes the sheet.
        requireTabContainer().pushFragment(PredefinedMessagesFragment())
        dialog.dismiss()
    }

    /**
     * Returns a click-listener lambda that captures the message and the sheet, so each row sends
     * its own text and closes the sheet.
     */
    private fun onPredefinedMessageClick(chatMessage: String, dialog: BottomSheetDialog) = { view: View ->
        viewModel.sendMessage(chatMessage)
        dialog.dismiss()
    }

    /**
     * Non-Content states leave the header as it was, but the menu is still refreshed.
     * isTypeListing picks a header with an address or a name-only one.
     */
    private fun handleState(state: StartChatUiState) {
        if (state is StartChatUiState.Content) {
            if (state.isTypeListing) {
                showPhotoAndAddress(
                    state.toolbarPhoto,
                    state.toolbarName,
                    state.toolbarAddress
                )
            } else {
                showPhotoOnly(
                    state.toolbarPhoto,
                    state.toolbarName
                )
            }
        }
        updateMenu()
    }

    /**
     * Visibility is read from view-model queries on each call. view_contact and delete_chat are
     * always shown.
     */
    private fun updateMenu() {
        binding.toolbar.menu.apply {
            findItem(R.id.back).setVisible(isFromChatList)
            findItem(R.id.agent_profile).setVisible(viewModel.hasMemberNumber())
            findItem(R.id.listing_details).setVisible(viewModel.hasToolbarId())
            findItem(R.id.view_contact).setVisible(true)
            findItem(R.id.clear_chat).setVisible(viewModel.canClearChat())
            findItem(R.id.delete_chat).setVisible(true)
        }
    }

    /**
     * The address row is hidden when the text is blank. The contact placeholder covers loading,
     * failure and a null photo.
     */
    private fun showPhotoAndAddress(
        photo: Uri?,
        name: String?,
        address: String?,
    ) {
        binding.subtitleText.text = name
        binding.addressText.text = address
        binding.addressText.setVisible(binding.addressText.text.isNotBlank())
        binding.photo.load(photo) {
            placeholder(R.drawable.contact_placeholder)
            error(R.drawable.contact_placeholder)
            fallback(R.drawable.contact_placeholder)
        }
    }

    /**
     * Hides the address row and uses the agent icon as placeholder, error and fallback image.
     */
    private fun showPhotoOnly(
        photo: Uri?,
        name: String?,
    ) {
        binding.subtitleText.text = name
        binding.addressText.setVisible(false)
        binding.photo.load(photo) {
            placeholder(R.drawable.ic_agent_2)
            error(R.drawable.ic_agent_2)
            fallback(R.drawable.ic_agent_2)
        }
    }

    /**
     * These overrides only call the interface defaults and add no behaviour of their own.
     */
    override fun onActionModeStarted(mode: ActionMode) {
        super.onActionModeStarted(mode)
    }

    /**
     * Always returns false, whatever the mode state.
     */
    override fun isActionModeDismissible(): Boolean {
        return false
    }

    override fun onConversationClick(conversationItem: ConversationItem) {
        super.onConversationClick(conversationItem)
    }

    override fun onNotificationClick(notificationItem: NotificationItem) {
        super.onNotificationClick(notificationItem)
    }

    override fun onActionModeFinished(mode: ActionMode) {
        super.onActionModeFinished(mode)
    }

    /**
     * Copies only the message text, labelled with the chat_message string.
     */
    override fun onChatMessageLongClick(chatMessage: ChatMessage) {
        (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText(
                getString(R.string.chat_message),
                chatMessage.message
            )
        )
        // The toast appears only up to API 32 (S_V2). From API 33 the system shows its own
        // clipboard confirmation, and a second toast would duplicate it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Toast.makeText(requireContext(), R.string.message_copied_to_clipboard, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSelectionCleared() {
        super.onSelectionCleared()
    }
}
