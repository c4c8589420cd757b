package com.instabug.library.screenshot.instacapture

import android.app.Activity
import com.instabug.library.screenshot.ScreenshotCapture.Callback

/**
 * One way of capturing the activity's next frame (Rx, MediaProjection video or legacy); the result
 * goes to the callback.
 */
interface CaptureStrategy {
    fun capture(activity: Activity, callback: Callback)
}
