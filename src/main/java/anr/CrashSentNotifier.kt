/*
 * Forwards crash-sent events on a background thread through ThreadUtils.execute. It calls the
 * object from ServiceLocator.getCrashModule() only while the crash configuration is enabled. Any
 * exception is logged under "IBG-CR" instead of propagating.
 */
package anr

import com.instabug.commons.di.ServiceLocator
import com.instabug.crash.CrashSentCallback
import com.instabug.crash.di.CrashModule
import com.instabug.library.util.InstabugLogger
import com.instabug.library.util.threading.ThreadUtils
import models.CrashMetaData

internal object CrashSentNotifier: CrashSentCallback {

    private fun getConfigurations() = CrashModule.getCrashConfigurations()

    override fun onCrashSent(crashMetaData: CrashMetaData) {
        ThreadUtils.execute {
            runCatching {
                // The configuration is read on each call, so a change applies to later events.
                if (getConfigurations().isEnabled)
                    getCallback()?.onCrashSent(crashMetaData)
            }.onFailure {
                InstabugLogger.error("IBG-CR", "Something went wrong while calling OnCrashSentCallback", it)
            }
        }
    }

    private fun getCallback() = ServiceLocator.getCrashModule()
}
