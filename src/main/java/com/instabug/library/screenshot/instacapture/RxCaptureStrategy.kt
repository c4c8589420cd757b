/*
 * Captures a screenshot on the calling thread by blocking on the first bitmap that
 * ScreenshotHelper emits, leaving out the ignored view ids. It then reports the result to the
 * callback.
 */
package com.instabug.library.screenshot.instacapture

import android.app.Activity
import android.graphics.Bitmap
import app.json.buildErrorMessage
import com.instabug.library.core.InstabugCore
import com.instabug.library.instacapture.screenshot.ScreenshotHelper
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.screenshot.ScreenshotCapture.Callback
import com.instabug.library.util.InstabugSDKLogger

/**
 * capture next frame available using screenshot capturing logic from RX utility
 */
object RxCaptureStrategy : CaptureStrategy {
    override fun capture(activity: Activity, callback: Callback) {
        // Any exception is reported, logged and then passed to onError. A null observable or a
        // null bitmap triggers neither callback.
        runCatching {
            // blockingFirst holds the calling thread until the first emission arrives.
            ScreenshotHelper.captureScreenshot(activity, CoreServiceLocator.ignoredViewsIds)
                ?.blockingFirst() as Bitmap?
        }.onFailure {
            val desc =
                "something went wrong while capturing screenshot using rxjava"
            val message = buildErrorMessage(desc, it)
            InstabugCore.reportError(it, message)
            InstabugSDKLogger.e(
                "IBG-Core",
                message,
                it
            )
        }.onFailure(callback::onError)
            .getOrNull()?.let(callback::onSuccess)
    }
}
