/*
 * Reports ANRs read from the platform's exit info records and then saves the current time as the
 * last migration time. fetchExitInfos picks the query: the latest entries while a migration is
 * pending, otherwise the entries since the saved time. migrate keeps reportable ANRs not already
 * migrated and reports each one built by buildAnrModel. The saved time connects runs, since it is
 * read before extraction and written after it.
 */
package anr.migration

import android.content.Context
import com.instabug.anr.configuration.AnrConfigurationsProvider
import com.instabug.anr.model.AnrIncident
import com.instabug.commons.ExitInfoExtractor
import com.instabug.commons.ExitInfoUtils
import com.instabug.commons.SessionExitInfo
import com.instabug.crash.CrashConfigurations
import com.instabug.library.core.FeatureFlags
import com.instabug.library.model.State
import com.instabug.library.util.TimeUtils
import app.id.RandomId
import logging.InstabugLogger
import reporting.AnrReporter

internal class EarlyAnrMigrator(
    private val configurationsProvider: AnrConfigurationsProvider,
    private val infoExtractor: ExitInfoExtractor
) : AnrMigration {

    override fun migrate(ctx: Context, migratedAnrsTimestamps: List<String>) {
        runCatching {
            // The extractor is used only when the ANR-v2 setting and FeatureFlags both agree.
            // Otherwise nothing is extracted, but the migration time is still saved.
            val earlyAnrExtractor =
                if (configurationsProvider.isAnrV2Enabled() && FeatureFlags.isFeatureEnabled(ctx)) infoExtractor else null
            earlyAnrExtractor?.let { extractor ->
                InstabugLogger.logDebug("ANRs-V2 -> getting exit info")
                fetchExitInfos(extractor, ctx)?.let { exitInfos ->
                    InstabugLogger.logDebug("ANRs-V2 -> filtering exit info list $exitInfos")
                    val exitInfoList =
                        exitInfos.filter { t -> ExitInfoUtils.isAnr(t) && ExitInfoUtils.isReportable(t) }
                    // Exits whose timestamp is already in migratedAnrsTimestamps are skipped, so
                    // an ANR that was migrated earlier is not reported again.
                    val filteredExitInfoList = exitInfoList.filter { it.timestamp() !in migratedAnrsTimestamps }
                    // Exits with no trace stream give null and are dropped here, so only built
                    // incidents reach AnrReporter.
                    filteredExitInfoList.mapNotNull { buildAnrModel(it, ctx) }.forEach {
                        AnrReporter.report(it)
                    }
                }
            }

            // store the migration timestamp
            updateLastMigrationTime()
        }.let {
            // The Result is always passed to logFailure. An exception above skips the time update,
            // so the next run queries from the older saved time.
            InstabugLogger.logFailure(it, "ANRs-V2 -> something went wrong while capturing early anr", true)
        }
    }

    private fun buildAnrModel(sessionExitInfo: SessionExitInfo, context: Context): AnrIncident? {
        // The trace stream is produced lazily by invoking the stored function. A null stream means
        // no incident can be built.
        val inputStream =
            sessionExitInfo.traceStream().invoke() ?: return null
        InstabugLogger.logDebug("ANRs-V2 -> found Anr $sessionExitInfo and added for sync ")
        val anrState = State.getState(context)
        return AnrIncident.AnrIncidentBuilder().build(
            context = context,
            inputStream = inputStream,
            state = anrState,
            id = RandomId.create()
        )
    }

    private fun fetchExitInfos(
        extractor: ExitInfoExtractor,
        context: Context
    ): List<SessionExitInfo>? {
        // A pending migration has no usable saved time to query from, so a fixed count of 5 latest
        // entries is requested instead.
        return if (isMigrationPending()) {
            extractor.extractLatest(context, 5)
        } else {
            val lastMigrationTime = configurationsProvider.lastMigrationTime()
            extractor.extract(context, lastMigrationTime).exitInfoList()
        }
    }

    private fun isMigrationPending(): Boolean {
        val lastMigrationTimestamp = configurationsProvider.lastMigrationTime()
        // Pending means the saved time still equals the second element of lastMigrationTimePref(),
        // that is, nothing has replaced it yet.
        val isMigrationEnabled = lastMigrationTimestamp == CrashConfigurations.lastMigrationTimePref().second
        if (isMigrationEnabled) {
            InstabugLogger.logDebug("ANRs-V2 -> last migration time is $lastMigrationTimestamp")
        }
        return isMigrationEnabled
    }

    private fun updateLastMigrationTime() =
        configurationsProvider.saveLastMigrationTime(TimeUtils.currentTimeMillis())
}
