/*
 * Runs the host's live-stream screen. After the camera, microphone, phone-state and Bluetooth
 * permissions are granted, it builds an OpenTok Publisher whose preview sits in contentFrame, then
 * an OpenTok Session that connects with the details held by LiveEventStreamingViewModel. The
 * fragment registers itself as the session, publisher and stats listener and passes every callback
 * to the view model. The view model drives the screen through two streams: stateLiveData, which
 * the five render methods redraw in full on each emission, and eventLiveData, whose one-shot
 * events (publish, unpublish, dialogs, close) are each cleared after handling. The publisher must
 * exist before the session connects, because publishStream only acts when both are present.
 * onDestroyView releases the publisher, session and orientation listener.
 */
package com.melrerex.ui.liveevents.streaming

import android.Manifest
import android.content.Context
import android.graphics.Typeface
import android.hardware.SensorManager
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.Utils.AppHelpers
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.liveevents.LiveEventAudioDevice
import com.melrerex.ui.liveevents.LiveEventChatMessage
import com.melrerex.ui.liveevents.LiveEventDetails
import com.melrerex.ui.liveevents.LiveEventShareHelper
import com.melrerex.ui.web_view.WebViewFragment
import com.opentok.android.AudioDeviceManager
import com.opentok.android.BaseVideoRenderer
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Stream

import com.melrerex.androidapp.R

import app.ui.binding.FrameTextBinding
import com.melrerex.androidapp.databinding.LiveEventsFragmentStreamingBinding

import timber.log.Timber

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

/**
 * The fragment implements the OpenTok session, reconnection, publisher and stats listener
 * interfaces, so it can pass itself as the listener to the Session and Publisher it builds in
 * startSession and startPublisher.
 */
