/*
 * Gives empty bodies for the started, stopped, paused and save-instance-state callbacks, so
 * implementers must still write onActivityCreated, onActivityResumed and onActivityDestroyed
 * themselves.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal interface ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    override fun onActivityStopped(activity: Activity) {
        /* no-op */
    }

    override fun onActivityStarted(activity: Activity) {
        /* no-op */
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        /* no-op */
    }

    override fun onActivityPaused(activity: Activity) {
        /* no-op */
    }
}
