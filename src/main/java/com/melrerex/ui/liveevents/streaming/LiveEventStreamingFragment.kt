/*
 * Runs the host side of a live event broadcast: it asks for camera and microphone permission, then
 * builds an OpenTok publisher that shows the camera preview, and connects a session with the
 * event's credentials. Most decisions are left to the view model. The fragment forwards lifecycle
 * calls, SDK callbacks, back presses and taps to it, and renders what comes back through three
 * LiveData streams: a state, one-shot events and a back-enabled flag. Each state is drawn by
 * several update methods, each owning its own views, while events drive publishing and dialogs and
 * are acknowledged with onEventHandled.
 */
package com.melrerex.ui.liveevents.streaming

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.hardware.SensorManager
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.google.android.material.appbar.AppBarLayout
import com.melrerex.Utils.AppUtils
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseFragment
import com.melrerex.ui.liveevents.LiveEventAudioDevice
import com.melrerex.ui.liveevents.LiveEventCameraCapturer
import com.melrerex.ui.liveevents.LiveEventChatMessage
import com.melrerex.ui.liveevents.LiveEventDetails
import com.melrerex.ui.liveevents.LiveEventStatusBarView
import com.melrerex.ui.web_view.WebViewActivity
import com.instabug.apm.by0
import com.instabug.apm.e
import com.instabug.apm.m82
import com.instabug.apm.rl1
import com.opentok.android.AudioDeviceManager
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Stream
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import timber.log.Timber

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

/**
 * Implements the OpenTok session, reconnection, publisher and stats listeners itself, so it
 * registers itself with the session and publisher it builds; most of these callbacks only forward
 * to the view model.
 */
