package com.instabug.library.screenshot.instacapture

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.instabug.library.instacapture.screenshot.RootViewFinder
import com.instabug.library.internal.servicelocator.ServiceLocator
import com.instabug.library.util.ScreenUtils
import com.instabug.library.util.threading.ThreadUtils
import java.util.concurrent.Callable
import java.util.concurrent.Future

/**
 * capture listed rects for the passed activity
 *
 * @param viewsFilter used to exclude views that must not be captured
 * @param mapper used to map views to [Rect]
 */
internal class RectCaptureTask(
    private val viewsFilter: ViewFilter,
    private val mapper: ScreenshotCaptureConfig,
) : ViewRectCapturer {

    override fun captureRectsAsync(activity: Activity): Future<MutableList<Rect>> {

        // The work runs on an IO thread, so the rects are only available once the returned Future
        // completes.
        return ThreadUtils.submitIOTask(Callable {
            val collectedViewRects: MutableList<Rect> = mutableListOf()
            // Every root view of the activity is walked, using the root ids supplied by
            // ServiceLocator.
            val rootViews = RootViewFinder.findRoots(activity, ServiceLocator.getRootIds())
            rootViews.forEach { view -> collectViewRects(view.view, collectedViewRects) }
            collectedViewRects.forEach { rect -> offsetRect(activity, rect) }
            // The list is empty when no view matches the filter.
            collectedViewRects
        })
    }

    /**
     * offset the rect by the status bar height
     *
     * @param activity the target activity
     * @param rect the rect to be offsetted
     */
    private fun offsetRect(activity: Activity, rect: Rect) {
        val statusBarHeight: Int = ScreenUtils.getStatusBarHeight(activity)
        rect.top -= statusBarHeight
        rect.bottom -= statusBarHeight
    }

    /**
     *Collect all views that can be captured
     *
     * @param view the root view
     * @param collector the collector to add the views to
     */
    private fun collectViewRects(
        view: View,
        collector: MutableList<Rect>
    ) {
        when {
            // The filter is checked before the ViewGroup branch, so a matching group adds one rect
            // and its children are not visited.
            viewsFilter.matches(view) -> collector.add(mapper.toRect(view))
            view is ViewGroup -> {
                for (index in 0 until view.childCount) {
                    collectViewRects(view.getChildAt(index), collector)
                }
            }
            else -> {
                /* Unknown instance */
            }
        }
    }
}
