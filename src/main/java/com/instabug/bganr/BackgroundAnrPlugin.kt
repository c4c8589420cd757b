/*
 * Drives background and foreground ANR detection on Android 11 and above, reacting to SDK
 * lifecycle calls and core events. Apart from the checks and watcher setup in init, the work runs
 * on the "bg-anr-op" executor, where anrEnabled records whether either feature is on. Enabling
 * registers watchers and a snapshot captor, creates a baseline for the current session and
 * migrates stored data. Disabling replaces the current session's reports, unregisters the captor,
 * deletes the cache directory and removes watchers. Migration turns orchestrator results into
 * report replacements, a sync job choice, a diagnostics report and a flush of pending uploads.
 */
package com.instabug.bganr

import android.content.Context
import app.events.Event
import app.id.ReportTypes
import com.instabug.anr.di.AnrDependencies
import com.instabug.anr.model.AnrIncident
import com.instabug.commons.PluginDelegate
import com.instabug.commons.snapshot.SnapshotCaptor
import com.instabug.library.core.FeatureFlags
import com.instabug.library.sessionV3.sync.SyncJobs
import com.instabug.library.util.threading.ThreadUtils
import device2.BuildVersion
import log.SdkLogger
import java.io.File

class BackgroundAnrPlugin : PluginDelegate {

    /**
     * Starts true and is overwritten by start from configuration; onFeatureStateChange compares
     * against it so enable or disable steps run only on a change, and flushPendingAnrs and wake do
     * nothing while it is false.
     */
    private var anrEnabled: Boolean = true

    // 3 is the watcher / captor id this plugin registers under.
    private fun addWatchers() {
        BgAnrDependencies.sessionCacheDirectory.addWatcher(3)
        BgAnrDependencies.logsCollection.addWatcher(3)
        BgAnrDependencies.commonsProvider.addWatcher(3)
    }

    private fun removeWatchers() {
        // Mirrors addWatchers with the same id 3 on all three dependencies; called on disable and
        // when start finds both features off.
        BgAnrDependencies.sessionCacheDirectory.removeWatcher(3)
        BgAnrDependencies.logsCollection.removeWatcher(3)
        BgAnrDependencies.commonsProvider.removeWatcher(3)
    }

    private fun consentOnCleansing2() {
        // Gives cleansing consent under id 3 for the same three dependencies addWatchers covers;
        // performMigration and sleep call it.
        BgAnrDependencies.sessionCacheDirectory.consentOnCleansing(3)
        BgAnrDependencies.logsCollection.consentOnCleansing(3)
        BgAnrDependencies.commonsProvider.consentOnCleansing(3)
    }

    private fun sendInitialSnapshot() {
        BgAnrDependencies.snapshotManager.registerCaptor(3, SnapshotCaptor.Factory.create())
    }

    private fun flushPendingAnrs() {
        if (anrEnabled.not()) return
        BgAnrDependencies.networkHandler.syncPending()
    }

    private fun notifyDisabled() {
        // Unregisters the captor under id 3 with the extra argument 1; used on disable and sleep,
        // while sendInitialSnapshot registers it again on enable and wake.
        BgAnrDependencies.snapshotManager.unregisterCaptor(3, 1)
    }

    /**
     * With a current session, both the BG_ANR and ANR reports for its id are replaced with a null
     * exception; with no session nothing happens.
     */
    private fun finalizeActiveAnrs() {
        val currentSession = FeatureFlags.currentSession()
        currentSession?.let {
            BgAnrDependencies.taskExecutor.replaceReport(
                reportedSession = it.id,
                exception = null,
                reportType = ReportTypes.Type2.BG_ANR
            )
        }

        currentSession?.let {
            BgAnrDependencies.taskExecutor.replaceReport(
                reportedSession = it.id,
                exception = null,
                reportType = ReportTypes.Type2.ANR
            )
        }

    }

    private fun handleIncident(anr: AnrIncident) {
        // The incident's own type is replaced first, with the incident id passed as the exception
        // value.
        BgAnrDependencies.taskExecutor.replaceReport(
            reportedSession = anr.sessionId,
            exception = anr.metadata.incidentId,
            reportType = anr.type
        )
        val isFgAnrEnabled = BgAnrDependencies.bgAnrConfiguration.isForegroundAnrEnabled()
        val isBgAnrEnabled = BgAnrDependencies.bgAnrConfiguration.isEnabled
        // The other type for the same session is also replaced with a null exception when the
        // opposite feature is on: a BG_ANR incident with foreground detection enabled clears the
        // ANR report, and an ANR incident with background detection enabled clears the BG_ANR
        // report.
        if ((anr.type == ReportTypes.Type2.BG_ANR && isFgAnrEnabled) ||
            (anr.type == ReportTypes.Type2.ANR && isBgAnrEnabled)
        ) {
            val type = if (anr.type == ReportTypes.Type2.BG_ANR) ReportTypes.Type2.ANR else ReportTypes.Type2.BG_ANR
            BgAnrDependencies.taskExecutor.replaceReport(
                reportedSession = anr.sessionId,
                exception = null,
                reportType = type
            )
        }
    }

