/*
 * Coordinates session replay monitoring by sending session lifecycle events, availability changes,
 * and tracked logs, errors and response codes to a logging monitor, a data store and a per-session
 * directory factory. Each public method only submits a task to the keyed executor under one shared
 * key. Outside construction, the session id, directory and enabled flag change only inside those
 * tasks.
 */
package com.instabug.library.sessionreplay.monitoring

import app.fileops.DirectoryDeleter
import app.fileops.FileOperationChain
import fileops.HomeValuesDialogComponent
import app.fileops.MakeDirectoryWithAncestorsOperation
import app.fileops.ParentSpanSelector
import app.json.Logger2
import app.screenshots.JsonPayload
import com.instabug.library.logscollection.LogsGarbageCollector
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations
import com.instabug.library.util.threading.KeyedExecutor

internal class SessionReplayMonitor(
    private val executor: KeyedExecutor,
    private val loggingMonitor: ErrorFactory,
    private val dataStore: SavedSearchDetailsEvent,
    private val directoryFactory: HomeValuesDialogComponent,
    configurationsProvider: SessionReplayConfigurations,
    garbageCollector: LogsGarbageCollector
) : SessionReplayMonitorApi {
    /**
     * Stored even while monitoring is disabled, so that enabling later can start components for
     * the session in progress.
     */
    private var currentSessionId: String? = null
    private var sessionContext: SpansDirectory? = null
    /**
     * Set at first from the configurations; after that, only updateAvailability changes it.
     */
    private var enabled: Boolean = configurationsProvider.isMonitoringAvailable()

    init {
        // If the factory yields no directory, the data store is not initialized, but the garbage
        // collector still runs.
        executor.execute("sr-monitor-exec") {
            directoryFactory.invoke()?.let {
                sessionContext = it
                dataStore.init(it)
            }
            Logger2.log("[Monitoring] Invoking garbage collector", "IBG-SR")
            garbageCollector.invoke()
        }
    }

    override fun onAvailabilityChanged(isEnabled: Boolean) {
        executor.execute("sr-monitor-exec") {
            updateAvailability(isEnabled)
        }
    }

    override fun onNewSession(sessionId: String) {
        executor.execute("sr-monitor-exec") {
            currentSessionId = sessionId
            Logger2.log("[Monitoring] New session $sessionId started", "IBG-SR")
            if (enabled) {
                initializeComponents(sessionId)
            }
        }
    }

    override fun onSessionEnded() {
        executor.execute("sr-monitor-exec") {
            Logger2.log("[Monitoring] Session ended", "IBG-SR")
            currentSessionId = null
            // Unlike shutdownComponents, ending a session keeps the directory on disk and only
            // points the factory back at no session.
            if (enabled) {
                directoryFactory.setSessionId(null)
                sessionContext = directoryFactory.invoke()
                dataStore.endSession()
                loggingMonitor.shutdown()
            }
        }
    }

    /**
     * Runs whether or not monitoring is enabled, so components are stopped even if they were never
     * started.
     */
    override fun onSRDisabled() {
        executor.execute("sr-monitor-exec") {
            Logger2.log("[Monitoring] SR got disabled", "IBG-SR")
            currentSessionId = null
            shutdownComponents()
        }
    }

    override fun clearMonitoringData() {
        executor.execute("sr-monitor-exec") {
            Logger2.log("[Monitoring] Cleansing monitoring data", "IBG-SR")
            dataStore.clear()
        }
    }

    override fun trackLog(log: JsonPayload, payloadId: Int) {
        executor.execute("sr-monitor-exec") {
            loggingMonitor.trackLog(log, payloadId)
        }
    }

    override fun trackConfigurations(configurations: SessionReplayFeatureFlags) {
        executor.execute("sr-monitor-exec") {
            loggingMonitor.trackConfigurations(configurations)
        }
    }

    override fun trackResponseCode(responseCode: Int) {
        executor.execute("sr-monitor-exec") {
            loggingMonitor.trackResponseCode(responseCode)
        }
    }

    override fun trackError(e: Throwable) {
        executor.execute("sr-monitor-exec") {
            loggingMonitor.trackError(e)
        }
    }

    private fun updateAvailability(isEnabled: Boolean) {
        Logger2.log("""
            [Monitoring] Handling configurations:
            Current availability: $enabled
            New availability: $isEnabled
        """.trimIndent(), "IBG-SR")

        // Repeating the current value does nothing, so duplicate notifications neither restart nor
        // shut down components again.
        if (isEnabled == enabled) return
        enabled = isEnabled
        if (enabled) {
            // Enabling with no session in progress does nothing until onNewSession supplies an id.
            currentSessionId?.let { sessionId ->
                initializeComponents(sessionId)
            }
        } else {
            shutdownComponents()
        }
    }

    private fun initializeComponents(sessionId: String) {
        Logger2.log("[Monitoring] Initializing monitoring components", "IBG-SR")
        // The session id must be set before invoke, so that the factory yields that session's
        // directory.
        directoryFactory.setSessionId(sessionId)
        sessionContext = directoryFactory.invoke()

        loggingMonitor.start(sessionId)

        // If the factory returns null here, requireNotNull throws after loggingMonitor.start, and
        // dataStore.start is never reached.
        val context = requireNotNull(sessionContext)
        FileOperationChain(MakeDirectoryWithAncestorsOperation())
            .forSpan(ParentSpanSelector())
            .execute(context)
        // The store starts only after the directory operation chain has run on the context.
        dataStore.start(sessionId)
    }

    private fun shutdownComponents() {
        Logger2.log("[Monitoring] Shutting down monitoring components", "IBG-SR")
        loggingMonitor.shutdown()
        // Waits on get() so that the store's shutdown finishes before its directory is reset and
        // deleted.
        dataStore.shutdown().get()
        directoryFactory.setSessionId(null)
        sessionContext = directoryFactory.invoke()
        // Deletes the directory the factory yields with no session id, if it yields one.
        sessionContext?.let { existingContext ->
            DirectoryDeleter().deleteDirectory(existingContext)
        }
    }
}
