/*
 * Posts runnables to the main looper's queue, so they run later on the main thread.
 */
package app.bridge

import android.os.Handler
import android.os.Looper

internal object MainThreadExecutor {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun post(action: Runnable) {
        mainHandler.post(action)
    }
}
