/*
 * Carries the capture mode, activity and callback that CaptureRequest.create turns into a request.
 */
package com.instabug.library.screenshot.instacapture

import android.app.Activity
import com.instabug.library.screenshot.ScreenshotCapture.Callback

class CaptureArgs(
    val mode: Int,
    val activity: Activity,
    val listener: Callback
)
