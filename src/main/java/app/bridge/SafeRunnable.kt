package app.bridge

import android.util.Log
import app.lorvemex.sdk.ProtectionManager

/**
 * Logs any throw from refreshConfig instead of letting it leave run.
 */
internal class SafeRunnable(private val core: ProtectionManager) : Runnable {
    override fun run() {
        try {
            core.refreshConfig()
        } catch (err: Throwable) {
            Log.e("AdSafety", "Unexpected error $err")
        }
    }
}
