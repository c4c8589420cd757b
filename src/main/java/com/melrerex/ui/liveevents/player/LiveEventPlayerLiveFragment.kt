/*
 * Plays a live event's video through an OpenTok session and shows the event's chat over it. The
 * view model sends one-shot events that drive the work: StartSession builds and connects a
 * session, and the session's first received stream is then subscribed and its view added to
 * videoContainer. StopSession or the end of the view unsubscribes and disconnects. The session and
 * subscriber fields are written both by these session callbacks and by teardown, and a null field
 * means there is nothing to pause, resume or release. Chat state from the view model sets the
 * visibility of the message list, the toggle button and the form, and feeds the list adapter. Each
 * event except Null is acknowledged with onEventHandled after it is handled.
 */
package com.melrerex.ui.liveevents.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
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
import com.melrerex.Utils.dp
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.LiveEventsChatMessageBinding
import com.melrerex.androidapp.databinding.LiveEventsFragmentPlayerLiveBinding
import com.melrerex.setVisible
import com.melrerex.showBottomSheet
import com.melrerex.ui.base.viewBinding
import com.melrerex.ui.liveevents.LiveEvent
import com.melrerex.ui.liveevents.LiveEventAudioDevice
import com.melrerex.ui.liveevents.LiveEventChatMessage
import com.melrerex.ui.listing_details.openUri
import com.opentok.android.AudioDeviceManager
import com.opentok.android.BaseVideoRenderer
import com.opentok.android.OpentokError
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.opentok.android.SubscriberKit
import timber.log.Timber

/**
 * The fragment registers itself with the session and the subscriber, so their callbacks arrive
 * here on the same instance that owns the fields.
 */