class HomeValuesDialogComponent :
    BaseStreamingFragment(R.layout.liveEventsFragmentStreaming),
    ActionModeListener,
    Session.SessionListener,
    Session.ReconnectionListener,
    PublisherKit.PublisherListener,
    PublisherKit.VideoStatsListener,
    PublisherKit.AudioStatsListener {

    /**
     * The binding is tied to the view lifecycle. Callbacks that outlive the view, such as the
     * orientation listener and posted runnables, must be stopped or checked before they touch it.
     */
    private val binding by fragmentViewBinding(LiveEventsFragmentStreamingBinding::bind)
    private val viewModel by viewModels<LiveEventStreamingViewModel>()

    /**
     * Created in onViewCreated and disabled in onDestroyView, so sensor callbacks stop before the
     * binding goes away.
     */
    private var orientationListener: OrientationEventListener? = null
    /**
     * The adapter is dropped in onDestroyView. The chat list is fed through it from renderControls
     * while streaming.
     */
    private var chatAdapter: ChatMessageAdapter? = null
    /**
     * Assigned in startSession and assigned again in onConnected. onDisconnected and onError null
     * it, and after that onPause, onResume, publishStream and onDestroyView skip it.
     */
    private var session: Session? = null
    /**
     * Set only in startPublisher. Every later use goes through a safe call, so the switch-camera
     * button and publishStream do nothing until the permissions are granted.
     */
    private var publisher: Publisher? = null
    /**
     * Receives the first entry of each audio and video stats array and reports a quality value
     * back through its listener.
     */
    private var statsHelper: StreamQualityMonitor? = null
    /**
     * Kept so onDestroyView can dismiss a practice prompt that is still showing.
     */
    private var tapTargetPrompt: MaterialTapTargetPrompt? = null

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is started. The callback runs startPublisher and then startSession only
     * when every requested permission is granted. An empty result map also counts as all granted,
     * since all() on an empty collection is true.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { it }) {
                // The publisher is built first so it already exists when the session connects and
                // a PublishStream event arrives.
                startPublisher()
                startSession()
            } else if (
                ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA) ||
                ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.RECORD_AUDIO) ||
                ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_PHONE_STATE) ||
                ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.BLUETOOTH)
            ) {
                // At least one permission was denied while the system still allows a rationale.
                // The dialog cannot be cancelled by back or an outside tap, so only its button
                // closes it, and closing it leaves the screen through the back dispatcher.
                MaterialAlertDialogBuilder(requireActivity())
                    .setMessage(R.string.permissionsRationaleMessage)
                    .setPositiveButton(R.string.permissionsRationaleButton, null)
                    .setOnDismissListener { activity?.onBackPressedDispatcher?.onBackPressed() }
                    .setCancelable(false)
                    .show()
            } else {
                // No rationale is available, so the user gets a long toast and the screen closes
                // right away.
                Toast.makeText(requireContext(), R.string.permissionsDeniedMessage, Toast.LENGTH_LONG).show()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

    /**
     * Starts disabled. While the cancelDialogVisible observer has it enabled, every back press,
     * including those this class triggers through the dispatcher, goes to viewModel.onBackPressed
     * instead of leaving the screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            viewModel.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding the callback with the fragment as lifecycle owner removes it automatically when
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies the system-bar insets by hand: a top margin on the toolbar, and bottom padding
        // or margin on the controls along the bottom edge. The insets are returned unchanged so
        // child views still receive them.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val systemWindowInsets =
                WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v).getInsets(WindowInsetsCompat.Type.systemBars())

            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                updateMargins(top = systemWindowInsets.top)
            }

            binding.switchCameraButton.updatePadding(bottom = systemWindowInsets.bottom)

            binding.actionButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin = systemWindowInsets.bottom
            }

            binding.timeText.updatePadding(bottom = systemWindowInsets.bottom)

            binding.participantsCountText.updatePadding(bottom = systemWindowInsets.bottom)

            binding.orientationNoticeLayout.updatePadding(bottom = systemWindowInsets.bottom)

            windowInsets
        }

        // The title is read once from the current details value. It stays null if the details are
        // not loaded yet, because nothing here observes them.
        binding.toolbar
            .apply {
                title = viewModel.detailsLiveData.value?.name
            }
        binding.toolbar.setNavigationOnClickListener {
            // Navigation goes through the dispatcher rather than popping directly, so
            // backPressedCallback can intercept it while enabled.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.inflateMenu(R.menu.liveEventStreaming)
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menuShare -> {
                    // Sharing happens only when details are present, but the click is reported as
                    // handled either way.
                    viewModel.detailsLiveData.value?.let { details ->
                        LiveEventShareHelper.shareLiveEventDetails(this, details)
                    }
                    true
                }
                else -> false
            }
        }
        // Requested on every view creation. The result callback is what starts the publisher and
        // session, so nothing streams until the user answers.
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.BLUETOOTH,
            ),
        )

        // Tracks the device angle in degrees to warn about landscape and to rotate the action
        // buttons so they stay upright relative to the user.
        orientationListener = object : OrientationEventListener(requireContext(), SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(orientation: Int) {
                // The listener reports ORIENTATION_UNKNOWN when the angle cannot be read, for
                // example with the device lying flat. The last notice and rotation are kept in
                // that case.
                if (orientation == ORIENTATION_UNKNOWN) return

                // Angles within 30 degrees of either landscape position (90 or 270) show the
                // orientation notice.
                if ((orientation in 60..120) || (orientation in 240..300)) {
                    binding.orientationNoticeLayout.setVisible(true)
                } else {
                    binding.orientationNoticeLayout.setVisible(false)
                }

                // The offset is 180 only when the display reports ROTATION_270, and 0 otherwise.
                // That includes a null display on API 30 and above, which maps to -1 and falls to
                // else.
                val rotationDegree = when (
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        requireActivity().display?.rotation ?: -1
                    } else {
                        @Suppress("DEPRECATION")
                        requireActivity().windowManager.defaultDisplay.rotation
                    }
                ) {
                    Surface.ROTATION_0, Surface.ROTATION_90, Surface.ROTATION_180 -> 0
                    Surface.ROTATION_270 -> 180
                    else -> 0
                }

                // Example: angle 10 with display rotation 0 gives 270 - 0 = 270. Angle 250 with
                // ROTATION_270 gives 90 - 180 = -90. Angles outside these ranges, such as 45 or
                // 190, leave the last rotation in place.
                if ((orientation in 0..30) || (orientation in 150..180)) {
                    binding.actionsLayout.rotation = 270F - rotationDegree
                } else if ((orientation in 210..330)) {
                    binding.actionsLayout.rotation = 90F - rotationDegree
                }
            }
        }
        // Disabled again in onDestroyView. Without that, the sensor callback would keep reaching
        // the binding after the view is gone.
        orientationListener?.enable()

        // reverseLayout is true, so adapter position 0 is drawn at the bottom edge. updateMessages
        // relies on this when it scrolls to position 0.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true).apply {
            stackFromEnd = true
        }
        // Removing the item animator makes list updates from submitList appear without change
        // animations.
        binding.recyclerView.itemAnimator = null
        chatAdapter = ChatMessageAdapter(requireContext())
        binding.recyclerView.adapter = chatAdapter

        // The popover reports user actions here. Dismissal goes to the view model, while share and
        // watch are handled directly by the fragment.
        binding.popover.listener = object : LiveEventStreamingPopoverView.Listener {
            override fun onDismiss() {
                viewModel.onDialogDismissed()
            }

            override fun onShare(shareUrl: Uri) {
                LiveEventShareHelper.shareLink(this@HomeValuesDialogComponent, shareUrl)
            }

            // Opens the video URL in a web view pushed onto the current tab's container, titled
            // with the watchVideoTitle string.
            override fun onWatch(videoShareUrl: Uri) {
                requireTabContainer()
                    .pushFragment(
                        WebViewFragment.newInstanceWithUrl(
                            getString(R.string.watchVideoTitle),
                            videoShareUrl.toString(),
                        ),
                    )
            }
        }

        binding.switchCameraButton.setOnClickListener {
            // Does nothing until startPublisher has run.
            publisher?.cycleCamera()
        }

        binding.actionButton.setOnClickListener {
            viewModel.onCancelStreamClick()
        }

        binding.toggleMessagesButton.setOnClickListener {
            viewModel.toggleStreamFlag()
        }

        // initialize the states to update the views depending on the state properties
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            // Every state emission redraws the status bar, popover, paused group, controls and
            // viewer count, in that order, from the same state object.
            Timber.d(it.toString())
            renderStatusBar(it)
            renderPopover(it)
            renderPausedGroup(it)
            renderControls(it)
            renderViewersCount(it)
        }

        // observer for each event which occurs once
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            Timber.d(event.toString())
            // NoEvent returns before clearEvent. Every other event is handled first and
            // then followed by clearEvent.
            when (event) {
                StreamingEvent.NoEvent -> {
                    return@observe
                }
                StreamingEvent.ShowPracticePrompt -> {
                    showPracticePrompt()
                }
                is StreamingEvent.PublishStream -> {
                    // Publishing happens only here and only on request from the view model.
                    // publishStream also needs a connected session.
                    publishStream()
                }
                StreamingEvent.UnpublishStream -> {
                    unpublishStream()
                }
                StreamingEvent.CloseScreen -> {
                    // Closing goes through the back dispatcher. If backPressedCallback is enabled
                    // at that moment, this reaches viewModel.onBackPressed instead of leaving the
                    // screen.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                StreamingEvent.ShowEndStreamDialog -> {
                    showEndStreamDialog()
                }
                is StreamingEvent.ShowEndedDialog -> {
                    showStreamEndedDialog(event.status)
                }
            }
            viewModel.clearEvent()
        }

        viewModel.cancelDialogVisible.observe(viewLifecycleOwner) {
            // The back press is intercepted exactly while the view model reports the cancel dialog
            // as visible.
            backPressedCallback.isEnabled = it
        }
    }

    /**
     * Always false, so the action mode cannot be dismissed from this screen.
     */
    override fun isActionModeDismissible(): Boolean {
        return false
    }

    override fun onAudioStats(publisher: PublisherKit, stats: Array<PublisherKit.PublisherAudioStats>) {
        // Only the first entry of the array is forwarded to the quality monitor.
        statsHelper?.addAudioStats(stats.first())
    }

    override fun onVideoStats(publisher: PublisherKit, stats: Array<PublisherKit.PublisherVideoStats>) {
        statsHelper?.addVideoStats(stats.first())
    }

    /**
     * The session is stored again from the callback argument before the view model is told, so a
     * PublishStream triggered by onSessionConnected can find it.
     */
    override fun onConnected(session: Session) {
        this.session = session
        viewModel.onSessionConnected()
    }

    override fun onDisconnected(session: Session) {
        this.session = null
        viewModel.onSessionDisconnected()
    }

    /**
     * Clearing the reference means onPause, onResume and onDestroyView no longer call into this
     * session after an error.
     */
    override fun onError(session: Session, error: OpentokError?) {
        this.session = null
        viewModel.onSessionError(error)
    }

    /**
     * Publisher errors are only reported. The publisher and its view stay in place until
     * onDestroyView.
     */
    override fun onError(publisherKit: PublisherKit, error: OpentokError?) {
        viewModel.onPublisherError(error)
    }

    /**
     * Tears down in a fixed order before super: detach the preview from contentFrame, unpublish
     * from its session, stop capture (an IllegalStateException is logged, not thrown), then drop
     * the stats monitor, disconnect the session and stop orientation updates.
     */
    override fun onDestroyView() {
        chatAdapter = null
        tapTargetPrompt?.dismiss()
        publisher?.let {
            (it.view.parent as FrameLayout).removeView(it.view)
            it.session?.unpublish(it)
            try {
                it.capturer.stopCapture()
            } catch (ex: IllegalStateException) {
                Timber.e(ex, "publisher.capturer.stopCapture()")
            }
        }
        publisher = null
        statsHelper = null

        session?.disconnect()
        session = null

        orientationListener?.disable()

        super.onDestroyView()
    }

    /**
     * Timers stop while the screen is paused, and the session is paused too if one exists.
     * onResume undoes both.
     */
    override fun onPause() {
        super.onPause()
        viewModel.stopTimers()
        session?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The view model refreshes its status on each resume, before the session is resumed.
        viewModel.refreshStatus()
        session?.onResume()
    }

    /**
     * Reconnection callbacks are only logged. No state change reaches the view model.
     */
    override fun onReconnected(session: Session) {
        Timber.d("onReconnected()")
    }

    override fun onReconnecting(session: Session) {
        Timber.d("onReconnecting()")
    }

    /**
     * A stream created by this publisher is what the view model treats as the publisher being
     * connected.
     */
    override fun onStreamCreated(publisherKit: PublisherKit, stream: Stream) {
        viewModel.onPublisherConnected()
    }

    /**
     * The publisher's stream ending is reported as a publisher disconnect.
     */
    override fun onStreamDestroyed(publisherKit: PublisherKit, stream: Stream) {
        viewModel.onPublisherDisconnected()
    }

    /**
     * Streams from other participants are only logged and never subscribed to.
     */
    override fun onStreamDropped(session: Session, stream: Stream) {
        Timber.d("onStreamDropped()")
    }

    override fun onStreamReceived(session: Session, stream: Stream) {
        Timber.d("onStreamReceived()")
    }

    /**
     * The font loads asynchronously. With a null handler the callback runs on the main thread. The
     * prompt is built only when the font arrives, so a failed load logs the reason and shows no
     * prompt at all.
     */
    private fun showPracticePrompt() {
        ResourcesCompat.getFont(
            requireContext(),
            R.font.tapTargetFont,
            object : ResourcesCompat.FontCallback() {
                override fun onFontRetrievalFailed(reason: Int) {
                    Timber.d("FontRetrievalFailed(%d)", reason)
                }

                // The prompt is kept in tapTargetPrompt so onDestroyView can call dismiss() on it. The
                // two text sizes are 20dp and 18dp converted to pixels.
                override fun onFontRetrieved(typeface: Typeface) {
                    // Targets the share menu item inflated into the toolbar, so it needs the
                    // toolbar menu to exist, as it does after onViewCreated.
                    tapTargetPrompt =
                        MaterialTapTargetPrompt
                            .Builder(requireActivity())
                            .setTarget(R.id.menuShare)
                            .setBackgroundColour(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.tapTargetBackground,
                                ),
                            )
                            .setIcon(R.drawable.tapTargetIcon)
                            .setCaptureTouchEventOutsidePrompt(true)
                            .setPrimaryText(R.string.tapTargetPrimaryText)
                            .setPrimaryTextTypeface(typeface)
                            .setPrimaryTextSize(AppHelpers.dpToPx(20).toFloat())
                            .setSecondaryText(R.string.tapTargetSecondaryText)
                            .setSecondaryTextSize(AppHelpers.dpToPx(18).toFloat())
                            .show()
                }
            },
            null,
        )
    }

    /**
     * Builds the publisher at high resolution and 30 fps and stores it in the field. It then wires
     * this fragment as the publisher and stats listener, and wires the quality monitor back to the
     * view model.
     */
    private fun startPublisher() {
        val publisher = Publisher
            .Builder(requireContext().applicationContext)
            .resolution(Publisher.CameraCaptureResolution.HIGH)
            .frameRate(Publisher.CameraCaptureFrameRate.FPS_30)
            .build()
            .also { this.publisher = it } ?: return

        publisher.setPublisherListener(this)
        publisher.setVideoStatsListener(this)
        publisher.setAudioStatsListener(this)
        // Quality values from the monitor go straight to onPublisherQualityUpdated, which
        // renderStatusBar later shows as a quality icon.
        statsHelper =
            StreamQualityMonitor(publisher)
                .apply {
                    setListener(
                        object : StreamQualityMonitor.QualityListener {
                            override fun onQualityChanged(quality: Int?) {
                                viewModel.onPublisherQualityUpdated(quality)
                            }
                        },
                    )
                }

        // setting publisher video output to scale to fill.
        publisher.setStyle(
            BaseVideoRenderer.STYLE_VIDEO_SCALE,
            BaseVideoRenderer.STYLE_VIDEO_FILL,
        )

        // Switches the capture camera once at start, using the same call as the switch-camera
        // button.
        publisher.cycleCamera()

        // The preview is added to contentFrame, which is where onDestroyView later removes it from
        // its parent. The z-order settings apply only when the preview is a GLSurfaceView.
        binding.contentFrame.addView(publisher.view)
        (publisher.view as? GLSurfaceView)?.apply {
            setZOrderOnTop(true)
            setZOrderMediaOverlay(true)
        }
    }

    /**
     * Publishes only when the publisher exists and the session has a connection with an id, which
     * is true only after connecting. In every other case the event has no effect.
     */
    private fun publishStream() {
        publisher?.let {
            Timber.d("startPublishing(connection=%s)", session?.connection?.connectionId)
            session?.connection?.connectionId?.let { sessionId ->
                session?.publish(it)
            }
        }
    }

    /**
     * The audio device is global to the OpenTok library, so a LiveEventAudioDevice is installed
     * only when none is set yet. Later sessions reuse it.
     */
    private fun startSession() {
        // Use a custom audio device.
        if (AudioDeviceManager.getAudioDevice() == null) {
            AudioDeviceManager.setAudioDevice(LiveEventAudioDevice(requireContext()))
        }

        // Throws if the details have not been loaded by the time permissions are granted.
        val details = viewModel.detailsLiveData.value!! // NB not null
        val apiKey = details.tokBoxApiKey
        val sessionId = details.tokBoxSessionId
        val token = details.tokBoxToken

        session =
            Session
                .Builder(
                    requireContext().applicationContext,
                    apiKey,
                    sessionId,
                ).sessionOptions(
                    object : Session.SessionOptions() {
                        // Returning true asks the session to render video with texture views.
                        override fun useTextureViews(): Boolean {
                            return true
                        }
                    },
                )
                .build()
        // The listener is attached before connect so onConnected and onError reach this fragment.
        session?.setSessionListener(this@HomeValuesDialogComponent)
        session?.connect(token)
    }

    /**
     * Unpublishes through the publisher's own session. Nothing happens if the publisher is not in
     * one.
     */
    private fun unpublishStream() {
        publisher?.let { it.session?.unpublish(it) }
    }

    /**
     * Sets every bottom control for each state. Idle while resuming uses INVISIBLE for
     * bottomLayout, which keeps its space in the layout. Ended hides the action button itself, and
     * every other state sets its progress: 0, the pre-stream progress, or 100.
     */
    private fun renderControls(state: StreamingState) {
        when (state) {
            is StreamingState.Idle -> {
                binding.bottomLayout.visibility =
                    when (state.isResuming) {
                        true -> View.INVISIBLE
                        false -> View.VISIBLE
                    }
                binding.switchCameraButton.setVisible(!state.isResuming)
                binding.actionButton.setProgress(0)
                binding.timeText.setVisible(false)
                binding.recyclerView.setVisible(false)
                binding.toggleMessagesButton.setVisible(false)
            }

            is StreamingState.PreStreaming -> {
                binding.bottomLayout.setVisible(true)
                binding.switchCameraButton.setVisible(true)
                binding.actionButton.setProgress(state.progress)
                binding.timeText.setVisible(false)
                binding.recyclerView.setVisible(false)
                binding.toggleMessagesButton.setVisible(false)
            }

            is StreamingState.Streaming -> {
                binding.bottomLayout.setVisible(true)
                binding.switchCameraButton.setVisible(true)
                binding.actionButton.setProgress(100)
                binding.timeText.setVisible(true)
                // The time text turns to the timeLeftNone color once timeLeft reaches 0 or below.
                // For example, timeLeft 0 shows the formatted offset in that color.
                binding.timeText.text = LiveEventShareHelper.formatOffset(state.timeLeft)
                binding.timeText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (state.timeLeft > 0) {
                            R.color.timeLeftPositive
                        } else {
                            R.color.timeLeftNone
                        },
                    ),
                )
                // With chat disabled, the list and toggle are hidden regardless of chatShown. With
                // chat enabled, the list is updated on every state even while it is hidden.
                if (state.chatEnabled) {
                    updateMessages(state.chatMessages)
                    binding.toggleMessagesButton.setVisible(true)
                    updateMessageVisibility(state.chatShown, state.chatMessages.size)
                } else {
                    binding.toggleMessagesButton.setVisible(false)
                    binding.recyclerView.setVisible(false)
                }
            }

            is StreamingState.Ended -> {
                binding.bottomLayout.setVisible(false)
                binding.switchCameraButton.setVisible(false)
                binding.actionButton.setVisible(false)
                binding.timeText.setVisible(false)
                binding.recyclerView.setVisible(false)
                binding.toggleMessagesButton.setVisible(false)
            }
            is StreamingState.Failed -> {
                binding.bottomLayout.setVisible(true)
                binding.switchCameraButton.setVisible(true)
                binding.actionButton.setProgress(0)
                binding.timeText.setVisible(false)
                binding.recyclerView.setVisible(false)
                binding.toggleMessagesButton.setVisible(false)
            }
        }
    }

    /**
     * While hidden, the toggle shows the message count. For example, 3 messages puts 3 into
     * showMessagesCount. While shown, it offers hideMessages instead.
     */
    private fun updateMessageVisibility(
        isChatShown: Boolean,
        size: Int,
    ) {
        if (isChatShown) {
            binding.recyclerView.setVisible(true)
            binding.toggleMessagesButton.setText(R.string.hideMessages)
        } else {
            binding.recyclerView.setVisible(false)
            binding.toggleMessagesButton.text = getString(R.string.showMessagesCount, size)
        }
    }

    /**
     * Submits the list, then scrolls to the bottom only if the user is already there. Because of
     * the reversed layout, position 0 is the bottom item. A first fully visible position of 0, or
     * -1 when none is found, triggers the scroll. A value such as 5 means the user scrolled away,
     * so the list is left alone.
     */
    private fun updateMessages(messages: List<LiveEventChatMessage>) {
        chatAdapter?.submitList(messages)
        val lastVisibleItemPosition =
            binding.recyclerView.layoutManager?.let { layoutManager ->
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                } else {
                    null
                }
            } ?: -1
        if (messages.isNotEmpty() && lastVisibleItemPosition <= 0) {
            val recyclerView = binding.recyclerView
            // The scroll is posted so it runs after the current layout pass. By then the view may
            // already be gone, which the lifecycle check inside guards against.
            recyclerView.post {
                // scroll only while the view's lifecycle owner is still alive
                if (recyclerView.findViewTreeLifecycleOwner()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        }
    }

    /**
     * Chooses the count to show for each state. Idle while resuming and Ended always hide it. The
     * other states use the state's own viewersCount.
     */
    private fun renderViewersCount(state: StreamingState) {
        val viewersCount =
            when (state) {
                is StreamingState.Idle -> when (state.isResuming) {
                    true -> StreamingViewersCount.Null
                    false -> state.viewersCount
                }
                is StreamingState.PreStreaming -> state.viewersCount
                is StreamingState.Streaming -> state.viewersCount
                is StreamingState.Ended -> StreamingViewersCount.Null
                is StreamingState.Failed -> state.viewersCount
            }

        // The text is hidden for Null. Participants and Attendees use different strings with the
        // same count placeholder.
        binding.participantsCountText.setVisible(viewersCount != StreamingViewersCount.Null)
        when (viewersCount) {
            StreamingViewersCount.Null -> {}
            is StreamingViewersCount.Participants -> {
                binding.participantsCountText.text = getString(R.string.participantsCount, viewersCount.count)
            }
            is StreamingViewersCount.Attendees -> {
                binding.participantsCountText.text = getString(R.string.attendeesCount, viewersCount.count)
            }
        }
    }

    /**
     * The paused overlay is visible only in Idle while resuming.
     */
    private fun renderPausedGroup(state: StreamingState) {
        when (state) {
            is StreamingState.Idle -> {
                binding.pausedGroup.setVisible(
                    state.isResuming,
                )
            }
            else -> binding.pausedGroup.setVisible(false)
        }
    }

    /**
     * The popover decides on its own what to show for each state.
     */
    private fun renderPopover(state: StreamingState) {
        binding.popover.render(state)
    }

    /**
     * Picks the status bar style per state. The quality icon is shown only while streaming and
     * only with a non-null quality.
     */
    private fun renderStatusBar(state: StreamingState) {
        when (state) {
            is StreamingState.Idle -> {
                // isConnected is nullable. The status bar shows only for true or false and is hidden
                // when the value is unknown.
                when (state.isConnected) {
                    true -> {
                        binding.statusBarView.setVisible(true)
                        binding.statusBarView.showStatusPrimary()
                    }
                    false -> {
                        binding.statusBarView.setVisible(true)
                        binding.statusBarView.showStatusNeutral()
                    }
                    else -> {
                        binding.statusBarView.setVisible(false)
                    }
                }
                binding.qualityIcon.setVisible(false)
            }

            is StreamingState.PreStreaming -> {
                binding.statusBarView.setVisible(true)
                binding.statusBarView.showStatusPrimary()
                binding.qualityIcon.setVisible(false)
            }

            is StreamingState.Streaming -> {
                binding.statusBarView.setVisible(true)
                binding.statusBarView.showStatusWithIcons()
                if (state.publisherQuality == null) {
                    binding.qualityIcon.setVisible(false)
                } else {
                    // 4 to 1 map to the excellent, good, fair and poor drawables. Any other
                    // non-null value, such as 0, shows qualityNone.
                    when (state.publisherQuality) {
                        4 -> binding.qualityIcon.setImageResource(R.drawable.qualityExcellent)
                        3 -> binding.qualityIcon.setImageResource(R.drawable.qualityGood)
                        2 -> binding.qualityIcon.setImageResource(R.drawable.qualityFair)
                        1 -> binding.qualityIcon.setImageResource(R.drawable.qualityPoor)
                        else -> binding.qualityIcon.setImageResource(R.drawable.qualityNone)
                    }
                    binding.qualityIcon.setVisible(true)
                }
            }

            is StreamingState.Ended -> {
                binding.statusBarView.setVisible(true)
                binding.statusBarView.showStatusDark()
                binding.qualityIcon.setVisible(false)
            }

            is StreamingState.Failed -> {
                binding.statusBarView.setVisible(true)
                binding.statusBarView.showStatusSecondary()
                binding.qualityIcon.setVisible(false)
            }
        }
    }

    /**
     * The neutral button only closes the dialog. Pause and cancel each report their choice to the
     * view model.
     */
    private fun showEndStreamDialog() {
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.cancelDialogMessage)
            .setNeutralButton(R.string.cancelDialogNeutralButton, null)
            .setNegativeButton(R.string.cancelDialogPauseButton) { _, _ ->
                viewModel.onCancellationDialogPauseClick()
            }.setPositiveButton(R.string.cancelDialogCancelButton) { _, _ ->
                viewModel.onCancellationDialogCancelClick()
            }.show()
    }

    /**
     * The flag selects the message text. The dialog cannot be cancelled, so only its button closes
     * it, and closing it always calls onDialogDismissed, the same call the popover makes.
     */
    private fun showStreamEndedDialog(reason: Boolean) {
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(if (reason) R.string.endedDialogMessage else R.string.endedDialogAlternateMessage)
            .setPositiveButton(R.string.endedDialogButton, null)
            .setOnDismissListener {
                viewModel.onDialogDismissed()
            }.setCancelable(false)
            .show()
    }

    /**
     * Shows chat messages, using each message's text as the title and the sender name as the
     * subtitle.
     */
    private class ChatMessageAdapter(
        context: Context,
    ) : ListAdapter<LiveEventChatMessage, ChatMessageAdapter.ChatMessageViewHolder>(diffCallback) {
        /**
         * A single inflater is created from the context passed in and used for every row.
         */
        private var inflater: LayoutInflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ChatMessageViewHolder {
            return ChatMessageViewHolder(
                FrameTextBinding.inflate(inflater, parent, false),
            )
        }

        override fun onBindViewHolder(
            holder: ChatMessageViewHolder,
            position: Int,
        ) {
            // Binding reads the item by position from the list most recently submitted.
            holder.bind(position)
        }

        inner class ChatMessageViewHolder(private val binding: FrameTextBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(position: Int) {
                val item = getItem(position)
                binding.titleView.text = item.message
                binding.subtitleView.text = item.name
            }
        }

        companion object {
            /**
             * Both checks use equality. A message that differs in any field counts as a different
             * item, and DiffUtil then treats it as a removal and an insertion rather than an
             * in-place change.
             */
            private val diffCallback =
                object : DiffUtil.ItemCallback<LiveEventChatMessage>() {
                    override fun areItemsTheSame(
                        oldItem: LiveEventChatMessage,
                        newItem: LiveEventChatMessage,
                    ): Boolean {
                        return oldItem == newItem
                    }

                    override fun areContentsTheSame(
                        oldItem: LiveEventChatMessage,
                        newItem: LiveEventChatMessage,
                    ): Boolean {
                        return oldItem == newItem
                    }
                }
        }
    }

    companion object {
        /**
         * Builds the fragment with the details stored in its arguments under the
         * "LIVE_EVENT_DETAILS" key. bundleOf throws IllegalArgumentException for a value type a
         * Bundle cannot hold.
         */
        fun newInstance(liveEventDetails: LiveEventDetails): HomeValuesDialogComponent {
            return HomeValuesDialogComponent()
                .apply {
                    arguments =
                        bundleOf("LIVE_EVENT_DETAILS" to liveEventDetails)
                }
        }
    }
}
