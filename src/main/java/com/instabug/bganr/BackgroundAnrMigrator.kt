/*
 * Turns leftover sessions from earlier app runs into background ANR incidents. migrate reads each
 * old session directory's start time, marks sessions without one as migrated and drops them, then
 * walks the rest newest first. Each session is paired with an exit record older than the next
 * newer session's start. When that record is valid and its trace is written to the session's
 * baseline file, the session counts as migrated, and createIncident builds an incident from the
 * validated trace and serialized state, subject to the configuration flags. Marker files beside
 * the traces record each outcome, and every old session's name is reported as discarded.
 */
package com.instabug.bganr

import android.content.Context
import app.id.RandomId
import com.instabug.anr.model.AnrIncident
import com.instabug.commons.ExitInfoExtractor
import com.instabug.commons.SessionExitInfo
import com.instabug.commons.isNormalExit
import com.instabug.commons.isValid
import com.instabug.commons.withTrace
import com.instabug.commons.caching.ReproScreenshotsDirectories
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.caching.SessionStartTimeDirectory
import com.instabug.commons.snapshot.StateSnapshots
import com.instabug.commons.snapshot.TraceFiles
import com.instabug.library.InstabugSettings
import com.instabug.library.model.State
import device2.StateValidator
import incidents.IncidentStore
import logging.getOrLog
import logging.log
import logging.logOnFailure
import java.io.File
import java.io.FileInputStream
import java.io.ObjectInputStream
import java.util.Comparator

/**
 * Migrates background ANR incidents from old leftover sessions.
 */
