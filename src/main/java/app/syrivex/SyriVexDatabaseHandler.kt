/*
 * Stores compose spans in the apm_compose_spans table through the shared database manager. An
 * injected mapper turns each span and its session id into row values, and an injected cursor
 * parser turns query results back into spans. Every operation runs inside runCatching, which
 * reports failures to both the APM logger and diagnostics and then falls back to 0 deleted rows,
 * -1 for an insert, null for a query, or nothing.
 */
package app.syrivex

import android.content.ContentValues
import android.database.Cursor
import app.syrivex.model.SpanModel
import app.mapper.NetworkLogMapper
import app.parser.ModelFactory
import com.instabug.apm.logger.internal.ApmLogger
import com.instabug.library.diagnostics.Diagnostics
import com.instabug.library.internal.storage.cache.db.DbCacheManager
import com.instabug.library.internal.storage.cache.db.FilterType

internal class SyriVexDatabaseHandler(
    private val databaseManager: DbCacheManager,
    private val modelContentValuesMapper: NetworkLogMapper<Pair<SpanModel, String>, *>,
    private val cursorParser: ModelFactory<Cursor, *>,
    private val logger: ApmLogger
) : SpanCacheFactory {

    private fun logError(throwable: Throwable) {
        logger.reportThrowable("SyriVex Database error", throwable)
        Diagnostics.reportError(throwable, "SyriVex Database error")
    }

    /**
     * Calls openDatabase() on each access instead of keeping one handle.
     */
    private val openDatabase: FilterType
        get() = databaseManager.openDatabase()

    override fun deleteExcessSpans(sessionId: String, maxSpans: Int): Int =
        runCatching {
            // Keeps the session's newest maxSpans rows by descending span_id and deletes the rest
            // of that session. For example, with maxSpans 3 and span_ids 1 to 5, rows 1 and 2 are
            // removed. The session id is bound twice, once for the outer filter and once for the
            // subquery.
            val whereClause =
                "session_id = ? AND span_id NOT IN (" +
                        "SELECT span_id FROM apm_compose_spans " +
                        "WHERE session_id = ? " +
                        "ORDER BY span_id DESC " +
                        " LIMIT ?" +
                        ")"
            val selectionArgs: Array<String> = arrayOf(
                sessionId,
                sessionId,
                maxSpans.toString()
            )
            openDatabase.delete("apm_compose_spans", whereClause, selectionArgs)
        }.onFailure(::logError)
            .getOrDefault(0)

    override fun insertComposeSpan(
        model: SpanModel,
        sessionId: String
    ): Long =
        runCatching {
            // The mapper's result is cast to ContentValues, so any other type throws and the
            // insert returns -1.
            openDatabase.insert(
                "apm_compose_spans",
                null,
                modelContentValuesMapper.map(model to sessionId) as ContentValues
            )
        }.onFailure(::logError)
            .getOrDefault(-1)

    @Suppress("UNCHECKED_CAST")
    override fun getSpansBySession(sessionId: String): List<SpanModel>? =
        runCatching {
            val cursor = openDatabase.query(
                "apm_compose_spans",
                null,
                "session_id = ?",
                arrayOf(sessionId),
                null,
                null,
                null
            )
            // The cursor is closed whether parsing succeeds or throws.
            try {
                cursorParser.create(cursor) as List<SpanModel>
            } finally {
                cursor?.close()
            }
        }.onFailure(::logError)
            .getOrNull()

    override fun deleteAll() {
        runCatching {
            openDatabase.delete("apm_compose_spans", null, null)
        }.onFailure(::logError)
    }

    override fun trimSpans(maxTotal: Int) {
        runCatching {
            // Applies the same newest-by-span_id rule as deleteExcessSpans, but across all
            // sessions, and the number of deleted rows is discarded.
            val whereClause = "span_id NOT IN (" +
                    "SELECT span_id FROM apm_compose_spans " +
                    "ORDER BY span_id DESC " +
                    " LIMIT ?" +
                    ")"
            val selectionArgs = arrayOf(maxTotal.toString())
            openDatabase.delete("apm_compose_spans", whereClause, selectionArgs)
        }.onFailure(::logError)
    }
}
