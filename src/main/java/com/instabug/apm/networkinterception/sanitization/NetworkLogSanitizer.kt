package com.instabug.apm.networkinterception.sanitization

import app.mapper.NetworkLogMapper
import app.networklog.mapping.applySnapshot
import app.networklog.snapshot.NetworkLogListener
import app.networklog.snapshot.NetworkLogSnapshot
import com.instabug.apm.logger.internal.ApmLogger
import com.instabug.apm.model.NetworkLog
import pipeline.ValueProcessor

/**
 * Responsible for sanitizing properties of [NetworkLog]
 *
 * @param networkLogListener The listener used to sanitize the network log.
 * @param mapper The mapper used by the APM SDK to convert the network logs to [NetworkLogSnapshot]
 * @param logger The logger used by APM SDK
 */
internal class NetworkLogSanitizer(
    private val networkLogListener: NetworkLogListener,
    private val mapper: NetworkLogMapper<NetworkLog, NetworkLogSnapshot>,
    private val logger: ApmLogger
) : ValueProcessor<NetworkLog> {

    /**
     * Null drops the log, either because the listener returned null or because it cleared the url;
     * otherwise the item carries the snapshot's changes.
     */
    override fun process(item: NetworkLog): NetworkLog? {
        // apply the sanitizers provided by the user
        val snapshot = networkLogListener.sanitize(mapper.map(item))
        // if the user decide to remove this log from the repository sanitizing will return `null`
        // otherwise we will need to update the [NetworkLog] from it's origin
        // after sanitizing this log for updates that could have been made by the user
        val networkLog = snapshot?.let {
            // Copies the listener's edits from the snapshot back onto the original log.
            item.applySnapshot(it)
        }
        // A cleared url drops the whole log instead of keeping it without a URL.
        if (networkLog != null && networkLog.url == null) {
            logger.logErrorAndPrint(
                "Removing URL property from the network request is not allowed. Please contact support for more information."
            )
            return null
        }
        return networkLog
    }
}
