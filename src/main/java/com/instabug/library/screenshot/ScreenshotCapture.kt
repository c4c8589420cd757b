package com.instabug.library.screenshot

import android.graphics.Bitmap

/**
 * Screen capturing: the result of one capture is delivered to a [Callback].
 */
interface ScreenshotCapture {
    interface Callback {
        fun onSuccess(bitmap: Bitmap)

        fun onError(throwable: Throwable)
    }
}
