/*
 * Copies a network log's editable fields into a snapshot, and writes a snapshot back onto a log
 * before saving it. Headers are JSON strings on the log and maps in the snapshot, so each
 * direction converts between the two forms.
 */
package app.networklog.snapshot

import app.json.toJsonObject
import app.json.toMap
import com.instabug.apm.model.NetworkLog
import org.json.JSONObject

internal object NetworkLogSnapshotSync {
    fun captureSnapshot(networkLog: NetworkLog): NetworkLogSnapshot {
        // Header strings are parsed as JSON objects, and a string that is not a JSON object makes
        // the JSONObject constructor throw.
        val requestHeadersMap = networkLog.requestHeaders?.let { JSONObject(it).toMap() }
        val responseHeadersMap = networkLog.responseHeaders?.let { JSONObject(it).toMap() }

        return NetworkLogSnapshot(
            url = networkLog.url,
            requestHeaders = requestHeadersMap,
            requestBody = networkLog.requestBody,
            responseHeaders = responseHeadersMap,
            response = networkLog.response
        )
    }

    fun applySnapshotTo(networkLog: NetworkLog, snapshot: NetworkLogSnapshot?) {
        snapshot ?: return

        // Data-class equality against a fresh capture skips every write, including the cached
        // flag, when no field differs.
        if (snapshot != captureSnapshot(networkLog)) {
            val requestHeaders = snapshot.requestHeaders?.toJsonObject()?.toString()
            val responseHeaders = snapshot.responseHeaders?.toJsonObject()?.toString()

            networkLog.apply {
                isCached = true
                url = snapshot.url
                setRequestHeaders(requestHeaders)
                setRequestBody(snapshot.requestBody)
                setResponseHeaders(responseHeaders)
                setResponse(snapshot.response)
            }
        }

        // Runs for any non-null snapshot, even when nothing was written.
        networkLog.save()
    }
}
