package networklog

import com.instabug.apm.model.a_2
import pipeline.ValueProcessor

internal class NetworkLogSanitizingHandler(
    private val handler: NetworkLogHandler,
    private val sanitizer: ValueProcessor<a_2>,
    private val logger: com.instabug.apm.logger.internal.a_2
) : NetworkLogHandler by handler {
    /**
     * A sanitizer exception is logged and insertion is skipped, returning -1. Every other call
     * goes straight to the wrapped handler.
     */
    override fun insertNetworkLog(networkLog: a_2): Long {
        return runCatching {
            sanitizer.process(networkLog)
        }.onFailure {
            logger.i("NetworkLog Sanitization failed with exception.", it)
        }.getOrNull()
            ?.let { handler.insertNetworkLog(it) }
            ?: -1
    }

    override fun getTraceAttributes(traceId: Long): Map<String, String> =
        handler.getTraceAttributes(traceId)
}
