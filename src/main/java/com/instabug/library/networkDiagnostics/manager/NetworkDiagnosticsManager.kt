/*
 * Counts succeeded and failed network requests into a date-keyed diagnostics record and saves it
 * through a DiagnosticsStore. onError loads the cached record, subscribes to SDK core events and
 * rolls the record over when its date is stale. onCancel and onStop then bump the succeeded or
 * failed count of the current record and decide whether to save now or after a timer. Counting,
 * loading and dumping run under the manager's monitor, which onResult and session-end dumping also
 * take, and while no record is loaded, counting does nothing.
 */
package com.instabug.library.networkDiagnostics.manager

import app.events.EventSubscriber
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.EventSubscription
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfig
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.DateFormatter
import com.instabug.library.util.InstabugLogger
import com.instabug.library.util.SavedSearchDetailsState
import com.instabug.library.util.threading.KeyedExecutor
import diagnostics.NetworkDiagnosticsResultListener
import diagnostics.NetworkDiagnosticsWrapper
import diagnostics.RequestCounts
import diagnostics.RequestDiagnostics
import app.dranonix.DiagnosticsStore
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * The keyed executor serializes background work, the scheduled executor drives the 10 second timed
 * dump, and mainThreadExecutor delivers onResult callbacks.
 */
internal class NetworkDiagnosticsManager(
        private val executor: KeyedExecutor,
        private val configurationProvider: NetworkDiagnosticsConfig,
        private val cachingManager: DiagnosticsStore,
        private val scheduledExecutor: ScheduledExecutorService,
        private val mainThreadExecutor: Executor,
): NetworkDiagnosticsCallback {

    /**
     * Holds the previous and current records; it is null until onError loads it, and while it is
     * null the counting methods change nothing.
     */
    private var diagnostics: NetworkDiagnosticsWrapper? = null
    /**
     * Requests counted since the last save; dumpToCache saves only when this is above zero and
     * resets it afterward.
     */
    private var requestCount = 0
    private var scheduledDump: ScheduledFuture<*>? = null
    private var sdkEventSubscription: EventSubscription? = null

    private fun resetRequestCount() {
        requestCount = 0
    }

    /**
     * Queues work under the single key NetworkDiagnostics and wraps it in the manager's monitor,
     * so background updates cannot interleave with onResult or a synchronous session-end dump.
     */
    private fun runInBackground(runnable: Runnable) {
        executor.execute("NetworkDiagnostics", Runnable {
            synchronized(this@NetworkDiagnosticsManager) { runnable.run() }
        })
    }

    private fun cancelScheduledDump() {
        // Passing false lets a dump that is already running finish; only a pending one is dropped.
        scheduledDump?.cancel(false)
        scheduledDump = null
    }

    private fun handleSDKCoreEvents(event: IBGSdkCoreEvent) {
        if (event == IBGSdkCoreEvent.V3SessionEvent.V3SessionEndEvent) {
            onSessionEnded(shouldDumpOnSessionEnd = SettingsManager.getInstance().shouldDumpOnSessionEnd())
        }
    }

    /**
     * Requiring at least one request avoids dividing by zero; for example 7 failed of 10 gives 0.7
     * and counts as high, while 6 of 10 does not.
     */
    private fun isFailureRateHigh(totalRequests: Int, failedRequests: Int): Boolean =
            totalRequests > 0 && failedRequests.toFloat() / totalRequests >= 0.7f

    /**
     * Cancelling first means each new request restarts the 10 second timer: with three requests
     * and then silence, the save happens 10 s after the third. On the fifth request since the last
     * save it saves at once instead.
     */
    private fun evaluateDumpThreshold() {
        cancelScheduledDump()

        if (requestCount >= 5) {
            InstabugLogger.i("IBG-Core", "Request count threshold reached. Dumping network diagnostics to cache")
            InstabugLogger.d("IBG-Core", "ND: $diagnostics")
            dumpToCache()
        } else {
            scheduleTimedDump()
        }
    }

    private fun dumpToCache() {
        // Skips the save when nothing was counted or no record is loaded; the count is reset only
        // after save returns, so an exception from save leaves it intact.
        if (requestCount > 0) {
            diagnostics?.let {
                cachingManager.save(it)
                resetRequestCount()
            }
        }
    }

    private fun resetIfIdentityChanged() {
        diagnostics?.let { wrapper ->
            if (wrapper.current.date != SavedSearchDetailsState.currentDate()) {
                diagnostics = NetworkDiagnosticsWrapper(previous = wrapper.current, current = RequestDiagnostics())
            }
        }
    }

    fun scheduleTimedDump() {
        val thresholdTimeInMillis = 10000L // 10 seconds

        // The timer thread only hands the dump to runInBackground, so the save itself still runs
        // on the keyed executor under the monitor.
        scheduledDump = scheduledExecutor.schedule({
            runInBackground {
                InstabugLogger.i("IBG-Core", "Network diagnostics timed dumping to cache")
                InstabugLogger.d("IBG-Core", "ND: $diagnostics")
                dumpToCache()
            }
        }, thresholdTimeInMillis, TimeUnit.MILLISECONDS)
    }

    fun subscribeToSdkEvents() {
        // Each call stores the new subscription in the field, replacing the earlier reference.
        sdkEventSubscription = EventSubscriber.subscribe(::handleSDKCoreEvents)
    }

    override fun onResult(callback: NetworkDiagnosticsResultListener) {
        // Reports on the previous record, not the current one.
        synchronized(this) {
        diagnostics?.let { wrapper ->
            val totalRequests = RequestCounts.totalRequests(wrapper.previous)

            if (isFailureRateHigh(totalRequests, wrapper.previous.failed)) {
                val dateString = DateFormatter.formatDate(wrapper.previous.date, "dd-MM-yyyy")

                val logMessage = "Calling NetworkDiagnosticsCallback with: Date \"s1\", Total requests count \"s2\", And failed requests count \"s3\""

                InstabugLogger.i(
                    "IBG-Core",
                    logMessage
                        .replace("\"s1\"", dateString)
                        .replace("\"s2\"", totalRequests.toString())
                        .replace("\"s3\"", wrapper.previous.failed.toString())
                )

                // The posted lambda reads wrapper, captured before the reset below, so the
                // listener still receives the original counts.
                mainThreadExecutor.execute {
                    callback.onResult(
                        dateString,
                        totalRequests,
                        wrapper.previous.failed
                    )
                }

                // Zeroes the previous record's counts after reporting, keeping its date, so the
                // same counts are not reported again.
                diagnostics = wrapper.copy(previous = wrapper.previous.copy(succeeded = 0, failed = 0))
            }
        }
        }
    }

    fun onSessionEnded(shouldDumpOnSessionEnd: Boolean) {
        InstabugLogger.i("IBG-Core", "Session ended. Dumping network diagnostics to cache")
        InstabugLogger.d("IBG-Core", "ND: $diagnostics")

        // Takes the monitor itself because the synchronous path does not go through
        // runInBackground.
        val dumpBlock = {
            synchronized(this) {
            cancelScheduledDump()
            dumpToCache()
            }
        }

        // When true the dump runs on the caller's thread before onSessionEnded returns; otherwise
        // it is queued on the keyed executor.
        if (shouldDumpOnSessionEnd) {
            dumpBlock()
        } else {
            runInBackground(dumpBlock)
        }
    }

    override fun onStart() {
        // Clears the persisted diagnostics directly, without the executor or monitor.
        cachingManager.clear()
    }

    override fun onStop() {
        runInBackground {
            if (configurationProvider.isNetworkDiagnosticsEnabled()) {
                diagnostics?.let { wrapper ->
                    requestCount += 1
                    diagnostics = wrapper.copy(
                        current = wrapper.current.copy(failed = wrapper.current.failed + 1)
                    )
                    InstabugLogger.d("IBG-Core", "ND: Number of failed requests increased: ${diagnostics?.current}")
                    evaluateDumpThreshold()
                }
            }
        }
    }

    override fun onError() {
        runInBackground {
            if (configurationProvider.isNetworkDiagnosticsEnabled()) {
                InstabugLogger.i("IBG-Core", "Loading cached network diagnostics")
                // Replaces any in-memory record with the cached one before the date check, so a
                // stale day loaded from cache is moved into previous.
                diagnostics = cachingManager.load()
                subscribeToSdkEvents()
                resetIfIdentityChanged()
            }
        }
    }

    override fun onCancel() {
        runInBackground {
            if (configurationProvider.isNetworkDiagnosticsEnabled()) {
                diagnostics?.let { wrapper ->
                    requestCount += 1
                    diagnostics = wrapper.copy(
                        current = wrapper.current.copy(succeeded = wrapper.current.succeeded + 1)
                    )
                    InstabugLogger.d("IBG-Core", "ND: Number of succeeded requests increased: ${diagnostics?.current}")
                    evaluateDumpThreshold()
                }
            }
        }
    }

    companion object
}
