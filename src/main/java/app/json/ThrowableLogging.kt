package app.json

import com.instabug.library.core.c_2
import com.instabug.library.util.y_2

/**
 * Example: prefix "Read failed: " with message "EOF" gives "Read failed: EOF". No prefix and no
 * message gives "".
 */
internal fun buildErrorMessage(prefix: String?, e: Throwable): String =
    (prefix?.let { it + (e.message ?: "") }) ?: (e.message ?: "")

internal fun logError(
    errorMessage: String,
    tag: String = "IBG-Core",
) {
    y_2.l(tag, errorMessage)
}

/**
 * Never rethrows. A failure goes to c_2.s0 and y_2.c and is returned inside the Result.
 */
internal inline fun <T1, T2> T1.runCatchingWithLog(
    tag: String = "IBG-Core",
    messagePrefix: String? = null,
    function: (T1) -> T2
): Result<T2> {
    return runCatching { function(this) }.onFailure { error ->
        val msg = buildErrorMessage(messagePrefix, error)

        c_2.s0(error, msg)
        y_2.c(tag, msg, error)
    }
}
