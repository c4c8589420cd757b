package logger

import kotlin.jvm.functions.Function0 as Callback

object Logger2 {

    /**
     * Volatile so a delegate set on one thread is seen by logging calls on other threads.
     */
    @Volatile
    var delegate: LogDelegate? = null

    fun debug(message: Callback<String>) {
        // message() runs only when a delegate is set, so the string is never built while logging
        // is off.
        delegate?.logDebug(message())
    }

    fun error(throwable: Throwable, message: Callback<String>) {
        delegate?.logError(throwable, message())
    }

    interface LogDelegate {
        fun logDebug(message: String)
        fun logError(throwable: Throwable, message: String)
    }
}
