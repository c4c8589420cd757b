/*
 * Static pass-throughs that read a cursor's notification URI and whether an ActivityManager
 * reports a low-RAM device.
 */
package app.sqlite

import android.app.ActivityManager
import android.database.Cursor
import android.net.Uri

object CursorUtils {

        @JvmStatic
        fun getNotificationUri(cursor: Cursor): Uri {
            return cursor.notificationUri
        }

        @JvmStatic
        fun isLowRamDevice(activityManager: ActivityManager): Boolean {
            return activityManager.isLowRamDevice
        }
}
