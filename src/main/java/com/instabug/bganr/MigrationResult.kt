package com.instabug.bganr

import com.instabug.anr.model.a as AnrIncident

/**
 * Result of the migration pass.
 *
 * @property incidents ANR incidents produced by the orchestrator (FG or BG).
 * @property migratedSessions IDs of the migrated sessions.
 */
internal data class MigrationResult(
    val incidents: List<AnrIncident>,
    val migratedSessions: List<String>,
    val migratedTimeStamps: List<Long>,
)
