/*
 * Attaches one shared screen-capture callback to an activity and detaches it again, with a
 * companion permission check gating both steps. Registration and unregistration each call
 * isDetectionAllowed first and return without doing anything when it fails. The callback passed at
 * construction is the only instance ever used.
 */
package app.screencapture

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.instabug.library.util.threading.f_2
import com.instabug.library.util.y_2
import java.util.concurrent.Executor

@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
internal class ScreenCaptureRegistrar(private val ibgRegistryScreenCaptureCallback: ScreenCaptureCallback) :
    ScreenCaptureCallbackRegistrar {

    override fun registerCallback(activity: Activity) {
        // Returning early means the platform registration call is made only when the check passes.
        if (!isDetectionAllowed(activity)) return
        val executor: Executor = f_2.getInstance().mainExecutor
        // The held callback instance is reused so the matching unregister call can name it.
        activity.registerScreenCaptureCallback(executor, ibgRegistryScreenCaptureCallback)
    }

    override fun unregisterCallback(activity: Activity) {
        // If this check fails, the callback stays as it is on the activity.
        if (!isDetectionAllowed(activity)) return
        activity.unregisterScreenCaptureCallback(ibgRegistryScreenCaptureCallback)
    }

    companion object ScreenCaptureHelper {
        /**
         * Returns true only when the SDK-level check passes, a context is given
         * and the DETECT_SCREEN_CAPTURE permission is granted.
         */
        @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        fun isDetectionAllowed(context: Context?): Boolean {
            // A null context returns false without checking the permission.
            if (com.instabug.library.b_2.a.a() && context != null) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.DETECT_SCREEN_CAPTURE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    return true
                }
                // Reached only for a non-null context whose permission is denied; execution then
                // falls through to false.
                y_2.l("IBG-Core", "DETECT_SCREEN_CAPTURE permission is not granted")
            }
            return false
        }
    }
}
