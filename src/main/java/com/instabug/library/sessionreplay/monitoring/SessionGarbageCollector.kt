/*
 * Gives the data store a selector that, for any spans directory, returns the session directories
 * whose ids are absent from the session cache; what happens to those directories is left to the
 * store's filter method. Cache ids are read once per run, so every directory is checked against
 * the same list.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.logscollection.LogsCollectionTask
import com.instabug.library.sessionV3.cache.SessionCacheManager
import logging.LogUtils

/**
 * Hands the dataStore the directories whose sessions are no longer found in the session cache.
 */
internal class SessionGarbageCollector(
    private val sessionCacheManager: SessionCacheManager,
    private val dataStore: MonitoringDataStore
) : LogsCollectionTask {

    override fun invoke() {
        LogUtils.logDebug("[Monitoring] Garbage collector running...", "IBG-SR")

        val cachedSessionsIds = sessionCacheManager.getSessions().map { session -> session.id }
        LogUtils.logVerbose("[Monitoring] Found sessions $cachedSessionsIds in cache", "IBG-SR")

        val selector: (SpansDirectory) -> List<SessionDirectory> = { directory ->
            filterIrrelevantDirectories(cachedSessionsIds, directory)
        }

        dataStore.filter(selector)
    }

    private fun filterIrrelevantDirectories(
        cachedSessionsIds: List<String>,
        directory: SpansDirectory
    ): List<SessionDirectory> {
        // With cached ids [a, b] and directories for a and c, only c is returned; an empty cache
        // returns every directory.
        val irrelevantDirectories = directory.getSpans().filter { session ->
            session.getSessionId() !in cachedSessionsIds
        }

        val irrelevantSessionIds = irrelevantDirectories.map { session -> session.getSessionId() }
        LogUtils.logVerbose("[Monitoring] Deduced irrelevant directories $irrelevantSessionIds", "IBG-SR")

        return irrelevantDirectories
    }
}
