/*
 * Turns stored monitoring analytics into session payloads, or removes them, by session id,
 * delegating the file work to the SessionDataStore.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.model.v3Session.SessionPayload
import app.fileops.NameFilteredSpansSelector
import app.json.Logger2
import network.NetworkLogMapper
import process.SessionDataController
import java.util.concurrent.ExecutionException

internal class SessionDataStoreController(
    private val dataStore: SessionDataStore,
    private val dataMapper: NetworkLogMapper
) :
    SessionDataController {
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun collectSessionData(sessionsIds: List<String>): Map<String, SessionPayload> {
        Logger2.logInfo("[Monitoring] Collecting session data for sessions $sessionsIds", "IBG-SR")
        // Blocks the caller until the store's Future finishes; null entries are dropped and, for
        // duplicate session ids, associate keeps the last entry.
        return dataStore.retrieveSpans(AnalyticsStore(), NameFilteredSpansSelector(sessionsIds))
            .get()
            .filterNotNull()
            .associate { it.sessionId to SessionPayload("sra", dataMapper.toJsonObject(it)) }
    }

    override fun dropSessionData(sessionsIds: List<String>) {
        Logger2.logInfo("[Monitoring] Dropping session data for sessions $sessionsIds", "IBG-SR")
        // Nothing is awaited here; the store receives the deletion and this call returns at once.
        dataStore.deleteSpans(NameFilteredSpansSelector(sessionsIds))
    }
}
