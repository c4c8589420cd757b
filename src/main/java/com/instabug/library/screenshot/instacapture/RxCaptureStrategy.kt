package com.instabug.library.screenshot.instacapture

import android.app.Activity
import android.graphics.Bitmap
import extensions.buildErrorMessage
import com.instabug.library.core.FeatureFlags
import com.instabug.library.instacapture.screenshot.ScreenshotHelper
import com.instabug.library.internal.servicelocator.ServiceLocator
import com.instabug.library.screenshot.ScreenshotCapture.Callback
import com.instabug.library.util.InstabugLogger

/**
 * capture next frame available using screenshot capturing logic from RX utility
 */
object RxCaptureStrategy : CaptureStrategy {
    override fun capture(activity: Activity, callback: Callback) {
        // A failure reaches only onError, and a null bitmap calls neither callback.
        runCatching {
            // A result that is not a Bitmap makes the cast throw inside runCatching, so it ends in
            // onError.
            ScreenshotHelper.captureScreenshot(activity, ServiceLocator.getRootIds())
                ?.i() as Bitmap?
        }.onFailure {
            val desc =
                "something went wrong while capturing screenshot using rxjava"
            val message = buildErrorMessage(desc, it)
            FeatureFlags.reportError(it, message)
            InstabugLogger.e(
                "IBG-Core",
                message,
                it
            )
        }.onFailure(callback::onError)
            .getOrNull()?.let(callback::onSuccess)
    }
}
