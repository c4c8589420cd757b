package com.instabug.library.screenshot.instacapture

import android.app.Activity
import com.instabug.library.internal.video.VideoCaptureManager
import com.instabug.library.screenshot.ScreenshotCapture.Callback

/**
 * capture next frame available using video capturing logic from VideoCaptureManager
 */
object VideoCaptureStrategy : ScreenshotCaptureStrategy() {
    override fun captureWith(activity: Activity, callback: Callback) {
        // The callback goes straight to VideoCaptureManager, which reports the outcome through it.
        VideoCaptureManager.startCapture(activity, false, true, callback)
    }
}