class LiveEventPlayerLiveFragment : BaseFragment(R.layout.live_events_fragment_player_live),
    Session.SessionListener,
    Session.ReconnectionListener,
    SubscriberKit.SubscriberListener {

    private val binding by viewBinding(LiveEventsFragmentPlayerLiveBinding::bind)
    private val viewModel by viewModels<LiveEventPlayerLiveViewModel>()

    /**
     * Set in startSession before connecting and again in onConnected. Cleared on disconnect, on
     * error, in stopSession and in onDestroyView.
     */
    private var session: Session? = null
    /**
     * At most one subscriber at a time. While it is non-null, onStreamReceived ignores any further
     * streams.
     */
    private var subscriber: Subscriber? = null
    /**
     * Created in onViewCreated and cleared in onDestroyView, so the chat observer reaches it
     * through a safe call.
     */
    private var chatAdapter: ChatMessageAdapter? = null

    companion object {
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"

        /**
         * Stores the player model in the arguments bundle under the key LIVE_EVENT_PLAYER_MODEL.
         */
        fun newInstance(
            liveEventPlayerModel: LiveEventPlayerModel,
        ): LiveEventPlayerLiveFragment {
            return LiveEventPlayerLiveFragment().apply {
                arguments = bundleOf(
                    "LIVE_EVENT_PLAYER_MODEL" to liveEventPlayerModel
                )
            }
        }
    }

    /**
     * Shown for FetchingTokenFailed. The dialog cannot be cancelled, so its button, which finishes
     * the activity, is the only way out.
     */
    private fun showLeaveDialog() {
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.live_events_player_token_failed_message)
            .setPositiveButton(R.string.live_events_player_token_failed_button) { _, _ ->
                requireActivity().finish()
            }
            .setCancelable(false)
            .show()
    }

    private fun showEndedDialog(liveEvent: LiveEvent) {
        // The result carrying the event id is set before the dialog appears, so it is already in
        // place whenever the activity finishes.
        requireActivity().setResult(
            Activity.RESULT_OK, Intent()
                .putExtra(
                    "LIVE_EVENT_STATUS_ID", liveEvent.id
                )
        )

        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.live_events_player_ended_message)
            .setPositiveButton(R.string.live_events_player_ended_button) { _, _ ->
                requireActivity().finish()
            }
            .setCancelable(false)
            .show()
    }

    private fun showChatFormSheet() {
        // The !! throws if the chat form is requested before the view model's model has a value.
        val sheet = ChatFormBottomSheet.newInstance(viewModel.model.value!!)
        sheet.showBottomSheet(childFragmentManager, BOTTOM_SHEET_TAG)
    }

    private fun startSession(apiKey: String, sessionId: String, token: String) {
        // AudioDeviceManager holds one device for the whole process, so the custom device is
        // installed only when none is set yet, and later sessions reuse it.
        if (AudioDeviceManager.getAudioDevice() == null) {
            AudioDeviceManager.setAudioDevice(LiveEventAudioDevice(requireContext()))
        }

        // The application context is used so the session does not keep a reference to this
        // fragment's activity.
        val completeSession = Session.Builder(
            requireContext().applicationContext, apiKey, sessionId
        ).sessionOptions(object : Session.SessionOptions() {
            override fun useTextureViews(): Boolean {
                return true
            }
        }).build()

        // The session is stored before connect, so a stop or a view teardown that comes before
        // onConnected can still disconnect it.
        session = completeSession

        completeSession.setSessionListener(this)
        completeSession.connect(token)
    }

    private fun stopSession() {
        // Views are removed first, then the subscriber is unsubscribed from its own session, then
        // the session is disconnected. Both fields are nulled so later callbacks and lifecycle
        // calls do nothing.
        binding.videoContainer.removeAllViews()
        subscriber?.session?.unsubscribe(subscriber)
        subscriber = null
        session?.disconnect()
        session = null
    }

    override fun onConnected(session: Session) {
        this.session = session
        viewModel.onConnected()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so results from the chat form sheet
        // still arrive after the view is recreated.
        childFragmentManager.setFragmentResultListener(
            "CHAT_FORM_REQUEST_KEY", this
        ) { _, _ ->
            viewModel.onChatFormResult()
        }
    }

    /**
     * Same release as stopSession, except that the video views are removed by the view-lifecycle
     * observer set up in onViewCreated. The adapter is also dropped here.
     */
    override fun onDestroyView() {
        subscriber?.session?.unsubscribe(subscriber)
        subscriber = null
        session?.disconnect()
        session = null
        chatAdapter = null
        super.onDestroyView()
    }

    override fun onDisconnected(session: Session) {
        this.session = null
        viewModel.onDisconnected()
    }

    /**
     * After an error the reference is only dropped, not disconnected, and the view model decides
     * what follows.
     */
    override fun onError(session: Session, opentokError: OpentokError?) {
        this.session = null
        viewModel.onError(opentokError)
    }

    /**
     * Pause and resume go to the view model first, then to the session if one is active.
     */
    override fun onPause() {
        super.onPause()
        viewModel.onPaused()
        session?.onPause()
    }

    override fun onReconnected(session: Session) {
        Timber.d("onReconnected()")
    }

    override fun onReconnecting(session: Session) {
        Timber.d("onReconnecting()")
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
        session?.onResume()
    }

    override fun onStreamDropped(session: Session, stream: Stream) {
        Timber.d("onStreamDropped()")
        // Only the drop of the stream currently subscribed clears the subscriber and the video.
        // Drops of other streams are just logged.
        if (subscriber != null && subscriber?.stream?.streamId == stream.streamId) {
            subscriber = null
            binding.videoContainer.removeAllViews()
            viewModel.onStreamDropped()
        }
    }

    override fun onStreamReceived(session: Session, stream: Stream) {
        Timber.d("onStreamReceived()")
        // The first stream wins. A stream that arrives while a subscriber exists is neither
        // subscribed nor shown.
        if (subscriber == null) {
            val newSubscriber = Subscriber.Builder(requireContext(), stream).build()
            subscriber = newSubscriber
            // Scale-to-fill makes the video cover the whole container, cropping it when the aspect
            // ratios differ.
            newSubscriber?.renderer?.setStyle(
                BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL
            )
            subscriber?.setSubscriberListener(this)
            session.subscribe(subscriber)
            binding.videoContainer.addView(subscriber?.view)
            viewModel.onStreamReceived()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's top margin is set to the top system-bar inset, and the chat form's bottom
        // padding to the bottom inset. The idle popover gets the bottom inset plus 16dp; for
        // example, a 48px navigation bar gives 48 + dp(16). The insets are returned unconsumed so
        // child views still receive them.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
            val systemBarInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())

            binding.apply {
                toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                    setMargins(leftMargin, systemBarInsets.top, rightMargin, bottomMargin)
                }

                chatFormView.setPadding(
                    chatFormView.paddingLeft,
                    chatFormView.paddingTop,
                    chatFormView.paddingRight,
                    systemBarInsets.bottom
                )

                idlePopoverText.setPadding(
                    idlePopoverText.paddingLeft,
                    idlePopoverText.paddingTop,
                    idlePopoverText.paddingRight,
                    systemBarInsets.bottom + dp(16)
                )
            }

            insets
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.inflateMenu(R.menu.live_events_live_player_menu)
        // Share opens the model's uri when there is one. The click counts as handled even when
        // there is none.
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_share -> {
                    viewModel.model.value?.uri?.let { uri ->
                        openUri(requireContext(), uri)
                    }
                    true
                }

                else -> false
            }
        }

        binding.loadingView.show()

        binding.recyclerView.apply {
            // With reverseLayout, position 0 is drawn at the bottom next to the chat form.
            // stackFromEnd keeps a short list pinned to that edge.
            val linearLayoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL, true
            ).apply {
                stackFromEnd = true
            }
            layoutManager = linearLayoutManager
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(), DividerItemDecoration.VERTICAL
                )
            )
            // Without an item animator, list updates appear at once with no change animations.
            itemAnimator = null
            chatAdapter = ChatMessageAdapter(requireContext())
            adapter = chatAdapter
        }

        // Removes the video views when the view lifecycle is destroyed. onDestroyView releases the
        // subscriber and session but leaves the container alone.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                with(binding.videoContainer) {
                    removeAllViews()
                }
            }
        })

        viewModel.model.observe(viewLifecycleOwner) { model ->
            with(binding.toolbar) {
                title = model.title
                subtitle = model.subtitle
            }
        }

        viewModel.showIdlePopover.observe(viewLifecycleOwner) {
            binding.idlePopoverText.setVisible(it)
        }

        binding.toggleMessagesButton.setOnClickListener {
            viewModel.toggleMessages()
        }

        binding.chatFormView.setListener(object : LiveEventPlayerChatFormView.Listener {
            override fun onChatFormRequested() {
                showChatFormSheet()
            }

            override fun onChatMessageSent(message: String) {
                viewModel.sendChatMessage(message)
            }
        })

        viewModel.chatState.observe(viewLifecycleOwner) { state ->
            Timber.d(state.toString())
            // When chat is disabled or closed, the list and the toggle are hidden, but the form
            // still receives the state so it can show that mode.
            if (!state.isEnabled) {
                binding.recyclerView.setVisible(false)
                binding.toggleMessagesButton.setVisible(false)
                binding.chatFormView.setState(state)
                return@observe
            }

            if (!state.isOpen) {
                binding.recyclerView.setVisible(false)
                binding.toggleMessagesButton.setVisible(false)
                binding.chatFormView.setState(state)
                return@observe
            }

            // Once chat is open, the toggle is always shown, and the list follows messagesVisible.
            binding.recyclerView.setVisible(state.messagesVisible)

            binding.toggleMessagesButton.setVisible(true)
            binding.toggleMessagesButton.text = getString(
                if (state.messagesVisible) {
                    R.string.live_events_player_hide_messages
                } else {
                    R.string.live_events_player_show_messages
                }
            )

            chatAdapter?.submitList(state.messages)

            // The position is -1 when no item is fully visible. A result of 0 or below means the
            // reader is at the newest edge or nothing is laid out, so the list follows new
            // messages. At position 3, for instance, the reader has scrolled back and is left
            // where they are.
            val isScrolledToStart =
                (binding.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1
            if (state.messages.isNotEmpty() && isScrolledToStart <= 0) {
                // The scroll is posted so it runs after the new list is applied. The lifecycle
                // check skips it if the view has been torn down in between.
                binding.recyclerView.post {
                    val lifecycle = binding.recyclerView.findViewTreeLifecycleOwner()?.lifecycle
                    if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
                        binding.recyclerView.scrollToPosition(0)
                    }
                }
            }

            binding.chatFormView.setState(state)
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            Timber.d(event.toString())
            // Null is returned early, before onEventHandled, so it is never acknowledged.
            if (event == LiveEventPlayerLiveEvent.Null) {
                return@observe
            }

            when (event) {
                LiveEventPlayerLiveEvent.FetchingTokenFailed -> {
                    showLeaveDialog()
                }

                is LiveEventPlayerLiveEvent.StartSession -> startSession(
                    event.apiKey,
                    event.sessionId,
                    event.token
                )

                LiveEventPlayerLiveEvent.StopSession -> stopSession()

                is LiveEventPlayerLiveEvent.LiveEventEnded -> showEndedDialog(event.liveEvent)

                LiveEventPlayerLiveEvent.OnChatMessageSentSuccessfully -> {
                    binding.chatFormView.clear()
                }

                else -> {
                    // NoOp
                }
            }

            // Every other event, including those in the no-op branch, is acknowledged after its
            // handler runs.
            viewModel.onEventHandled()
        }
    }

    /**
     * Subscriber connect and disconnect are only logged; the video view was already added when the
     * stream was received.
     */
    override fun onConnected(subscriberKit: SubscriberKit) {
        Timber.d("onConnected(Subscriber)")
    }

    override fun onDisconnected(subscriberKit: SubscriberKit) {
        Timber.d("onDisconnected(Subscriber)")
    }

    /**
     * Subscriber errors do not clear the subscriber here; they go to the view model.
     */
    override fun onError(subscriberKit: SubscriberKit, opentokError: OpentokError?) {
        viewModel.onSubscriberError(opentokError)
    }

    private class ChatMessageAdapter(context: Context) :
        ListAdapter<LiveEventChatMessage, ChatMessageAdapter.ChatMessageViewHolder>(DIFF_CALLBACK) {

        private val inflater = LayoutInflater.from(context)

        /**
         * Each row shows the text of the message at its adapter position.
         */
        override fun onBindViewHolder(viewHolder: ChatMessageViewHolder, i: Int) {
            viewHolder.bind(i)
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ChatMessageViewHolder {
            val binding = LiveEventsChatMessageBinding.inflate(inflater, viewGroup, false)
            return ChatMessageViewHolder(binding)
        }

        inner class ChatMessageViewHolder(private val binding: LiveEventsChatMessageBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(index: Int) {
                val messageLine = getItem(index)
                binding.root.text = messageLine.text
            }

        }

        companion object ChatMessageAdapterCompanion {

            /**
             * Both checks use equality, so a message whose content changes is treated as one item
             * removed and another inserted, rather than as an update in place.
             */
            private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LiveEventChatMessage>() {
                override fun areItemsTheSame(
                    oldItem: LiveEventChatMessage, newItem: LiveEventChatMessage
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: LiveEventChatMessage, newItem: LiveEventChatMessage
                ): Boolean {
                    return oldItem == newItem
                }

            }

        }
    }
}
