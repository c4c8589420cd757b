package com.instabug.library.screenshot.instacapture

import android.view.View

/**
 * Decides whether a view is left out of a capture.
 */
interface ViewFilter {
    fun matches(view: View?): Boolean
}
