package com.instabug.library.screenshot.instacapture

import android.app.Activity
import com.instabug.library.screenshot.ScreenshotHandler
import com.instabug.library.screenshot.ScreenshotCapture.Callback

/**
 * capture next frame available using screenshot capturing logic from ScreenshotHandler
 */
object LegacyCaptureStrategy : ScreenshotCaptureStrategy() {
    override fun captureWith(activity: Activity, callback: Callback) {
        // Nothing is captured here directly; the callback is handed to ScreenshotHandler, which
        // reports the result.
        ScreenshotHandler.getInstance().register(callback)
    }
}