internal class BackgroundAnrMigrator(
    private val crashesCacheDir: SessionCacheDirectory,
    private val exitInfoExtractor: ExitInfoExtractor,
    private val reproScreenshotsDir: InstabugSettings,
    private val configurationsProvider: BgAnrConfigurationProvider
) : BgAnrOrchestrator {

    override fun migrate(ctx: Context): MigrationResult {
        val sessionsDirs = crashesCacheDir.oldSessionsDirectories
        return runCatching {
            // Starts at Long.MAX_VALUE so the newest session accepts any exit record, and is then
            // set to each resolved session's start time. For sessions starting at 300, 200 and
            // 100, they are resolved with bounds MAX_VALUE, 300 and 200.
            var latestStartTime = Long.MAX_VALUE
            val unmigratedTimestamps = arrayListOf<Long>()
            // The sequence is lazy, and after sortedWith the sessions flow one at a time through
            // the later steps. So the onEach that updates latestStartTime runs before the next
            // session is resolved.
            val migratedSessions = sessionsDirs.asSequence()
                .map(::toDirAndStartTime)
                .onEach(::markAsMigratedIfNoStartTime)
                .filterNot { (_, startTime) -> startTime == null }
                .sortedWith(StartTimeComparator())
                .onEach(::logSession)
                .map { resolveSession(ctx, it, latestStartTime) }
                .onEach { latestStartTime = it.startTime }
                .onEach { migrationSession ->
                    migrationSession.timestamp?.let(unmigratedTimestamps::add)
                }
                .filterIsInstance<MigrationSession.MigratedSession>()
                .mapNotNull { migratedSession ->
                    createIncident(ctx, migratedSession)
                }
                .toList()
            // discardedSessionIds lists every old session directory, including timeless sessions
            // and sessions that produced no incident. The failure fallback keeps the same ids but
            // reports no incidents or timestamps.
            MigrationResult(
                incidents = migratedSessions,
                discardedSessionIds = sessionsDirs.map { it.name },
                unmigratedSessionTimestamps = unmigratedTimestamps
            )
        }.getOrLog(
            MigrationResult(
                incidents = emptyList(),
                discardedSessionIds = sessionsDirs.map { it.name },
                unmigratedSessionTimestamps = emptyList()
            ),
            "Failed to migrate Background ANRs",
            crucial = false
        )
    }
    
    private fun logSession(sessionData: Pair<File, Long?>) {
        log("ANRs-V2 -> Processing session ${sessionData.first.name}")
    }

    private fun createSessionInfo(
        sessionData: Pair<File, Long?>,
        exitInfo: SessionExitInfo,
        timestamp: Long?
    ): MigrationSession.MigratedSession {
        // startTime is non-null here because migrate filters out timeless sessions first;
        // requireNotNull throws if that ever fails to hold.
        val (file, startTime) = sessionData
        return MigrationSession.MigratedSession(
            file = file,
            startTime = requireNotNull(startTime),
            isAnr = !exitInfo.isNormalExit,
            timestamp = timestamp
        )
    }

    /**
     * Extracts session end info as readily as possible and then infers further facts from them if
     * necessary.
     */
    private fun resolveSession(
        context: Context,
        sessionData: Pair<File, Long?>,
        latestSessionStartTime: Long,
    ): MigrationSession {
        // A missing or unreadable baseline file yields an unmigrated session with no timestamp,
        // and no marker is written.
        val (file, startTime) = sessionData

        // No baseline trace file -> nothing to validate for this session.
        val baselineTraceFile =
            runCatching { BgAnrCacheDirectory.findBaselineFile(file) }
                .getOrLog(
                    default = null,
                    message = "ANRs-V2 -> Error while searching for baseline file"
                ) ?: return MigrationSession.UnmigratedSession(requireNotNull(startTime), null)

        // Timestamp of the matching exit info; also used for the unmigrated session when
        // validation fails after it was found.
        var endTimestamp: Long? = null

        val migrationSession = runCatching {
            // requireNotNull cannot fail for sessions coming from migrate. If it does throw, the
            // exception is caught below and the session is marked as handled.
            val reasonableInfo = exitInfoExtractor.extract(context, requireNotNull(startTime)).infos
            log("ANRs-V2 -> Reasonable Info for session ${file.name} $reasonableInfo")
            // Takes the last record in the extractor's list whose timestamp is strictly below the
            // next newer session's start. A record at 300 is therefore skipped for a session whose
            // successor started at 300.
            val prominentInfo =
                reasonableInfo.lastOrNull { it.timestamp < latestSessionStartTime }
            log("ANRs-V2 -> Prominent info for session ${file.name} $prominentInfo")
            // isValid is checked first, so hasValidTrace only writes to the baseline file for
            // records that pass it.
            val traceMatchingInfo = prominentInfo
                ?.takeIf(::isValid)
                ?.takeIf { hasValidTrace(baselineTraceFile, it) }
            if (traceMatchingInfo != null) {
                endTimestamp = traceMatchingInfo.timestamp
                log("ANRs-V2 -> An incident detected for session ${file.name}")
                // trace-vld.txt marks the baseline trace as validated, while the else branch
                // writes trace-mig.txt to mark the session as handled without an incident.
                TraceFiles.createMarker(baselineTraceFile, "trace-vld.txt")
                createSessionInfo(sessionData, traceMatchingInfo, endTimestamp)
            } else {
                log("ANRs-V2 -> No incidents detected for session ${file.name}")
                TraceFiles.createMarker(baselineTraceFile, "trace-mig.txt")
                // endTimestamp is still null on this branch, because it is assigned only when a
                // matching record is found.
                MigrationSession.UnmigratedSession(startTime, endTimestamp)
            }
        }.logOnFailure("ANRs-V2 -> Couldn't validate session")
            .onFailure {
                TraceFiles.createMarker(baselineTraceFile, "trace-mig.txt")
            }.getOrNull()
        return migrationSession ?: MigrationSession.UnmigratedSession(requireNotNull(startTime), endTimestamp)
    }

    /**
     * Returns null when neither trace file exists, when reading fails, or when the stored object
     * is not a State.
     */
    private fun readSerializedState(baselineTraceFile: File): State? {
        val serializedStateFile = findTraceFile(baselineTraceFile) ?: return null
        return runCatching {
            FileInputStream(serializedStateFile).use { input ->
                ObjectInputStream(input).use { it.readObject() as? State }
            }
        }.getOrLog(
            default = null,
            message = "Error while reading serialized file."
        )
    }

    /**
     * If the session has no start time, marks its baseline trace file (if any) as migrated.
     */
    private fun markAsMigratedIfNoStartTime(sessionData: Pair<File, Long?>) {
        // runCatching is inline, so this return exits the whole method for sessions that do have a
        // start time.
        runCatching {
            if (sessionData.second != null) return
            val (file) = sessionData
            val baselineTraceFile = BgAnrCacheDirectory.findBaselineFile(file)
            if (baselineTraceFile != null) {
                TraceFiles.createMarker(baselineTraceFile, "trace-mig.txt")
            }
            log("ANRs-V2 -> Session ${file.name} marked as migrated (no start time available)")
        }.logOnFailure("ANRs-V2 -> Couldn't mark timeless session as migrated")
    }

    private fun hasValidTrace(
        baselineTraceFile: File,
        exitInfo: SessionExitInfo
    ): Boolean = exitInfo.withTrace {
        // Writes the record's trace stream into the baseline file, replacing its previous
        // contents. The Boolean result is whatever withTrace returns.
        baselineTraceFile.outputStream().use(it::copyTo)
    }

    /**
     * Together with canMigrateWhenDisabled, an ANR session needs isEnabled, and a non-ANR session
     * needs isMigrationEnabled.
     */
    private fun canMigrateWhenEnabled(isAnr: Boolean): Boolean {
        return isAnr && configurationsProvider.isEnabled
    }

    /**
     * Prefers the primary snapshot and falls back to the secondary one; returns null when neither
     * exists.
     */
    private fun findTraceFile(baselineTraceFile: File): File? {
        val traceFile: File = StateSnapshots.primaryTrace(baselineTraceFile)
        return if (traceFile.exists()) return traceFile else {
            val fallbackFile: File = StateSnapshots.fallbackTrace(baselineTraceFile)
            if (fallbackFile.exists()) fallbackFile else null
        }

    }

    private fun canMigrateWhenDisabled(isAnr: Boolean): Boolean {
        return !isAnr && configurationsProvider.isMigrationEnabled
    }


    /**
     * A start-time directory named "12345-sst" gives 12345. A missing directory, a non-numeric
     * name or an error gives null, which leads the session to be marked and dropped.
     */
    private fun toDirAndStartTime(sessionDir: File) =
        runCatching {
            val sstDir = SessionStartTimeDirectory.findSstDir(sessionDir)
            val sessionStartTime = sstDir?.name
                ?.removeSuffix("-sst")
                ?.toLongOrNull()
            Pair(sessionDir, sessionStartTime)
        }.getOrLog(
            default = Pair(sessionDir, null),
            message = "ANRs-V2 -> Couldn't extract session start time"
        )

    /**
     * Returns null when no validated trace exists, when the flags disallow this session's kind,
     * when the builder returns null, or when building throws.
     */
    private fun createIncident(context: Context, migratedSession: MigrationSession.MigratedSession): AnrIncident? {
        val file = migratedSession.file
        val isAnr = migratedSession.isAnr
        val trace = runCatching { BgAnrCacheDirectory.findValidatedTraceFile(file) }.getOrLog(
            default = null,
            message = "ANRs-V2 -> Error while searching for validated trace file"
        ) ?: return null

        // This check runs before any state is read, so disallowed sessions get no marker and their
        // trace stays unmarked.
        if (!canMigrateWhenEnabled(isAnr) && !canMigrateWhenDisabled(isAnr)) return null

        return runCatching {
            // The session directory itself is passed, so the snapshots are looked up relative to
            // it.
            val state = readSerializedState(file)
            StateValidator.validate(state)
            // Screenshots are looked up only when a state was read; otherwise the builder gets a
            // null directory.
            val screenshotsDir = state?.let { ReproScreenshotsDirectories.getDirectory(reproScreenshotsDir, it) }
            val builder = AnrIncident.AnrIncidentBuilder()
            val anrIncident = builder.build(
                context = context,
                log = trace.inputStream(),
                state = state,
                incidentId = RandomId.create(),
                sessionId = file.name,
                screenshotsDir = screenshotsDir,
                serializableIncidentType = isAnr
            )
            // The incident is configured and stored only when the builder returns one, and its
            // trace is marked migrated at the same time.
            anrIncident?.also {
                it.type = 1
                TraceFiles.createMarker(trace, "trace-mig.txt")
                it.version = "v2"
                IncidentStore.add(anrIncident)
                log("ANRs-V2 -> Session ${file.name} migrated")
            }
        }.onFailure {
            // A failure while building also marks the trace migrated, so that session's trace is
            // skipped the same way as a successful one.
            TraceFiles.createMarker(trace, "trace-mig.txt")
        }.getOrLog(null, "ANRs-V2 -> Error while creating Anr incident.")
    }

    // Orders sessions by start time, latest first.
    private class StartTimeComparator : Comparator<Pair<File, Long?>> {
        /**
         * Arguments are swapped to give descending order. compareValues ranks null below any
         * number, so a null start time would sort last, though migrate filters nulls out
         * beforehand.
         */
        override fun compare(
            o1: Pair<File, Long?>?,
            o2: Pair<File, Long?>?
        ): Int = compareValues(o2?.second, o1?.second)
    }
}
