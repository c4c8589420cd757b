/*
 * Reports whether a process named after the app's package currently has foreground importance. It
 * answers true whenever the activity manager or its process list is unavailable or empty.
 */
package device

import android.app.ActivityManager
import android.content.Context

fun Context.isAppInForeground(): Boolean {
    val activityManager =
        getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

    val packageName = packageName

    if (activityManager != null) {
        activityManager.runningAppProcesses?.takeIf { it.isNotEmpty() }?.let { runningProcesses ->
            val foregroundProcess = runningProcesses.firstOrNull {
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        it.processName == packageName
            }

            // Returns false when the list exists but no entry matches both the package name and
            // foreground importance.
            return foregroundProcess != null
        }
    }

    // Reached only when no process list could be read.
    return true
}
