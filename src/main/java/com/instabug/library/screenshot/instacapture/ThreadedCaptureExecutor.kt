package com.instabug.library.screenshot.instacapture

import com.instabug.library.util.threading.ThreadUtils

/**
 * handles execution of the capture on the "screenshot" thread from ThreadUtils utility
 */
object ThreadedCaptureExecutor : CaptureExecutor {
    override fun execute(request: CaptureRequest) {
        // Requests run on the thread named "screenshot" rather than the caller's thread.
        ThreadUtils.runOnThread(
            "screenshot"
        ){ request.start() }
    }
}