class LiveEventStreamingFragment : BaseFragment(), Session.SessionListener, Session.ReconnectionListener,
    PublisherKit.PublisherListener, PublisherKit.VideoStatsListener, PublisherKit.AudioStatsListener {

    /**
     * Bound views are nullable, so every update below goes through a ?. call and does nothing when
     * a view is absent.
     */
    @JvmField
    @BindView(R.id.orientation_notice_layout)
    var orientationNoticeLayout: FrameLayout? = null

    @JvmField
    @BindView(R.id.orientation_notice)
    var orientationNotice: LinearLayout? = null

    @JvmField
    @BindView(R.id.app_bar_layout)
    var appBarLayout: AppBarLayout? = null

    @JvmField
    @BindView(R.id.toolbar)
    var toolbar: Toolbar? = null

    @JvmField
    @BindView(R.id.camera_layout)
    var cameraLayout: FrameLayout? = null

    @JvmField
    @BindView(R.id.bottom_layout)
    var bottomLayout: View? = null

    @JvmField
    @BindView(R.id.switch_camera_button)
    var switchCameraButton: ImageView? = null

    @JvmField
    @BindView(R.id.action_button)
    var actionButton: LiveStreamingActionButtonView? = null

    @JvmField
    @BindView(R.id.recycler_view)
    var recyclerView: RecyclerView? = null

    @JvmField
    @BindView(R.id.toggle_messages_button)
    var toggleMessagesButton: TextView? = null

    @JvmField
    @BindView(R.id.paused_group)
    var pausedGroup: Group? = null

    @JvmField
    @BindView(R.id.time_text)
    var timeText: TextView? = null

    @JvmField
    @BindView(R.id.popover_view)
    var popoverView: LiveEventStreamingPopoverView? = null

    @JvmField
    @BindView(R.id.status_bar_view)
    var statusBarView: LiveEventStatusBarView? = null

    @JvmField
    @BindView(R.id.quality_icon)
    var qualityIcon: ImageView? = null

    @JvmField
    @BindView(R.id.participants_count_text)
    var participantsCountText: TextView? = null

    /**
     * The factory ignores the requested class and always builds LiveEventStreamingViewModel from
     * this fragment's arguments.
     */
    private val viewModel by viewModels<LiveEventStreamingViewModel> {
        ArgumentsViewModelFactory(this)
    }

    private var orientationListener: OrientationEventListener? = null

    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Assigned in connectSession and again in onConnected; cleared on disconnect, on session error
     * and in onDestroyView. onResume and onPause forward to it only while it is set.
     */
    private var session: Session? = null

    /**
     * Built once permissions are granted; startPublishing, unpublishStream and camera switching do
     * nothing while it is null.
     */
    private var publisher: Publisher? = null

    /**
     * Created together with the publisher and fed its audio and video stats; it is null before
     * that and after onDestroyView, so stats callbacks are then dropped.
     */
    private var statsCollector: rl1? = null

    private var chatAdapter: ChatAdapter? = null

    /**
     * Goes through the activity's back dispatcher, so while backPressedCallback is enabled the
     * view model handles it.
     */
    private fun onNavigationClick(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * Consumes only the share item; if the details have no value yet, the click is still consumed
     * but nothing is shared.
     */
    private fun onShareMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_share) {
            viewModel.liveEventDetails().value?.let { details ->
                by0.a.d(this, details)
            }
            return true
        }
        return false
    }

    /**
     * Called for every state the view model emits; each update method reads the whole state and
     * redraws the views it owns.
     */
    private fun renderState(state: StreamingState) {
        Timber.d(state.toString())
        updateStatusBar(state)
        updatePopover(state)
        updatePausedGroup(state)
        updateControls(state)
        updateViewersCount(state)
    }

    /**
     * The event is nullable and logged first; a null or unmatched event reaches the empty branch
     * and is still acknowledged.
     */
    private fun handleEvent(event: m82?) {
        Timber.d(event.toString())
        when (event) {
            is m82.a -> {
                requireActivity().onBackPressed()
            }
            is m82.b -> {
                // Returns before onEventHandled, so this event is never acknowledged.
                return
            }
            is m82.c -> {
                showStopDialog()
            }
            is m82.d -> {
                // The boolean chooses which ended message the dialog shows; see showEndedDialog.
                showEndedDialog(event.d())
            }
            is m82.e -> {
                showShareTooltip()
            }
            is m82.f -> {
                // Publishing starts only when the view model asks for it, not as soon as the
                // session connects.
                startPublishing()
            }
            is m82.g -> {
                unpublishStream()
            }
            else -> {
            }
        }
        viewModel.onEventHandled()
    }

    /**
     * While disabled, back presses skip viewModel.onBackPressed and fall through to the activity's
     * default handling.
     */
    private fun onBackPressedEnabledChanged(enabled: Boolean) {
        Timber.d("onBackPressedCallbackEnabled($enabled)")
        backPressedCallback?.isEnabled = enabled
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts enabled, so from attach onward every back press, including the
        // requireActivity().onBackPressed() calls in this class, goes to the view model until it
        // disables the callback.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        }
        // Registered with the fragment as lifecycle owner, so the dispatcher only uses it while
        // the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback!!)
    }

    override fun onDetach() {
        super.onDetach()
        // Also removed explicitly on detach, so it cannot outlive the fragment's attachment to the
        // activity.
        backPressedCallback?.remove()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.live_events_fragment_streaming, container, false)
    }

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the app bar by the status bar height so the toolbar is not drawn under it.
        appBarLayout?.updatePadding(top = AppUtils.statusBarHeight)
        // Reads the details once; a later change to the LiveData does not update the title.
        toolbar?.title = viewModel.liveEventDetails().value?.title
        toolbar?.setNavigationOnClickListener(::onNavigationClick)
        toolbar?.inflateMenu(R.menu.live_events_fragment_streaming)
        toolbar?.setOnMenuItemClickListener(::onShareMenuItemSelected)

        // Camera and microphone are requested together and answered by one combined Permission,
        // granted only when both are granted. Results are observed on the main thread because the
        // handlers create views and dialogs.
        RxPermissions(this)
            .requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .compose(lifecycleTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onPermissionResult, ::onPermissionError)

        // Shows a notice while the device is held sideways and turns it to face the user.
        orientationListener = object : OrientationEventListener(requireContext(), SensorManager.SENSOR_DELAY_NORMAL) {
            // orientation is the device angle in degrees, or ORIENTATION_UNKNOWN, which is ignored
            // so the notice keeps its last state.
            override fun onOrientationChanged(orientation: Int) {
                if (orientation == ORIENTATION_UNKNOWN) return
                // Angles 60 to 120 and 240 to 300 count as sideways: an angle of 90 passes true to
                // the notice layout, an angle of 45 passes false.
                if (orientation in 60..120 || orientation in 240..300) {
                    orientationNoticeLayout?.e(true)
                } else {
                    orientationNoticeLayout?.e(false)
                }
                // From Android R the rotation comes from the activity's display; a null display
                // gives -1, which maps to 0 below.
                @Suppress("DEPRECATION")
                val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requireActivity().display?.rotation ?: -1
                } else {
                    requireActivity().windowManager.defaultDisplay.rotation
                }
                val degree = when (rotation) {
                    Surface.ROTATION_90 -> 90
                    Surface.ROTATION_180 -> 180
                    Surface.ROTATION_270 -> 270
                    else -> 0
                }
                // Worked example: with display rotation 270 and orientation 20 the notice turns to
                // 270 - 180 = 90; with rotation 0 and orientation 250 it turns to 90 - 0 = 90.
                val compensation = if (degree == 270) 180 else 0
                // Angles outside both ranges, such as 100, 190 or 340, leave the notice rotation
                // as it was.
                if (orientation in 0..30 || orientation in 150..180) {
                    orientationNotice?.rotation = 270f - compensation
                } else if (orientation in 210..330) {
                    orientationNotice?.rotation = 90f - compensation
                }
            }
        }
        // Disabled in onDestroyView and rebuilt each time the content view is created.
        orientationListener?.enable()

        recyclerView?.apply {
            // A reversed vertical layout places position 0 at the bottom, so scrollToTop, which
            // scrolls to position 0, moves to the bottom row.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true).also { manager ->
                manager.stackFromEnd = true
            }
        }
        // Without an item animator, list updates show at once instead of animating.
        recyclerView?.itemAnimator = null
        // Recreated with each view; its lists come from the Streaming state through
        // updateChatMessages.
        chatAdapter = ChatAdapter(requireContext()).also { adapter ->
            recyclerView?.adapter = adapter
        }

        // Share taps go to the view model, which decides what follows; share and watch links are
        // opened here directly.
        popoverView?.setListener(object : LiveEventStreamingPopoverView.Listener {
            override fun onShareClicked() {
                viewModel.onShareClicked()
            }

            override fun onShareUrl(shareUrl: Uri) {
                by0.a.e(this@LiveEventStreamingFragment, shareUrl)
            }

            override fun onWatchVideo(videoShareUrl: Uri) {
                // Opens the video link in the in-app web view under a fixed title.
                startActivity(
                    WebViewActivity.newIntent(
                        requireContext(),
                        getString(R.string.live_events_fragment_stream_watch_video_title),
                        videoShareUrl.toString(),
                    )
                )
            }
        })

        switchCameraButton?.setOnClickListener(::onSwitchCameraClicked)
        actionButton?.setOnClickListener(::onActionButtonClicked)
        toggleMessagesButton?.setOnClickListener(::onToggleMessagesClicked)

        // Observed with the view's lifecycle, so observers stop when the view is destroyed and the
        // latest values are delivered again to a new view.
        viewModel.state().observe(viewLifecycleOwner, ::renderState)
        viewModel.events().observe(viewLifecycleOwner, ::handleEvent)
        viewModel.backPressedEnabled().observe(viewLifecycleOwner, ::onBackPressedEnabledChanged)
    }

    /**
     * Forwards resume to the session, when one exists, so its media follows the fragment's
     * lifecycle.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        session?.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
        session?.onPause()
    }

    /**
     * Tears down in order: remove the preview view, unpublish through the publisher's own session,
     * stop the camera, then drop the references and disconnect. The orientation listener is
     * disabled so its sensor callbacks stop touching the released views.
     */
    override fun onDestroyView() {
        publisher?.let { publisher ->
            cameraLayout?.removeView(publisher.view)
            // The ?. call skips unpublishing when the publisher reports no session.
            publisher.session?.unpublish(publisher)
            publisher.capturer.stopCapture()
        }
        publisher = null
        statsCollector = null
        session?.disconnect()
        session = null
        orientationListener?.disable()
        super.onDestroyView()
    }

    /**
     * Stream creation and destruction only reach the view model, which derives the streaming state
     * from them.
     */
    override fun onStreamCreated(publisherKit: PublisherKit, stream: Stream) {
        viewModel.onStreamCreated()
    }

    override fun onStreamDestroyed(publisherKit: PublisherKit, stream: Stream) {
        viewModel.onStreamDestroyed()
    }

    override fun onError(publisherKit: PublisherKit, e: OpentokError) {
        viewModel.onPublisherError(e)
    }

    /**
     * Stores the session again, since onError or onDisconnected may have cleared the field before
     * this callback.
     */
    override fun onConnected(session: Session) {
        this.session = session
        viewModel.onConnected()
    }

    override fun onDisconnected(session: Session) {
        this.session = null
        viewModel.onDisconnected()
    }

    /**
     * Reconnection progress is only logged; the view model is not told about it.
     */
    override fun onReconnecting(session: Session) {
        Timber.d("onReconnecting()")
    }

    /**
     * Only drops the reference without disconnecting; the view model decides what follows the
     * error.
     */
    override fun onError(session: Session, e: OpentokError) {
        this.session = null
        viewModel.onSessionError(e)
    }

    override fun onReconnected(session: Session) {
        Timber.d("onReconnected()")
    }

    /**
     * Received and dropped streams are only logged; this screen subscribes to nothing.
     */
    override fun onStreamDropped(session: Session, stream: Stream) {
        Timber.d("onStreamDropped()")
    }

    override fun onStreamReceived(session: Session, stream: Stream) {
        Timber.d("onStreamReceived()")
    }

    /**
     * Stats arrays are copied into lists for statsCollector; nothing happens while it is null.
     */
    override fun onAudioStats(publisher: PublisherKit, stats: Array<PublisherKit.PublisherAudioStats>) {
        statsCollector?.g(stats.toList())
    }

    override fun onVideoStats(publisher: PublisherKit, stats: Array<PublisherKit.PublisherVideoStats>) {
        statsCollector?.h(stats.toList())
    }

    /**
     * Handles the one combined result. When granted, the publisher is built before connecting, so
     * it exists when the view model later asks to publish; when denied but still askable, an
     * explanation is shown; when denied for good, a toast is shown and the screen goes back.
     */
    private fun onPermissionResult(permission: Permission) {
        if (permission.granted) {
            createPublisher()
            connectSession()
        } else if (permission.shouldShowRequestPermissionRationale) {
            // Cannot be cancelled and its button has no handler, so the dismiss listener, which
            // navigates back, is the only way out.
            AlertDialog.Builder(requireActivity())
                .setMessage(R.string.live_events_fragment_stream_permissions_dialog_message)
                .setPositiveButton(R.string.live_events_fragment_stream_permissions_dialog_dismiss, null)
                .setOnDismissListener(::onPermissionDialogDismissed)
                .setCancelable(false)
                .show()
        } else {
            Toast.makeText(
                requireContext(),
                R.string.live_events_fragment_stream_permissions_denied,
                Toast.LENGTH_LONG
            ).show()
            // Goes through the back dispatcher, so while backPressedCallback is enabled this
            // reaches viewModel.onBackPressed instead of closing the screen directly.
            requireActivity().onBackPressed()
        }
    }

    /**
     * A failure of the request itself is logged and handled like a permanent denial.
     */
    private fun onPermissionError(throwable: Throwable) {
        Timber.e(throwable)
        Toast.makeText(
            requireContext(),
            R.string.live_events_fragment_stream_permissions_failed,
            Toast.LENGTH_LONG
        ).show()
        requireActivity().onBackPressed()
    }

    private fun onPermissionDialogDismissed(dialog: DialogInterface?) {
        requireActivity().onBackPressed()
    }

    private fun createPublisher() {
        // Built on the application context; the capturer asks for high resolution at 30 frames per
        // second.
        publisher = Publisher.Builder(requireContext().applicationContext)
            .capturer(
                LiveEventCameraCapturer(
                    requireContext(),
                    Publisher.CameraCaptureResolution.HIGH,
                    Publisher.CameraCaptureFrameRate.FPS_30
                )
            )
            .build()
            .also { publisher ->
                publisher.setPublisherListener(this)
                // This fragment receives the publisher, video stats and audio stats callbacks.
                publisher.setVideoStatsListener(this)
                publisher.setAudioStatsListener(this)
                // statsCollector is built from the publisher and reports a nullable quality
                // through callback a, which is forwarded unchanged to the view model;
                // updateStatusBar later maps it to an icon.
                statsCollector = rl1(publisher).also { collector ->
                    collector.k(object : rl1.b {
                        override fun a(quality: Int?) {
                            viewModel.onNetworkQualityChanged(quality)
                        }
                    })
                }
                // Fill style scales the video to fill the preview view.
                publisher.setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL")
                // Cycles once from the capturer's starting camera before the preview is shown.
                publisher.cycleCamera()
                // The preview is added before the session connects, so the camera shows locally
                // before anything is published.
                cameraLayout?.addView(publisher.view)
                (publisher.view as? GLSurfaceView)?.apply {
                    // Places the GL preview surface above the window so other content does not
                    // hide it.
                    setZOrderOnTop(true)
                    setZOrderMediaOverlay(true)
                }
            }
    }

    /**
     * Publishes only when both a publisher and a session connection id exist; otherwise the
     * request is logged, with a null id if that is what is missing, and dropped without retry.
     */
    private fun startPublishing() {
        publisher?.let { publisher ->
            Timber.d("startPublishing(connection=%s)", session?.connection?.connectionId)
            session?.connection?.connectionId?.let {
                session?.publish(publisher)
            }
        }
    }

    /**
     * Unpublishes through the session the publisher is attached to, so it does not depend on the
     * session field.
     */
    private fun unpublishStream() {
        publisher?.let { publisher ->
            publisher.session?.unpublish(publisher)
        }
    }

    /**
     * Installs LiveEventAudioDevice only when no device is set; AudioDeviceManager is global, so a
     * device set earlier is kept.
     */
    private fun connectSession() {
        if (AudioDeviceManager.getAudioDevice() == null) {
            AudioDeviceManager.setAudioDevice(LiveEventAudioDevice(requireContext()))
        }
        // Throws if the details LiveData has no value; the factory fills it from the fragment
        // arguments.
        val details = viewModel.liveEventDetails().value!!
        val apiKey = details.apiKey
        val sessionId = details.sessionId
        val token = details.token
        // Connection is asynchronous: the outcome arrives in onConnected or onError, while the
        // field holds the session until then.
        session = Session.Builder(requireContext().applicationContext, apiKey, sessionId)
            .sessionOptions(TextureSessionOptions())
            .build()
            .also { session ->
                session.setSessionListener(this)
                session.connect(token)
            }
    }

    /**
     * Cycles to the next camera; which one is left to the capturer.
     */
    private fun onSwitchCameraClicked(view: View) {
        publisher?.cycleCamera()
    }

    private fun onActionButtonClicked(view: View) {
        viewModel.onActionClicked()
    }

    private fun onToggleMessagesClicked(view: View) {
        viewModel.onToggleMessages()
    }

    /**
     * Three choices: neutral only closes the dialog, negative pauses the stream, positive stops
     * it.
     */
    private fun showStopDialog() {
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.live_events_fragment_stream_cancellations_dialog_message)
            .setNeutralButton(R.string.live_events_fragment_stream_cancellations_dialog_dismiss, null)
            .setNegativeButton(R.string.live_events_fragment_stream_cancellations_dialog_pause, ::onPauseChosen)
            .setPositiveButton(R.string.live_events_fragment_stream_cancellations_dialog_stop, ::onStopChosen)
            .show()
    }

    private fun onPauseChosen(dialog: DialogInterface, which: Int) {
        viewModel.onPauseStream()
    }

    private fun onStopChosen(dialog: DialogInterface, which: Int) {
        viewModel.onStopStream()
    }

    /**
     * The dialog cannot be cancelled, and both its button and any dismissal call onEndedDismissed,
     * so pressing the button reports it twice: once for the click and once for the dismissal it
     * causes.
     */
    private fun showEndedDialog(statusBased: Boolean) {
        AlertDialog.Builder(requireActivity())
            .setMessage(
                if (statusBased) {
                    R.string.live_events_fragment_stream_ended_dialog_message_status
                } else {
                    R.string.live_events_fragment_stream_ended_dialog_message_time
                }
            )
            .setPositiveButton(R.string.live_events_fragment_stream_ended_dialog_dismiss, ::onEndedDialogConfirmed)
            .setOnDismissListener(::onEndedDialogDismissed)
            .setCancelable(false)
            .show()
    }

    private fun onEndedDialogConfirmed(dialog: DialogInterface, which: Int) {
        viewModel.onEndedDismissed()
    }

    private fun onEndedDialogDismissed(dialog: DialogInterface) {
        viewModel.onEndedDismissed()
    }

    /**
     * Loads the font asynchronously; the tap-target prompt on the share item is shown only after
     * it loads, and a failure is only logged. With a null handler the callback runs on the main
     * thread.
     */
    private fun showShareTooltip() {
        ResourcesCompat.getFont(
            requireContext(),
            R.font.roboto_medium,
            object : ResourcesCompat.FontCallback() {
                override fun onFontRetrievalFailed(reason: Int) {
                    Timber.e("FontRetrievalFailed(%d)", reason)
                }

                override fun onFontRetrieved(font: Typeface) {
                    MaterialTapTargetPrompt.Builder(requireActivity())
                        .setTarget(R.id.menu_share)
                        .setBackgroundColour(ContextCompat.getColor(requireContext(), R.color.prompt_hint_background))
                        .setIcon(R.drawable.ic_share_black)
                        .setCaptureTouchEventOutsidePrompt(true)
                        .setPrimaryText(R.string.live_events_fragment_stream_tooltip_share_title)
                        .setPrimaryTextTypeface(font)
                        .setPrimaryTextSize(AppUtils.dp(20))
                        .setSecondaryText(R.string.live_events_fragment_stream_tooltip_share_message)
                        .setSecondaryTextSize(AppUtils.dp(18))
                        .show()
                }
            },
            null
        )
    }

    /**
     * Sets the bottom controls for each state; action button progress is 0 when idle or failed,
     * the view model's value while pre-streaming, and 100 while streaming.
     */
    private fun updateControls(state: StreamingState) {
        when (state) {
            is StreamingState.Idle -> {
                // A paused idle state hides the bottom bar with INVISIBLE, so it keeps its space
                // in the layout.
                bottomLayout?.visibility = if (state.isPaused()) View.INVISIBLE else View.VISIBLE
                switchCameraButton?.e(!state.isPaused())
                actionButton?.setProgress(0)
                timeText?.e(false)
                recyclerView?.e(false)
                toggleMessagesButton?.e(false)
            }
            is StreamingState.PreStreaming -> {
                bottomLayout?.e(true)
                switchCameraButton?.e(true)
                actionButton?.setProgress(state.progress())
                timeText?.e(false)
                recyclerView?.e(false)
                toggleMessagesButton?.e(false)
            }
            is StreamingState.Streaming -> {
                bottomLayout?.e(true)
                switchCameraButton?.e(true)
                actionButton?.setProgress(100)
                timeText?.e(true)
                timeText?.text = by0.a.c(state.elapsedSeconds())
                // Elapsed time picks the colour: 0 seconds shows red_pink, 1 second or more shows
                // white.
                timeText?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (state.elapsedSeconds() > 0) {
                            R.color.white
                        } else {
                            R.color.red_pink
                        }
                    )
                )
                // With messages disabled, both the toggle and the list are passed false whatever
                // the visibility flag says.
                if (state.messagesEnabled()) {
                    updateChatMessages(chatMessages = state.messages())
                    toggleMessagesButton?.e(true)
                    // The count is the total number of messages, shown in the toggle label while
                    // the list is hidden.
                    updateMessagesToggle(visible = state.messagesVisible(), count = state.messages().size)
                } else {
                    toggleMessagesButton?.e(false)
                    recyclerView?.e(false)
                }
            }
            is StreamingState.Ended -> {
                bottomLayout?.e(false)
                switchCameraButton?.e(false)
                // Ended passes false to the action button instead of resetting its progress.
                actionButton?.e(false)
                timeText?.e(false)
                recyclerView?.e(false)
                toggleMessagesButton?.e(false)
            }
            is StreamingState.Failed -> {
                bottomLayout?.e(true)
                switchCameraButton?.e(true)
                actionButton?.setProgress(0)
                timeText?.e(false)
                recyclerView?.e(false)
                toggleMessagesButton?.e(false)
            }
        }
    }

    /**
     * Submits the new list, then scrolls to position 0 only when the first fully visible row is
     * position 0 or none is fully visible (-1), so a user who has scrolled away keeps their place.
     */
    private fun updateChatMessages(chatMessages: List<LiveEventChatMessage>) {
        chatAdapter?.submitList(chatMessages)
        val scrolledPosition = (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1
        if (chatMessages.isNotEmpty() && scrolledPosition <= 0) {
            // Posted so the scroll runs later on the main thread rather than during this render.
            recyclerView?.post(::scrollToTop)
        }
    }

    private fun updateMessagesToggle(visible: Boolean, count: Int) {
        if (visible) {
            recyclerView?.e(true)
            toggleMessagesButton?.setText(R.string.live_events_fragment_stream_hide_messages)
        } else {
            recyclerView?.e(false)
            // The hidden label includes the message count, for example 3 when three messages
            // exist.
            toggleMessagesButton?.text = getString(R.string.live_events_fragment_stream_view_messages, count)
        }
    }

    private fun scrollToTop() {
        recyclerView?.scrollToPosition(0)
    }

    /**
     * Picks the count to show for each state; a paused Idle and Ended both give
     * StreamingViewersCount.Null, which hides the text.
     */
    private fun updateViewersCount(state: StreamingState) {
        val viewersCount = when (state) {
            is StreamingState.Idle -> if (state.isPaused()) StreamingViewersCount.Null else state.viewersCount()
            is StreamingState.PreStreaming -> state.viewersCount()
            is StreamingState.Streaming -> state.viewersCount()
            is StreamingState.Ended -> StreamingViewersCount.Null
            is StreamingState.Failed -> state.viewersCount()
        }
        participantsCountText?.e(viewersCount != StreamingViewersCount.Null)
        if (viewersCount != StreamingViewersCount.Null) {
            // Only Participants and Attendees reach here, each formatting count() with its own
            // string.
            when (viewersCount) {
                is StreamingViewersCount.Participants -> {
                    participantsCountText?.text = getString(
                        R.string.live_events_fragment_stream_viewers_count_participants,
                        viewersCount.count()
                    )
                }
                is StreamingViewersCount.Attendees -> {
                    participantsCountText?.text =
                        getString(R.string.live_events_fragment_stream_viewers_count_attendees, viewersCount.count())
                }
            }
        }
    }

    /**
     * Only an Idle state can pass true to the paused group; every other state passes false.
     */
    private fun updatePausedGroup(state: StreamingState) {
        if (state is StreamingState.Idle) {
            pausedGroup?.e(state.isPaused())
        } else {
            pausedGroup?.e(false)
        }
    }

    private fun updatePopover(state: StreamingState) {
        popoverView?.updateState(state)
    }

    /**
     * The quality icon is shown only while streaming with a non-null network quality; every other
     * state hides it.
     */
    private fun updateStatusBar(state: StreamingState) {
        when (state) {
            is StreamingState.Idle -> {
                // connected() has three values: true and false show the bar with the matching
                // text, null hides the bar.
                when (state.connected()) {
                    true -> {
                        statusBarView?.e(true)
                        statusBarView?.showConnected()
                    }
                    false -> {
                        statusBarView?.e(true)
                        statusBarView?.showDisconnected()
                    }
                    null -> {
                        statusBarView?.e(false)
                    }
                }
                qualityIcon?.e(false)
            }
            is StreamingState.PreStreaming -> {
                statusBarView?.e(true)
                statusBarView?.showConnected()
                qualityIcon?.e(false)
            }
            is StreamingState.Streaming -> {
                statusBarView?.e(true)
                statusBarView?.showLive()
                if (state.networkQuality() == null) {
                    qualityIcon?.e(false)
                } else {
                    qualityIcon?.setImageResource(
                        when (state.networkQuality()) {
                            1 -> R.drawable.ic_network_quality_1
                            2 -> R.drawable.ic_network_quality_2
                            3 -> R.drawable.ic_network_quality_3
                            4 -> R.drawable.ic_network_quality_4
                            else -> R.drawable.ic_network_quality_0
                        }
                    )
                    qualityIcon?.e(true)
                }
            }
            is StreamingState.Ended -> {
                statusBarView?.e(true)
                statusBarView?.showEnded()
                qualityIcon?.e(false)
            }
            is StreamingState.Failed -> {
                statusBarView?.e(true)
                statusBarView?.showFailed()
                qualityIcon?.e(false)
            }
        }
    }

    /**
     * Uses equality for both identity and contents, so a message whose fields change counts as a
     * removal plus an insertion, not an update.
     */
    private class ChatAdapter(context: Context) :
        ListAdapter<LiveEventChatMessage, ChatAdapter.MessageViewHolder>(
            object : DiffUtil.ItemCallback<LiveEventChatMessage>() {
                override fun areItemsTheSame(oldItem: LiveEventChatMessage, newItem: LiveEventChatMessage) = oldItem == newItem

                override fun areContentsTheSame(oldItem: LiveEventChatMessage, newItem: LiveEventChatMessage) = oldItem == newItem
            }
        ) {

        private val inflater = LayoutInflater.from(context)

        // Every row inflates the same agent message layout; viewType is ignored.
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MessageViewHolder = MessageViewHolder(
            inflater.inflate(R.layout.live_events_view_chat_message_agent, parent, false)
        )

        override fun onBindViewHolder(
            holder: MessageViewHolder,
            position: Int
        ) {
            holder.bind(position)
        }

        inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val nameText = itemView.findViewById<TextView>(R.id.name_text)

            private val messageText = itemView.findViewById<TextView>(R.id.message_text)

            /**
             * Reads the message by position from the adapter's current list, which the holder can
             * reach because it is an inner class.
             */
            fun bind(position: Int) {
                val message = getItem(position)
                messageText.text = message.text
                nameText.text = message.senderName
            }
        }
    }

    companion object {
        /**
         * Must match the literal key read in ArgumentsViewModelFactory, or creating the view model
         * throws.
         */
        private const val EVENT_DETAILS_KEY = "LIVE_EVENT_DETAILS"

        @JvmStatic
        fun newInstance(liveEventDetails: LiveEventDetails): LiveEventStreamingFragment {
            return LiveEventStreamingFragment().apply {
                arguments = bundleOf(EVENT_DETAILS_KEY to liveEventDetails)
            }
        }
    }
}
