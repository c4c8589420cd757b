/*
 * Checks whether TalkBack is among the enabled spoken-feedback accessibility services and, only
 * then, sends announcement events through the application context's AccessibilityManager.
 */
package com.instabug.library.util

import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import com.instabug.library.ApplicationContextProvider

object AccessibilityUtils {

    @JvmStatic
    fun isTalkBackEnabled(): Boolean {
        // No application context or manager means TalkBack is reported as off.
        val accessibilityManager = getAccessibilityManager() ?: return false
        val serviceInfoList = accessibilityManager
            .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            ?: return false
        // Matches by substring of the service id, so any enabled spoken-feedback service whose id
        // contains this text counts.
        return serviceInfoList.any { serviceInfo ->
            serviceInfo.id.contains("TalkBackService")
        }
    }

    @JvmStatic
    fun doNothing() {}

    @JvmStatic
    @SuppressLint("InlinedApi")
    fun announceForAccessibility(message: String) {
        // Announcements are skipped when no matching service is found, even if another
        // spoken-feedback service is enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && isTalkBackEnabled()) {
            val accessibilityEvent: AccessibilityEvent = AccessibilityEvent.obtain(
                AccessibilityEvent.TYPE_ANNOUNCEMENT
            ) ?: return
            accessibilityEvent.text.add(message)
            // The manager is fetched again here; if it is null, the event is dropped.
            getAccessibilityManager()?.sendAccessibilityEvent(accessibilityEvent)
        }
    }

    private fun getAccessibilityManager(): AccessibilityManager? {
        return ApplicationContextProvider.getApplicationContext()
            ?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
    }
}
