/*
 * Builds error messages and sends them to the SDK logger. runCatchingWithLog runs a function on
 * its receiver and logs any failure using a message from buildErrorMessage.
 */
package app.json

import com.instabug.library.core.InstabugCore
import com.instabug.library.util.InstabugSDKLogger

internal fun buildErrorMessage(prefix: String?, e: Throwable): String =
    (prefix?.let { it + (e.message ?: "") }) ?: (e.message ?: "")

internal fun logError(
    errorMessage: String,
    tag: String = "IBG-Core",
) {
    InstabugSDKLogger.e(tag, errorMessage)
}

/**
 * Never rethrows. A failure goes to InstabugCore.reportError and InstabugSDKLogger.e and is
 * returned inside the Result.
 */
internal inline fun <T1, T2> T1.runCatchingWithLog(
    tag: String = "IBG-Core",
    messagePrefix: String? = null,
    function: (T1) -> T2
): Result<T2> {
    // runCatching catches every Throwable, Errors included, so those are also reported and
    // returned instead of propagating.
    return runCatching { function(this) }.onFailure { error ->
        val msg = buildErrorMessage(messagePrefix, error)

        InstabugCore.reportError(error, msg)
        InstabugSDKLogger.e(tag, msg, error)
    }
}
