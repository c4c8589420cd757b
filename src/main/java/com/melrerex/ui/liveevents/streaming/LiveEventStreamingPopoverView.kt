/*
 * Shows a popover card for each live-streaming state. render passes a StreamingState to one setter
 * per case. Each setter sets the visibility and text of the same set of views in the inflated
 * binding, so no view keeps a value from the previous state. Buttons report back through the
 * optional Listener: Share and Watch pass the ended state's videoShareUrl, and Dismiss passes
 * nothing. The Streaming case hides the whole popover unless an end warning is due.
 */
package com.melrerex.ui.liveevents.streaming

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.melrerex.ViewUtils
import com.melrerex.Utils.AppHelpers
import com.melrerex.ui.liveevents.LiveEventShareHelper
import com.melrerex.ui.liveevents.ThreeDotsLoaderView
import app.ui.binding.LoadingStateBinding
import com.melrerex.androidapp.R

class LiveEventStreamingPopoverView : LinearLayout {

    /**
     * Callbacks raised by the popover's buttons. Each one is dropped while listener is null.
     */
    interface Listener {
        fun onDismiss()
        fun onShare(uri: Uri)
        fun onWatch(uri: Uri)
    }

    var listener: Listener? = null
    /**
     * This property initializer runs before any constructor body, so setUpLayout can already reach
     * the inflated views and attach the dismiss handler.
     */
    private val binding = LoadingStateBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context) {
        setUpLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUpLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setUpLayout()
    }

    /**
     * Called from each of the three constructors, so every instance gets the same margins,
     * background, centering and padding, whichever way it is created.
     */
    private fun setUpLayout() {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            val margin = AppHelpers.dpToPx(24)
            leftMargin = margin
            rightMargin = margin
        }
        setBackgroundResource(R.drawable.bg_live_event_popover)
        gravity = Gravity.CENTER
        val hPad = AppHelpers.dpToPx(30)
        val vPad = AppHelpers.dpToPx(48)
        setPadding(
            hPad, vPad, hPad, vPad
        )
        // Dismiss is wired once here because its handler needs no state. Share and Watch are
        // re-attached in setEnded because their handlers capture the current Ended state.
        binding.dismissButton.setOnClickListener { onDismissClicked(it) }
    }

    private fun onDismissClicked(view: View) {
        listener?.onDismiss()
    }

    /**
     * Only reached through the handler set in setEnded. There the share button is visible only
     * when videoShareUrl is non-null, and the !! depends on that.
     */
    private fun onShareClicked(state: StreamingState.Ended, view: View) {
        listener?.onShare(state.videoShareUrl!!)
    }

    private fun onWatchClicked(state: StreamingState.Ended, view: View) {
        listener?.onWatch(state.videoShareUrl!!)
    }

    /**
     * Failed carries no data, so the title and message are fixed strings. Every button and the
     * loader are hidden, which leaves no action available from the popover.
     */
    private fun showFailed() = with(binding) {
        ViewUtils.setVisible(this@LiveEventStreamingPopoverView, true)
        ViewUtils.setVisible(practiceModeText1, false)
        ViewUtils.setVisible(practiceModeText2, false)
        headerLabel.setText(R.string.live_streaming_failed_title)
        ViewUtils.setVisible(headerLabel, true)
        ViewUtils.setVisible(shareButton, false)
        ViewUtils.setVisible(loaderView, false)
        bodyLabel.setText(R.string.live_streaming_failed_message)
        ViewUtils.setVisible(bodyLabel, true)
        ViewUtils.setVisible(watchButtonDivider, false)
        ViewUtils.setVisible(watchButton, false)
        ViewUtils.setVisible(dismissButton, false)
    }

    /**
     * Share, the divider and Watch show or hide together, based only on whether videoShareUrl
     * exists. The click handlers are replaced on each call, so they always read the most recent
     * Ended state.
     */
    private fun setEnded(state: StreamingState.Ended) = with(binding) {
        ViewUtils.setVisible(this@LiveEventStreamingPopoverView, true)
        ViewUtils.setVisible(practiceModeText1, false)
        ViewUtils.setVisible(practiceModeText2, false)
        headerLabel.setText(R.string.live_streaming_ended_title)
        ViewUtils.setVisible(headerLabel, true)
        ViewUtils.setVisible(shareButton, state.videoShareUrl != null)
        shareButton.setOnClickListener { onShareClicked(state, it) }
        ViewUtils.setVisible(loaderView, false)
        ViewUtils.setVisible(bodyLabel, false)
        ViewUtils.setVisible(watchButtonDivider, state.videoShareUrl != null)
        ViewUtils.setVisible(watchButton, state.videoShareUrl != null)
        watchButton.setOnClickListener { onWatchClicked(state, it) }
        ViewUtils.setVisible(dismissButton, false)
    }

    /**
     * The practice-mode lines follow isTestMode, and the body switches to the resuming message
     * when isResuming is true.
     */
    private fun setIdle(state: StreamingState.Idle) = with(binding) {
        ViewUtils.setVisible(this@LiveEventStreamingPopoverView, true)
        ViewUtils.setVisible(practiceModeText1, state.isTestMode)
        ViewUtils.setVisible(practiceModeText2, state.isTestMode)
        headerLabel.setText(R.string.live_streaming_idle_title)
        ViewUtils.setVisible(headerLabel, true)
        ViewUtils.setVisible(shareButton, false)
        ViewUtils.setVisible(loaderView, false)
        val bodyRes = when {
            state.isResuming -> {
                R.string.live_streaming_idle_message_resuming
            }
            else -> {
                R.string.live_streaming_idle_message
            }
        }
        bodyLabel.setText(bodyRes)
        ViewUtils.setVisible(bodyLabel, true)
        ViewUtils.setVisible(watchButtonDivider, false)
        ViewUtils.setVisible(watchButton, false)
        ViewUtils.setVisible(dismissButton, false)
    }

    /**
     * A timeLeft of 0 selects the plain starting title; any other value, for example 5, is
     * formatted into the countdown title. The notified-count body is always filled but shown only
     * when notificationsCount is above zero, and the loader stays visible throughout this state.
     */
    private fun setPreStreaming(state: StreamingState.PreStreaming) = with(binding) {
        ViewUtils.setVisible(this@LiveEventStreamingPopoverView, true)
        ViewUtils.setVisible(practiceModeText1, false)
        ViewUtils.setVisible(practiceModeText2, false)
        headerLabel.setText(
            if (state.timeLeft == 0)
                context.getString(R.string.live_streaming_starting_title)
            else
                context.getString(R.string.live_streaming_starting_countdown_title, state.timeLeft)
        )
        ViewUtils.setVisible(headerLabel, true)
        ViewUtils.setVisible(shareButton, false)
        ViewUtils.setVisible(loaderView, true)
        bodyLabel.setText(context.getString(R.string.live_streaming_notified_count_message, state.notificationsCount))
        ViewUtils.setVisible(bodyLabel, state.notificationsCount > 0)
        ViewUtils.setVisible(watchButtonDivider, false)
        ViewUtils.setVisible(watchButton, false)
        ViewUtils.setVisible(dismissButton, false)
    }

    /**
     * This is the only state that shows the dismiss button. When showEndWarning is false, only the
     * popover itself is hidden and its children keep whatever the previous state set. That is why
     * every setter assigns all child views again.
     */
    private fun setStreaming(state: StreamingState.Streaming) = with(binding) {
        if (state.showEndWarning) {
            ViewUtils.setVisible(this@LiveEventStreamingPopoverView, true)
            ViewUtils.setVisible(practiceModeText1, false)
            ViewUtils.setVisible(practiceModeText2, false)
            // The remaining time is passed through LiveEventShareHelper.formatOffset before it is
            // inserted into the ending title.
            headerLabel.setText(context.getString(R.string.live_streaming_ending_title, LiveEventShareHelper.formatOffset(state.timeLeft)))
            ViewUtils.setVisible(headerLabel, true)
            ViewUtils.setVisible(shareButton, false)
            ViewUtils.setVisible(loaderView, false)
            bodyLabel.setText(R.string.live_streaming_ending_message)
            ViewUtils.setVisible(bodyLabel, true)
            ViewUtils.setVisible(watchButtonDivider, false)
            ViewUtils.setVisible(watchButton, false)
            ViewUtils.setVisible(dismissButton, true)
        } else {
            ViewUtils.setVisible(this@LiveEventStreamingPopoverView, false)
        }
    }

    /**
     * Single public entry point for state changes. It can be called repeatedly with any sequence
     * of the five handled states, because each branch resets the popover's own visibility.
     */
    fun render(state: StreamingState) {
        when (state) {
            is StreamingState.Idle -> {
                setIdle(state)
            }
            is StreamingState.PreStreaming -> {
                setPreStreaming(state)
            }
            is StreamingState.Streaming -> {
                setStreaming(state)
            }
            is StreamingState.Ended -> {
                setEnded(state)
            }
            is StreamingState.Failed -> {
                showFailed()
            }
        }
    }
}
