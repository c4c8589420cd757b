/*
 * Shows a live event: plays its video stream through an OpenTok session and shows its chat
 * alongside it. The view model drives the screen through observed LiveData. Player events go to
 * handleLiveEvent, which opens or closes the session or shows a dialog that finishes the activity.
 * Chat state decides whether the message list, the toggle button and the chat form are visible.
 * The fragment is itself the session and subscriber listener. When the first stream arrives it
 * builds a Subscriber, adds that view to frameContainer and reports connects, drops and errors
 * back to the view model. Pause and resume go to both the view model and the session, and the view
 * teardown unsubscribes and disconnects before calling super.
 */
package com.melrerex.ui.liveevents.player

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.LiveEventsFragmentPlayerLiveBinding
import app.ui.binding.TextOnlyBinding
import com.melrerex.setVisible
import com.melrerex.showDialog
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.liveevents.LiveEventAudioDevice
import com.melrerex.ui.liveevents.LiveEventChatMessage
import com.melrerex.ui.liveevents.LiveEventStatus
import com.melrerex.ui.listing_details.OpenHouseShare
import com.opentok.android.AudioDeviceManager
import com.opentok.android.BaseVideoRenderer
import com.opentok.android.OpentokError
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.opentok.android.SubscriberKit
import timber.log.Timber

