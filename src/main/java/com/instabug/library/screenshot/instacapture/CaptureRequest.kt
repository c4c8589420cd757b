package com.instabug.library.screenshot.instacapture

import com.instabug.library.screenshot.ScreenshotCapture.Callback
import capture.CaptureHolder

/**
 * execution request to hold all operations related to capturing a screenshot using different [CaptureStrategy]s and obfuscation
 */
internal interface CaptureRequest {

    val holder: CaptureHolder

    val callback: Callback

    fun start()

    /**
     * provide to match the proper request based on the given configurations
     */
    companion object {
        // Each request gets a new CaptureHolder and the default ViewRectCapturer, and only mode,
        // activity and listener come from args.
        fun create(
            args: CaptureArgs
        ): CaptureRequest = CaptureRequestImpl(
            args.listener,
            CaptureHolder(args.activity),
            CaptureStrategy.create(args.mode),
            ViewRectCapturer.create()
        )
    }
}
