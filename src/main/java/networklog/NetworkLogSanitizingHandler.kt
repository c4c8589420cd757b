/*
 * Sanitizes network logs before they are stored and forwards every other call unchanged to the
 * wrapped handler.
 */
package networklog

import com.instabug.apm.logger.internal.ApmLogger
import com.instabug.apm.model.NetworkLog
import pipeline.ValueProcessor

internal class NetworkLogSanitizingHandler(
    private val handler: NetworkLogHandler,
    private val sanitizer: ValueProcessor<NetworkLog>,
    private val logger: ApmLogger
) : NetworkLogHandler by handler {
    override fun insertNetworkLog(networkLog: NetworkLog): Long {
        // When sanitizing throws, or returns null, nothing is inserted and the result is -1.
        // Otherwise the id comes from the wrapped handler.
        return runCatching {
            sanitizer.process(networkLog)
        }.onFailure {
            logger.logError("NetworkLog Sanitization failed with exception.", it)
        }.getOrNull()
            ?.let { handler.insertNetworkLog(it) }
            ?: -1
    }

    override fun getTraceAttributes(traceId: Long): Map<String, String> =
        handler.getTraceAttributes(traceId)
}
