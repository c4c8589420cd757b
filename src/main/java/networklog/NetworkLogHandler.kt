package networklog

import com.instabug.apm.model.NetworkLog

/**
 * Keeps the APM network logs; NetworkLogSanitizingHandler wraps one and delegates to it.
 */
internal interface NetworkLogHandler {
    fun insertNetworkLog(networkLog: NetworkLog): Long

    fun getTraceAttributes(traceId: Long): Map<String, String>
}
