/*
 * Keeps a per-session analytics record in memory, updates its counters and error codes on each
 * call, and pushes the result of copy() to the SessionDataStore afterwards. The record exists only
 * between initialize and shutdown; outside that window every call changes nothing and pushes
 * nothing.
 */
package com.instabug.library.sessionreplay.monitoring

import app.json.Logger2
import app.screenshots.JsonPayload

internal class AnalyticsLogger(private val dataStore: SessionDataStore) : ErrorFactory {
    private val mask: Int
        get() = 160

    /**
     * Null before initialize and after shutdown, which turns mutate and every push into a no-op.
     */
    private var currentAnalytics: SrAnalytics? = null

    override fun initialize(sessionId: String) {
        Logger2.logDebug("[Monitoring] Initializing logging controller", "IBG-SR")
        currentAnalytics = SrAnalytics(sessionId)
    }

    override fun updateConfigurations(configurations: SessionReplayFeatureFlags) {
        // Disabled feature codes go into the same errors collection that trackError fills with
        // exception codes.
        mutate { it.errors.addAll(configurations.disabledFeatureCodes) }
        currentAnalytics?.copy()?.let { dataStore.accept(it) }
    }

    override fun shutdown() {
        Logger2.logDebug("[Monitoring] Shutting down logging controller", "IBG-SR")
        currentAnalytics = null
    }

    override fun logEvent(log: JsonPayload, flag: Int) {
        if (!isTracked(flag)) return

        mutateForLog(log)
        mutateIfFlagged(flag) { it.sessionStorageViolationDrops += 1 }

        currentAnalytics?.copy()?.let { dataStore.accept(it) }
    }

    override fun trackCount(flag: Int) {
        if (!isTracked(flag)) return

        mutate { it.screenshotsCount += 1 }
        mutateIfFlagged(flag) { it.screenshotsStorageViolationDrops += 1 }

        currentAnalytics?.copy()?.let { dataStore.accept(it) }
    }

    override fun trackError(e: Throwable?) {
        if (e == null) return

        val ourEx = findSessionException(e)
        ourEx?.let { mutate { it.errors.add(ourEx.code) } }

        currentAnalytics?.copy()?.let { dataStore.accept(it) }
    }

    private fun mutate(action: (SrAnalytics) -> Unit) {
        currentAnalytics?.let(action)
    }

    /**
     * Unknown log names change no counter, but logEvent still pushes the record afterwards.
     */
    private fun mutateForLog(log: JsonPayload) {
        mutate { analytics ->
            when (log.name) {
                "NETWORK_LOG" -> analytics.networkLogsCount += 1
                "SCREENSHOT" -> analytics.screenshotsMetadataCount += 1
                "IBG_LOG" -> analytics.ibgLogsCount += 1
                "USER_STEP" -> analytics.userStepsCount += 1
            }
        }
    }

    // 130 applies the caller's drop counter; 129 and 131 are handled here.
    private fun mutateIfFlagged(flag: Int, mutator: (SrAnalytics) -> Unit) {
        // Without bit 0x80 no drop counter changes; with it, any flag other than 129, 130 or 131,
        // such as 128, also changes nothing.
        if (!hasMaskBit(flag)) return

        mutate {
            when (flag) {
                129 ->
                    it.aggregateStorageViolation = true
                130 ->
                    mutator(it)
                131 ->
                    it.samplingDrops += 1
            }
        }
    }

    /**
     * Walks the causes below e and keeps the deepest SessionReplayException; if none is found,
     * returns e itself only when e is one, otherwise null.
     */
    private fun findSessionException(e: Throwable): SessionReplayException? {
        var ourEx: Throwable = e
        var ex: Throwable? = e.cause
        while (ex != null) {
            if (ex is SessionReplayException) {
                ourEx = ex
            }

            ex = ex.cause
        }

        return ourEx as? SessionReplayException
    }

    /**
     * Example: flag 129 gives 160 and 129 = 128, so it is counted; flag 1 gives 0, so the calling
     * method returns before counting or pushing.
     */
    private fun isTracked(flag: Int) = (mask and flag) > 0
    private fun hasMaskBit(flag: Int) = (flag and 0x80) > 0
}
