package app.process

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import com.instabug.library.Instabug

/**
 * Checks if app's process is in foreground
 */
object ForegroundProcessCheck : ForegroundChecker {
  private fun isForegroundProcess(info: RunningAppProcessInfo, context: Context): Boolean {
    // A process named with a suffix after the package name does not match.
    return info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
      info.processName == context.packageName
  }

  /**
   * @return [Context] instance if found, null otherwise.
   */
  private val context: Context?
    get() = Instabug.getApplicationContext()


  /**
   * @return `true` if a running process of this package has foreground importance, `false` if
   * none has, `true` when the context, the activity manager or the process list is unavailable
   */
  override fun isAppInForeground(): Boolean {
    context?.let { context: Context ->
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        activityManager?.let {
          val runningAppProcesses: List<RunningAppProcessInfo>? =
              activityManager.runningAppProcesses
          // An empty process list is treated like a missing one and falls through to true.
          runningAppProcesses?.takeIf { it.isNotEmpty() }
                  ?.let { processes ->
                // Returns from isAppInForeground itself, not just from the lambda.
                return processes.any { isForegroundProcess(it, this.context!!) }
          }
        }
      }
    return true
  }
}