    private fun scheduleSync(result: MigrationResult) {
        // With at least one incident the incident sync job is used, falling back to the default
        // job when incidentSyncJob returns null; with no incidents the default job is set.
        if (result.incidents.isNotEmpty()) {
            FeatureFlags.setSyncSession(
                SyncJobs.incidentSyncJob()
                    ?: (SyncJobs.defaultSyncJob())
            )
        } else FeatureFlags.setSyncSession(SyncJobs.defaultSyncJob())
    }

    private fun runInBackground(block: () -> Unit) {
        // All lifecycle and event work goes through this named executor, so anrEnabled is read and
        // written from these tasks.
        ThreadUtils.runOnExecutor("bg-anr-op", block)
    }

    private fun createBaselineFile(file: File) {
        // A failure while creating the baseline is caught and logged, so the enable and wake paths
        // continue past it.
        runCatching {
            SdkLogger.debug("ANRs-V2 -> Creating baseline file for session ${file.name}")
            BgAnrCacheDirectory.createBaseline(file)
        }.also { result ->
            SdkLogger.logIfFailure(
                result,
                "ANRs-V2 -> Couldn't create baseline file for current session."
            )
        }
    }

    private fun logCurrentSession() {
        val currentDir = BgAnrDependencies.sessionCacheDirectory.getCurrentSessionDirectory()
        SdkLogger.debug("ANRs-V2 -> Current session id: ${currentDir?.name}")
        // No baseline is created when there is no current session directory.
        currentDir?.let { createBaselineFile(it) }
    }

    private fun reportMigratedIncidents(result: MigrationResult) {
        result.incidents.forEach { handleIncident(it) }

        // Migrated sessions that produced no incident get both report types replaced.
        val incidentSessionIds = result.incidents.map { it.sessionId }.toSet()
        // Example: migratedSessions [s1, s2, s3] with one incident for s2 leaves s1 and s3, each
        // getting both types replaced with a null exception. List minus keeps duplicates, so a
        // repeated orphan id is replaced once per occurrence.
        result.migratedSessions.minus(incidentSessionIds).forEach { orphanSessionId ->
            BgAnrDependencies.taskExecutor.replaceReport(
                reportedSession = orphanSessionId,
                exception = null,
                reportType = ReportTypes.Type2.BG_ANR
            )

            BgAnrDependencies.taskExecutor.replaceReport(
                reportedSession = orphanSessionId,
                exception = null,
                reportType = ReportTypes.Type2.ANR
            )
        }
    }

    private fun performMigration(context: Context): MigrationResult {
        val result = BgAnrDependencies.createAnrOrchestrator().migrate(context)
        SdkLogger.debug("ANRs-V2 -> migration result $result")
        // Cleansing consent is given only after migrate has returned, and before any incident is
        // reported.
        consentOnCleansing2()

        reportMigratedIncidents(result)
        scheduleSync(result)

        AnrDependencies.createDiagnosticsReporter()
            .report(context, result.migratedTimeStamps)

        // Pending uploads are flushed last, after the sync job has been chosen; nothing is sent
        // while anrEnabled is false.
        flushPendingAnrs()
        return result
    }

    private fun markSessionsForReport() {
        FeatureFlags.currentSession()?.also { currentSession ->
            val isBgAnrEnabled = currentSession.takeIf {
                BgAnrDependencies.bgAnrConfiguration.isEnabled
            }
            // findReport is called with BG_ANR only when background detection is enabled, and with
            // ANR only when foreground detection is enabled; with no current session neither call
            // runs.
            isBgAnrEnabled?.let {
                BgAnrDependencies.taskExecutor.findReport(
                    reportedSession = currentSession.id,
                    type = ReportTypes.Type2.BG_ANR
                )
            }

            val isFgAnrEnabled = currentSession.takeIf {
                BgAnrDependencies.bgAnrConfiguration.isForegroundAnrEnabled()
            }
            isFgAnrEnabled?.let {
                BgAnrDependencies.taskExecutor.findReport(
                    reportedSession = currentSession.id,
                    type = ReportTypes.Type2.ANR
                )
            }
        }
    }

    /**
     * Returns true when either BG or FG ANR detection is enabled.
     */
    private fun isAnyFeatureEnabled(): Boolean {
        val bgAnr = BgAnrDependencies.bgAnrConfiguration.isEnabled
        val fgAnr = BgAnrDependencies.bgAnrConfiguration.isForegroundAnrEnabled()
        return bgAnr || fgAnr
    }

