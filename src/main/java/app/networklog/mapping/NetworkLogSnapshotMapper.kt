/*
 * Converts an APM network log into a snapshot that keeps only its URL, with headers, request body
 * and response always set to null.
 */
package app.networklog.mapping

import app.mapper.NetworkLogMapper
import app.networklog.snapshot.NetworkLogSnapshot
import com.instabug.apm.model.NetworkLog

internal class NetworkLogSnapshotMapper : NetworkLogMapper<NetworkLog, NetworkLogSnapshot> {
    override fun map(from: NetworkLog): NetworkLogSnapshot =
        NetworkLogSnapshot(
            url = from.url,
            requestHeaders = null,
            requestBody = null,
            responseHeaders = null,
            response = null
        )
}
