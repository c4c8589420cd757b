/*
 * Base for capture strategies that rely on media projection. The companion returns the video or
 * legacy strategy for a mode only when media projection is enabled in settings. capture wraps each
 * subclass's captureWith with logging, an optional trim stop and error handling, so failures are
 * reported, logged and forwarded to onError.
 */
package com.instabug.library.screenshot.instacapture

import android.app.Activity
import extensions.buildErrorMessage
import com.instabug.library.core.FeatureFlags
import com.instabug.library.core.eventbus.EventBus
import com.instabug.library.internal.video.VideoEvent
import com.instabug.library.screenshot.ScreenshotCapture.Callback
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.InstabugLogger

abstract class ScreenshotCaptureStrategy: CaptureStrategy {

    companion object {

        /**
         * Returns null when media projection is disabled or the mode is neither 0 nor 1. For
         * example, mode 1 with projection enabled yields LegacyCaptureStrategy.
         */
        fun forMode(mode: Int): CaptureStrategy? = if (isEnabled()) {
            strategyFor(mode)
        } else {
            null
        }

        private fun isEnabled(): Boolean = SettingsManager.getInstance().isMediaProjectionEnabled()

        // 0: video capturing, 1: legacy screenshot capturing
        private fun strategyFor(mode: Int) = when (mode) {
            0 -> VideoCaptureStrategy
            1 -> LegacyCaptureStrategy
            else -> null
        }
    }

    override fun capture(activity: Activity, callback: Callback) {
        InstabugLogger.i(
            "IBG-Core",
            "start capture screenshot Using MediaProjection"
        )
        runCatching {
            // A finishing activity is skipped silently, so neither callback runs.
            if (!activity.isFinishing) {
                // The trim event is posted before captureWith is called, so it goes out ahead of
                // the capture.
                stopTrimButKeepIfNeeded()
                captureWith(activity, callback)
            }
        }.onFailure {
            val desc =
                "something went wrong while capturing screenshot Using MediaProjection"
            val message = buildErrorMessage(desc, it)
            FeatureFlags.reportError(it, message)
            InstabugLogger.e(
                "IBG-Core",
                message,
                it
            )
        }.onFailure(callback::onError)

    }

    abstract fun captureWith(activity: Activity, callback: Callback)

    private fun stopTrimButKeepIfNeeded() {
        if (SettingsManager.getInstance().isTrimEnabled) {
            EventBus.getInstance().post(VideoEvent.STOP_TRIM_KEEP)
        }
    }
}