    private fun onFeatureStateChange() {
        val isEnabled = isAnyFeatureEnabled()
        // Only a change from the stored state passes; a repeated features event with the same
        // outcome returns here.
        if (isEnabled == anrEnabled) return

        if (isEnabled) {
            // Set before the enable steps, so flushPendingAnrs inside performMigration sees the
            // feature as on.
            anrEnabled = true
            SdkLogger.debug("ANRs-V2 -> enabled")
            markSessionsForReport()
            sendInitialSnapshot()
            logCurrentSession()
            BgAnrDependencies.context?.let { performMigration(it) }
            addWatchers()
        } else {
            // Cleared first, so flushPendingAnrs does nothing from here on.
            anrEnabled = false
            SdkLogger.debug("ANRs-V2 -> disabled")
            finalizeActiveAnrs()
            notifyDisabled()
            BgAnrDependencies.cacheDirectory.deleteFileDir()
            removeWatchers()
            // Availability is checked only after the disable steps have run, and only a warning
            // follows.
            if (BgAnrDependencies.bgAnrConfiguration.isAvailable().not()) {
                SdkLogger.warn(
                    "Background ANR wasn't enabled as the feature seems to be disabled for " +
                            "your Instabug company account. Please contact support for more information."
                )
            }
        }
    }

    override fun init(context: Context) {
        /**
         * Don't run on OS older than Android 11
         */
        if (!BuildVersion.isAndroid11OrAbove()) {
            SdkLogger.warn("Instabug Background ANR is disabled because It's supported starting from Android 11.")
            return
        }
        // Watchers are registered at init regardless of configuration; start removes them if both
        // features turn out to be off.
        addWatchers()
    }

    override fun stop() {
        // Not needed
    }

    override fun start(context: Context) {
        /**
         * Don't run on OS older than Android 11
         */
        if (BuildVersion.isAndroid11OrAbove().not()) return

        runInBackground {
            // Determine initial enabled state: enabled if ANY feature (BG ANR or FG ANR) is on.
            val isAnyEnabled = isAnyFeatureEnabled()
            anrEnabled = isAnyEnabled
            SdkLogger.debug("ANRs-V2 -> Initial state = $anrEnabled")

            if (anrEnabled.not()) {
                // Undoes the registration from init; watchers come back only when
                // onFeatureStateChange sees a change to enabled.
                removeWatchers()
            }

            if (BgAnrDependencies.bgAnrConfiguration.isAvailable().not()) {
                SdkLogger.warn(
                    "Background ANR wasn't enabled as the feature seems to be disabled for " +
                            "your Instabug company account. Please contact support for more information."
                )
            }

            // Migration at start runs when either BG or FG ANR detection is enabled.
            if (anrEnabled) {
                BgAnrDependencies.context?.let { performMigration(it) }
            }
        }
    }

    override fun handleSDKCoreEvent(sdkCoreEvent: Event) {
        /**
         * Don't run on OS older than Android 11
         */
        if (BuildVersion.isAndroid11OrAbove().not()) return

        // Event types other than these three are ignored.
        when (sdkCoreEvent) {
            is Event.FeaturesFetchedEvent -> {
                SdkLogger.debug("ANRs-V2 -> received features fetched")
                runInBackground {
                    // The fetched response is parsed before the state check, so
                    // onFeatureStateChange reads the updated configuration.
                    BgAnrDependencies.configurationParser.parse(sdkCoreEvent.response)
                    onFeatureStateChange()
                }
            }

            is Event.FeaturesEvent -> {
                SdkLogger.debug("ANRs-V2 -> received features")
                // No response comes with this event, so the configuration as it stands is compared
                // against anrEnabled.
                runInBackground(::onFeatureStateChange)
            }

            is Event.NetworkEvent -> {
                SdkLogger.debug("ANRs-V2 -> received network activated")
                runInBackground { flushPendingAnrs() }
            }
        }
    }

    override fun sleep() {
        /**
         * Don't run on OS older than Android 11
         */
        if (BuildVersion.isAndroid11OrAbove().not()) return

        runInBackground {
            // Sleep unregisters the captor and gives cleansing consent but leaves watchers and
            // anrEnabled unchanged.
            notifyDisabled()
            consentOnCleansing2()
        }
    }

    override fun wake() {
        /**
         * Don't run on OS older than Android 11
         */
        if (BuildVersion.isAndroid11OrAbove().not()) return
        SdkLogger.debug("ANRs-V2 -> Plugin is waking..")
        runInBackground {
            // Wake repeats the enable steps except adding watchers, and only when anrEnabled is
            // already true; configuration is not re-read here.
            if (anrEnabled) {
                markSessionsForReport()
                sendInitialSnapshot()
                logCurrentSession()
                BgAnrDependencies.context?.let { performMigration(it) }
            }
        }
    }
}
