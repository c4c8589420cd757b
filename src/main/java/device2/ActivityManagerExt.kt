/*
 * Adds Context properties backed by ActivityManager: the running-process entry whose pid matches
 * this process, its historical exit reasons, and whether it runs at foreground importance. Each
 * access fetches the system service again, and the properties do not cache anything.
 */
package device2

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

internal val Context.activityManager
    get() = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

internal val Context.runningAppProcessInfo
    get() = activityManager.runningAppProcesses?.find {
        // Null when runningAppProcesses is null or contains no entry for this pid.
        it.pid == android.os.Process.myPid()
    }

internal val Context.historicalProcessExitReasons: List<ApplicationExitInfo>
    @RequiresApi(Build.VERSION_CODES.R)
    get() = activityManager.getHistoricalProcessExitReasons(
        null,
        0,
        0
    )

internal val Context.isInForeground
    get() = runningAppProcessInfo?.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
