/*
 * Defines asynchronous collection of view rectangles for an activity. The factory builds a
 * RectCaptureTask from the service locator's views filter and rect mapper unless others are
 * passed.
 */
package com.instabug.library.screenshot.instacapture

import android.app.Activity
import android.graphics.Rect
import com.instabug.library.internal.servicelocator.ServiceLocator
import java.util.concurrent.Future

interface ViewRectCapturer {

    /**
     * Calling get on the returned Future blocks until the list is ready.
     */
    fun captureRectsAsync(activity: Activity ) : Future<MutableList<Rect>>

    /**
     * provide to match [ViewRectCapturer] based on specific configurations
     */
    companion object ViewRectCapturerFactory {

        fun create(
            viewsFilter: ViewFilter = ServiceLocator.getViewsFilter(),
            viewToRectMapper: ScreenshotCaptureConfig = ServiceLocator.getScreenshotCaptureConfig(),
        ) : ViewRectCapturer {
            return RectCaptureTask(
                viewsFilter,
                viewToRectMapper
            )
        }
    }
}
