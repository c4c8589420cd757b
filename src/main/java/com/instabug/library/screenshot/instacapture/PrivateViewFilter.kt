/*
 * Matches a view whose id equals the id of any view registered as private in SettingsManager.
 */
package com.instabug.library.screenshot.instacapture

import android.view.View
import com.instabug.library.settings.SettingsManager

/**
 * Exclude private views from being captured
 */
object PrivateViewFilter: ViewFilter {
    override fun matches(view: View?): Boolean {
        val privateViews = SettingsManager.getInstance().privateViews
        return if (privateViews.isEmpty()) {
            false
        } else {
            // A null view matches only a null entry in the list.
            privateViews.any { it?.id == view?.id }
        }
    }
}