class LiveEventPlayerScreen :
    LiveEventPlayerScreenBase(R.layout.live_events_fragment_player_live),
    Session.SessionListener,
    Session.ReconnectionListener,
    SubscriberKit.SubscriberListener {
    companion object {
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"

        /**
         * The model travels in the arguments bundle under LIVE_EVENT_PLAYER_MODEL, so it comes
         * back with the arguments when the framework recreates the fragment.
         */
        fun newInstance(liveEventPlayerModel: LiveEventPlayerModel): LiveEventPlayerScreen {
            return LiveEventPlayerScreen().apply {
                arguments = bundleOf("LIVE_EVENT_PLAYER_MODEL" to liveEventPlayerModel)
            }
        }
    }

    private val binding by fragmentViewBinding(LiveEventsFragmentPlayerLiveBinding::bind)
    private val viewModel by viewModels<LiveEventPlayerLiveViewModel>()

    /**
     * Set by startSession and again by onConnected, and cleared by disconnect, session errors,
     * stopSession and onDestroyView, so every use goes through a safe call.
     */
    private var session: Session? = null
    /**
     * Holds at most one subscriber; onStreamReceived builds a new one only while this is null.
     */
    private var subscriber: Subscriber? = null
    /**
     * Records which stream the subscriber watches, so onStreamDropped ignores drops of any other
     * stream.
     */
    private var subscribedStream: Stream? = null

    /**
     * Cleared in onDestroyView so the adapter does not outlive the view; the chat observer reaches
     * it through a safe call.
     */
    private var chatAdapter: ChatMessageAdapter? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // window insets
        view.setOnApplyWindowInsetsListener(::applyWindowInsets)

        binding.toolbar.setNavigationOnClickListener(::onNavigationClicked)
        binding.toolbar.inflateMenu(R.menu.live_event)
        binding.toolbar.setOnMenuItemClickListener(::onMenuItemClicked)

        // status bar
        binding.statusBar.showStatusPrimary()

        // recycler view
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true).apply {
            // The layout is reversed, so adapter position 0 sits at the bottom edge; the
            // auto-scroll below targets position 0 for that reason.
            stackFromEnd = true
        }
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
        )
        // With no item animator, each list resubmission redraws without change animations.
        binding.recyclerView.itemAnimator = null

        chatAdapter = ChatMessageAdapter(requireContext())
        binding.recyclerView.adapter = chatAdapter

        // Detaches the subscriber's video view from the container once the view lifecycle is
        // destroyed, so the view does not stay attached to a dead layout.
        viewLifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding.frameContainer.removeAllViews()
                }
            }
        )

        viewModel.getPlayerModelLiveData().observe(viewLifecycleOwner) { model ->
            // toolbar
            binding.toolbar.title = model.title
            binding.toolbar.subtitle = model.subtitle
        }

        viewModel.getPopoverShown().observe(viewLifecycleOwner) { shown ->
            // idle popover text
            binding.idlePopoverText.setVisible(shown)
        }

        // toggle messages button
        binding.toggleMessagesButton.setOnClickListener(::onToggleMessagesClicked)

        // chat form
        binding.chatFormView.listener =
            object : LiveEventPlayerChatFormView.ChatActionListener {
                override fun onStartChat() {
                    showBottomSheet()
                }

                override fun onSendMessage(message: String) {
                    viewModel.sendChatMessage(message)
                }
            }

        viewModel.getChatStateLiveData().observe(viewLifecycleOwner) { chatStateModel ->
            Timber.d(chatStateModel.toString())

            // Disabled chat and a viewer who has not signed up are handled the same way: the list
            // and toggle are hidden and only the form renders the state.
            if (chatStateModel.enabled.not()) {
                binding.recyclerView.setVisible(false)
                binding.toggleMessagesButton.setVisible(false)

                binding.chatFormView.render(chatStateModel)
            } else if (chatStateModel.signedUp.not()) {
                binding.recyclerView.setVisible(false)
                binding.toggleMessagesButton.setVisible(false)

                binding.chatFormView.render(chatStateModel)
            } else {
                // Only here, when chat is enabled and the viewer has signed up, does the toggle
                // show; chatShown picks the list visibility and the button label.
                val isChatVisible = chatStateModel.chatShown

                binding.recyclerView.setVisible(isChatVisible)
                binding.toggleMessagesButton.setVisible(true)
                binding.toggleMessagesButton.text = getString(
                    if (isChatVisible) {
                        R.string.hide_chat_messages_action_title
                    } else {
                        R.string.show_chat_messages_action_title
                    }
                )

                chatAdapter?.submitList(chatStateModel.chatMessages)

                // scroll to the newest message if needed
                val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
                // Gives -1 when there is no linear layout manager or no item is fully visible.
                val firstCompletelyVisibleItemPosition = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1
                // Auto-scroll happens only if position 0 or nothing is fully visible; a viewer
                // scrolled back so that position 5 is first fully visible keeps that place.
                if (chatStateModel.chatMessages.isNotEmpty() && firstCompletelyVisibleItemPosition <= 0) {
                    val recyclerView = binding.recyclerView
                    // Posting defers the scroll until the new list can be laid out, and the
                    // lifecycle check skips it if the view has been torn down in the meantime.
                    recyclerView.post {
                        val lifecycleOwner = recyclerView.findViewTreeLifecycleOwner()
                        if (lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
                            binding.recyclerView.scrollToPosition(0)
                        }
                    }
                }

                binding.chatFormView.render(chatStateModel)
            }
        }

        // player event observer
        viewModel.getPlayerEventLiveData().observe(viewLifecycleOwner) { event ->
            handleLiveEvent(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate on the child fragment manager, with this fragment as lifecycle
        // owner, so a result from the chat form bottom sheet arrives while the fragment is at
        // least started.
        childFragmentManager.setFragmentResultListener(
            "CHAT_FORM_REQUEST_KEY",
            this
        ) { _, bundle -> handleChatFormResult(bundle) }
    }

    /**
     * The bundle's contents are not read; any result from the chat form just expands the chat.
     */
    private fun handleChatFormResult(bundle: Bundle) {
        viewModel.expandChat()
    }

    private fun showBottomSheet() {
        // Needs the player model to have been posted already, because the chat form is built from
        // it.
        val playerModel = viewModel.getPlayerModelLiveData().value!!
        ChatFormFragment.newInstance(playerModel).showDialog(
            childFragmentManager,
            BOTTOM_SHEET_TAG,
        )
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
        // Safe call because no session exists before StartSession or after the session is
        // disconnected.
        session?.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        session?.onResume()
    }

    override fun onDestroyView() {
        // Unsubscribes before disconnecting, and both happen before super so the session is closed
        // before the view goes away.
        subscriber?.session?.unsubscribe(subscriber)
        subscriber = null
        session?.disconnect()
        session = null

        chatAdapter = null

        super.onDestroyView()
    }

    private fun startSession(
        apiKey: String,
        sessionId: String,
        tokenId: String,
    ) {
        // The audio device manager is global, so the LiveEventAudioDevice is installed only when
        // no device is registered yet; a device set earlier is kept.
        if (AudioDeviceManager.getAudioDevice() == null) {
            // use own LiveEventAudioDevice
            AudioDeviceManager.setAudioDevice(
                LiveEventAudioDevice(context = requireContext())
            )
        }

        // render with texture views
        session = Session.Builder(requireContext().applicationContext, apiKey, sessionId)
            .sessionOptions(
                object : Session.SessionOptions() {
                    override fun useTextureViews(): Boolean = true
                }
            ).build()

        session?.setSessionListener(this)
        session?.connect(tokenId)
    }

    private fun stopSession() {
        // Same teardown as onDestroyView, but it also clears the video container, and the fragment
        // and its view stay alive.
        binding.frameContainer.removeAllViews()

        subscriber?.session?.unsubscribe(subscriber)
        subscriber = null

        session?.disconnect()
        session = null
    }

    /**
     * Every event except Null is cleared after handling. LiveData replays its latest value to a
     * new observer, so this keeps a recreated view from re-running a dialog or session start.
     */
    private fun handleLiveEvent(liveEvent: LiveEventPlayerLiveEvent) {
        Timber.d(liveEvent.toString())

        when (liveEvent) {
            // Returns before clearPlayerEvent, because the empty event needs no clearing.
            LiveEventPlayerLiveEvent.Null -> {
                // NO-OP
                return
            }
            LiveEventPlayerLiveEvent.FetchingTokenFailed -> showFetchTokenFailedDialog()
            is LiveEventPlayerLiveEvent.StartSession -> {
                startSession(
                    liveEvent.tokBoxApiKey,
                    liveEvent.tokBoxSessionId,
                    liveEvent.tokBoxToken,
                )
            }
            LiveEventPlayerLiveEvent.StopSession -> stopSession()
            is LiveEventPlayerLiveEvent.LiveEventEnded -> showLiveEventEndedDialog(liveEvent.status)
            LiveEventPlayerLiveEvent.OnChatMessageSentSuccessfully -> {
                binding.chatFormView.clearInput()
            }
        }

        viewModel.clearPlayerEvent()
    }

    private fun showFetchTokenFailedDialog() {
        // Not cancelable, so the OK button, which finishes the activity, is the only way out.
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.connecting_live_event_error)
            .setPositiveButton(R.string.ok_button_title, ::finishActivityOnConfirm)
            .setCancelable(false)
            .show()
    }

    private fun showLiveEventEndedDialog(liveEventStatus: LiveEventStatus) {
        // The result is set before the dialog appears, so the caller gets RESULT_OK with the
        // status id however the activity then finishes.
        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent().putExtra("LIVE_EVENT_STATUS_ID", liveEventStatus.id)
        )

        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.live_event_ended_message)
            .setPositiveButton(R.string.live_event_ended_button_title, ::finishActivityAfterEnd)
            .setCancelable(false)
            .show()
    }

    private fun finishActivityOnConfirm(dialog: DialogInterface, which: Int) {
        requireActivity().finish()
    }

    private fun finishActivityAfterEnd(dialog: DialogInterface, which: Int) {
        requireActivity().finish()
    }

    // com.opentok.android.Session.SessionListener

    override fun onConnected(session: Session) {
        // Stores the session that connected, then tells the view model so it can move on in its
        // flow.
        this.session = session

        viewModel.onSessionConnected()
    }

    override fun onDisconnected(session: Session) {
        // A disconnect and a session error both drop the reference, so the lifecycle forwarding
        // and teardown calls become no-ops.
        this.session = null

        viewModel.onSessionDisconnected()
    }

    override fun onError(
        session: Session,
        error: OpentokError?,
    ) {
        this.session = null

        viewModel.onSessionError(error)
    }

    override fun onStreamReceived(
        session: Session,
        stream: Stream,
    ) {
        Timber.d("onStreamReceived()")

        // Only the first stream is subscribed; streams that arrive while a subscriber exists are
        // ignored.
        if (subscriber == null) {
            subscriber = Subscriber.Builder(requireContext(), stream).build()
            subscribedStream = stream
            // Fill scaling makes the video cover the container, cropping rather than letterboxing
            // when aspect ratios differ.
            subscriber?.renderer?.setStyle(
                BaseVideoRenderer.STYLE_VIDEO_SCALE,
                BaseVideoRenderer.STYLE_VIDEO_FILL
            )

            subscriber?.setSubscriberListener(this)

            // Subscribes before adding the view; the view model hears about it only after both
            // steps.
            session.subscribe(subscriber)
            binding.frameContainer.addView(subscriber?.view)

            viewModel.onSubscriberConnected()
        }
    }

    override fun onStreamDropped(
        session: Session,
        stream: Stream,
    ) {
        Timber.d("onStreamDropped()")

        // Handles only a drop of the watched stream; clearing subscriber lets the next
        // onStreamReceived subscribe to a new stream.
        if (subscriber != null && stream == subscribedStream) {
            subscriber = null
            binding.frameContainer.removeAllViews()

            viewModel.onSubscriberDisconnected()
        }
    }

    /**
     * Reconnection callbacks only log; no state changes while the session reconnects.
     */
    override fun onReconnecting(session: Session) {
        Timber.d("onReconnecting()")
    }

    override fun onReconnected(session: Session) {
        Timber.d("onReconnected()")
    }

    // com.opentok.android.SubscriberKit.SubscriberListener

    override fun onConnected(subscriber: SubscriberKit) {
        // Subscriber connect and disconnect only log; only subscriber errors reach the view model.
        Timber.d("onConnected(Subscriber)")
    }

    override fun onDisconnected(subscriber: SubscriberKit) {
        Timber.d("onDisconnected(Subscriber)")
    }

    override fun onError(
        subscriber: SubscriberKit,
        error: OpentokError?,
    ) {
        viewModel.onSubscriberError(error)
    }

    // action listeners

    private fun onMenuItemClicked(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Consumes the share click even when the model or its share URL is still null, in
            // which case nothing is sent.
            R.id.share -> {
                val playerModel = viewModel.getPlayerModelLiveData().value
                playerModel?.shareUrl?.let { uri ->
                    OpenHouseShare.sendShareIntent(
                        requireContext(),
                        uri
                    )
                }
                true
            }
            else -> false
        }
    }

    private fun onNavigationClicked(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onToggleMessagesClicked(view: View) {
        viewModel.toggleChatCollapsed()
    }

    // insets

    private fun applyWindowInsets(
        view: View,
        windowInsets: WindowInsets,
    ): WindowInsets {
        // Uses the system bar insets only, so keyboard insets do not move these views.
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        // app bar layout toolbar
        binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            // Replaces the top margin instead of adding to it, so repeated inset passes do not
            // stack; a 24px status bar gives a top margin of 24px.
            setMargins(
                leftMargin,
                insets.top,
                rightMargin,
                bottomMargin,
            )
        }

        // chat form
        binding.chatFormView.updatePadding(
            bottom = insets.bottom,
        )

        // idle popover text
        binding.idlePopoverText.updatePadding(
            bottom = insets.bottom + AppHelpers.dpToPx(16),
        )

        // Returns the insets unconsumed, so child views still receive them.
        return windowInsets
    }

    private class ChatMessageAdapter(
        context: Context,
    ) : ListAdapter<LiveEventChatMessage, ChatMessageAdapter.ChatMessageViewHolder>(diffCallback) {
        companion object {
            /**
             * Both checks use equality, so an edited message counts as a different item and is
             * removed and inserted rather than updated in place.
             */
            private val diffCallback = object : DiffUtil.ItemCallback<LiveEventChatMessage>() {
                override fun areItemsTheSame(
                    oldItem: LiveEventChatMessage,
                    newItem: LiveEventChatMessage
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: LiveEventChatMessage,
                    newItem: LiveEventChatMessage
                ): Boolean {
                    return oldItem == newItem
                }
            }
        }

        private val inflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ChatMessageViewHolder {
            // Each row is a single text view, inflated without attaching to the parent as
            // RecyclerView requires.
            val binding = TextOnlyBinding.inflate(inflater, parent, false)
            return ChatMessageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ChatMessageViewHolder, position: Int) {
            holder.bind(position)
        }

        /**
         * Declared inner so the holder can call the adapter's getItem and bind by position.
         */
        inner class ChatMessageViewHolder(
            private val binding: TextOnlyBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            fun bind(position: Int) {
                getItem(position).let { chatMessage ->
                    binding.root.text = chatMessage.message
                }
            }
        }
    }
}
