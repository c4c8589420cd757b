/*
 * Reports a failed Result to InstabugCore.reportError and logs it with Logger2.e, then returns the
 * same Result unchanged. getOrDefaultLogged does the same and then replaces a failure with
 * defaultValue. The logged text is the caller's message followed directly by the exception
 * message, with no separator.
 */
package app.json

import com.instabug.library.core.InstabugCore

internal fun <T> Result<T>.getOrDefaultLogged(
    defaultValue: T,
    message: String,
    logStackTrace: Boolean = false,
    tag: String = "IBG-Core",
): T {
    return logFailure(
        message = message,
        logStackTrace = logStackTrace,
        tag = tag,
    ).getOrElse { defaultValue }
}

internal fun <T> Result<T>.logFailure(
    message: String,
    logStackTrace: Boolean = false,
    tag: String = "IBG-Core",
): Result<T> {
    exceptionOrNull()?.let {
        // Example: message "Read failed: " with exception message "EACCES" gives "Read failed:
        // EACCES".
        val packMsg = message + (it.message ?: "")

        InstabugCore.reportError(it, packMsg)
    }

    exceptionOrNull()?.let {
        val packMsg = message + (it.message ?: "")

        Logger2.e(
            message = packMsg,
            throwable = it.takeIf { logStackTrace },
            tag = tag,
        )
    }

    return this
}
