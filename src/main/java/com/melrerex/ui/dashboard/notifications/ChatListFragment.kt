/*
 * Shows the user's chat conversations as a list inside a parent notifications fragment, driven by
 * ChatListViewModel. onViewCreated sets up the adapter, the sort button and swipe-to-refresh, then
 * observes three streams: the list state, a loader text and one-off messages shown in a Snackbar.
 * The view model starts observing in onResume and clears its subscriptions in onPause, so updates
 * arrive only while the fragment is resumed. Tapping a conversation pushes a
 * ChatConversationFragment onto the tab container's stack.
 */
package com.melrerex.ui.dashboard.notifications

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.snackbar.Snackbar
import com.melrerex.API.models.ConversationItem
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentNotificationsChatListBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.notifications.chat.ChatConversationFragment
import com.melrerex.ui.dashboard.requireTabContainer

class ChatListFragment :
    ChatListFragmentBase(R.layout.dashboard_fragment_notifications_chat_list),
    ActionModeListener,
    NotificationsCallbacks,
    NotificationsCenterAdapter.NotificationsListener {

    /**
     * Nullable because it lives only between onViewCreated, which creates it, and onDestroyView,
     * which drops it.
     */
    private var adapter: NotificationsCenterAdapter? = null
    private val binding by fragmentViewBinding(DashboardFragmentNotificationsChatListBinding::bind)
    override fun getTitle(): String = requireContext().getString(R.string.title_messages)

    /**
     * Scoped to the parent fragment, so this instance is shared with anything else that asks the
     * parent for the same type.
     */
    private val viewModel: NotificationsCenterViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    private val chatListViewModel: ChatListViewModel by viewModels()

    override fun getUnreadCount(): Int = if (chatListViewModel.isDnd) R.drawable.dnd_icon else 0

    private fun showSortDialog() {
        // The current option is preselected. Picking a different one re-sorts and scrolls to the
        // top, while picking the same one only closes the dialog.
        val initialSelection = chatListViewModel.getCurrentSortOption()
        MaterialAlertDialogBuilder(requireActivity()).setSingleChoiceItems(
            R.array.chat_sort_options,
            initialSelection
        ) { dialog, which ->
            if (initialSelection != which) {
                chatListViewModel.setSortOptions(which)
                binding.list.smoothScrollToPosition(0)
            }
            dialog.dismiss()
        }.setTitle("Sort Options").setNegativeButton("DISMISS", null).show()
    }

    override fun onConversationClick(conversationItem: ConversationItem) {
        val listingPhoto: String?
        val listingAddress: String?
        val chatSourceId: String?
        if (conversationItem.listingDetail != null) {
            listingPhoto = conversationItem.listingDetail.photo
            listingAddress = conversationItem.listingDetail.address
            chatSourceId = conversationItem.chatSourceId
        } else {
            listingPhoto = conversationItem.photo
            chatSourceId = conversationItem.chatSourceId
            listingAddress = null
        }
        requireTabContainer().addFragmentToStack(
            ChatConversationFragment.newInstance(
                conversationId = conversationItem.conversationId,
                conversationName = conversationItem.screenName,
                address = listingAddress,
                photoUrl = listingPhoto,
                chatSourceId = chatSourceId,
                memberNumber = conversationItem.targetMemberNumber,
                isFromChatList = true
            )
        )
    }

    override fun onDestroyView() {
        // Releases the adapter together with the view. A new one is built on the next
        // onViewCreated.
        adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with startObserving in onResume, so the view model does no work while the
        // fragment is paused.
        chatListViewModel.clearSubscriptions()
    }

    override fun onResume() {
        super.onResume()
        chatListViewModel.startObserving()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.footer.background = MaterialShapeDrawable().apply {
            elevation = binding.footer.elevation
            setTint(ContextCompat.getColor(requireContext(), R.color.lower_q))
        }

        binding.sortButton.setOnClickListener { showSortDialog() }
        binding.swipeRefresh.setOnRefreshListener { chatListViewModel.refresh() }
        adapter = NotificationsCenterAdapter(context = requireContext(), listener = this)
        binding.list.adapter = adapter
        // Each state update refreshes the parent's header and ends any swipe-refresh spinner,
        // whatever the state is.
        chatListViewModel.getState().observe(viewLifecycleOwner) { state ->
            // notify the parent fragment of the new state
            (parentFragment as? NotificationsCenterFragment)?.updateHeader()
            // Sort button visibility comes from hasConversations rather than from the state
            // object, so it is also set during loading and error states.
            ViewUtils.setVisible(
                binding.sortButton,
                chatListViewModel.hasConversations()
            )
            binding.swipeRefresh.isRefreshing = false
            when (state) {
                is ListState.LoadingState -> {
                    ViewUtils.setVisible(binding.resultsCountText, false)
                    // While loading, the list is cleared so that the progress view shows as the
                    // empty view.
                    binding.list.setEmptyView(binding.progress)
                    adapter?.submitList(emptyList())
                }

                is ListState.ContentState -> {
                    binding.resultsCountText.text =
                        getString(R.string.results_count_format, state.total)
                    ViewUtils.setVisible(binding.resultsCountText, state.items.isNotEmpty())
                    // The header becomes the empty view only for an empty result. With items, the
                    // empty view is left as the last state set it.
                    if (state.items.isEmpty()) {
                        binding.list.setEmptyView(binding.header)
                    }
                    adapter?.submitList(state.items)
                }

                is ListState.ErrorState -> {
                    ViewUtils.setVisible(binding.resultsCountText, false)
                    // The error view is filled before it is made the list's empty view, and the
                    // list is cleared so that it shows.
                    binding.errorView.setError(state.error)
                    binding.list.setEmptyView(binding.errorView)
                    adapter?.submitList(emptyList())
                }
            }
        }

        chatListViewModel.getTransientMessage().observe(viewLifecycleOwner) { transientMessage ->
            if (!transientMessage.isNullOrBlank()) {
                // Non-blank text shows the loader with that text. Null or blank text hides it.
                showLoader(transientMessage)
            } else {
                dismissLoader()
            }
        }
        chatListViewModel.getMessageSignal().observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrBlank()) {
                Snackbar.make(binding.list, message, Snackbar.LENGTH_SHORT)
                    .addCallback(object : Snackbar.Callback() {
                        // The dismissal event is ignored, so the message is cleared in the view
                        // model however the Snackbar goes away.
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            chatListViewModel.clearMessage()
                        }
                    }).show()
            }
        }
    }
}
