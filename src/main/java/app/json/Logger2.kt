package app.json

import com.instabug.library.util.InstabugSDKLogger

/**
 * The SDK's log lines: errors with the stack trace only when a throwable is given; the file
 * operations' steps at debug, info and verbose level.
 */
internal object Logger2 {
    fun debug(message: String, tag: String = "IBG-Core") = InstabugSDKLogger.d(tag, message)

    fun info(message: String, tag: String = "IBG-Core") = InstabugSDKLogger.i(tag, message)

    fun log(message: String, tag: String = "IBG-Core") = InstabugSDKLogger.v(tag, message)

    fun logSelection(message: String, tag: String = "IBG-Core") = InstabugSDKLogger.v(tag, message)

    fun e(message: String, throwable: Throwable? = null, tag: String = "IBG-Core") {
        if (throwable != null) {
            InstabugSDKLogger.e(tag, message, throwable)
        } else {
            InstabugSDKLogger.e(tag, message)
        }
    }
}
