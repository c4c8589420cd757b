/*
 * Supplies empty onLowMemory and onConfigurationChanged bodies, leaving onTrimMemory for
 * implementers.
 */
package lifecycle

import android.content.ComponentCallbacks2
import android.content.res.Configuration

interface ComponentCallbacksListener : ComponentCallbacks2 {
    override fun onLowMemory() {}

    override fun onConfigurationChanged(newConfig: Configuration) {}
}
