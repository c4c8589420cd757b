/*
 * Forwards debug and error messages to an optional delegate; message lambdas are evaluated only
 * when a delegate is set and are otherwise dropped.
 */
package logger

import kotlin.jvm.functions.Function0

object Logger2 {

    @Volatile
    var delegate: LogDelegate? = null

    fun debug(message: Function0<String>) {
        delegate?.logDebug(message())
    }

    fun error(throwable: Throwable, message: Function0<String>) {
        delegate?.logError(throwable, message())
    }

    interface LogDelegate {
        fun logDebug(message: String)
        fun logError(throwable: Throwable, message: String)
    }
}
