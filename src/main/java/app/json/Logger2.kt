package app.json

import com.instabug.library.util.InstabugSDKLogger

/**
 * The SDK's error log line, with the stack trace only when a throwable is given.
 */
internal object Logger2 {
    fun e(message: String, throwable: Throwable? = null, tag: String = "IBG-Core") {
        if (throwable != null) {
            InstabugSDKLogger.e(tag, message, throwable)
        } else {
            InstabugSDKLogger.e(tag, message)
        }
    }
}
