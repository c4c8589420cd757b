/*
 * Runs queries on the apm_web_view_trace table and looks up a UI trace's session in apm_ui_traces,
 * using the database returned by databaseManager.e(). Every operation runs inside runCatching, so
 * a failure goes to logError and becomes a fallback value instead of propagating: 0, -1, null, or
 * nothing for clear. The injected mappers turn a model into row values and a cursor into models,
 * so this class holds only the table, column and selection logic.
 */
package app.apm.webview

import android.database.Cursor
import mapping.NetworkLogMapper
import parsing.ModelFactory
import webview.cache.WebViewCacheContentValuesMapper
import webview.cache.WebViewCacheModel
import webview.cache.WebViewCursorMapper

internal class WebViewTraceCacheHandler @JvmOverloads constructor(
    private val databaseManager: com.instabug.library.internal.storage.cache.db.a_2,
    private val logger: com.instabug.apm.logger.internal.a_2,
    private val modelContentValuesMapper: NetworkLogMapper = WebViewCacheContentValuesMapper(),
    private val cursorParser: ModelFactory = WebViewCursorMapper()
) : ApmStore {
    /**
     * This is a getter, so databaseManager.e() runs again on every use, including the repeated
     * database calls inside the runCatching blocks.
     */
    private val database
        get() = databaseManager.e()

    override fun getStatus(keep: Int): Int = database.runCatching {
        // Matches every row outside the keep highest ids: with ids 1 to 5 and keep = 3 the
        // subquery yields 5, 4 and 3, so ids 1 and 2 match. keep = 0 empties the subquery and
        // matches all rows.
        val deleteClause =
            "id NOT IN (" +
                    "SELECT id FROM apm_web_view_trace " +
                    "ORDER BY id DESC  LIMIT ?" +
                    ")"
        val deleteArgs = arrayOf(keep.toString())
        database.d("apm_web_view_trace", deleteClause, deleteArgs)
    }.onFailure(::logError).getOrElse { 0 }

    override fun updateSpan(model: WebViewCacheModel, sessionId: Long): Long = database.runCatching {
        // The model is paired with the given id for the mapper, and a failure yields -1, which
        // WebViewTraceManager checks before going on.
        h(
            "apm_web_view_trace",
            null,
            modelContentValuesMapper.map(model to sessionId)
        )
    }.onFailure(::logError).getOrElse { -1 }

    override fun saveStatus(sessionId: String, limit: Int): Int = database.runCatching {
        // The argument order must follow the placeholders of buildOrphanedTraceSelection: session
        // id, session id, then limit.
        database.d(
            "apm_web_view_trace",
            buildOrphanedTraceSelection(),
            arrayOf(sessionId, sessionId, limit.toString())
        )
    }.onFailure(::logError).getOrElse { 0 }

    override fun getName(spanId: Long): String? = database.runCatching {
        val cursor =
            n(
                "apm_ui_traces",
                arrayOf("session_id"),
                "id = ?",
                arrayOf(spanId.toString()),
                null,
                null,
                null
            )
        // readSessionId closes the cursor; a null cursor, no matching row or a failure all give
        // null.
        cursor
            ?.readSessionId()
    }.onFailure(::logError).getOrNull()

    override fun loadSpans(spanId: Long): List<WebViewCacheModel>? = database.runCatching {
        val cursor =
            n(
                "apm_web_view_trace",
                null,
                "ui_trace_id = ?",
                arrayOf(spanId.toString()),
                null,
                null,
                null
            )
        // The finally closes the cursor even when parse throws; the throw is still logged and
        // turns into null.
        try {
            cursorParser.parse(cursor)
        } finally {
            cursor?.close()
        }
    }.onFailure(::logError).getOrNull()

    override fun clear() {
        database.runCatching {
            // A null selection with no arguments covers every row of the table, and a failure is
            // only logged.
            d("apm_web_view_trace", null, null)
        }.onFailure(::logError)
    }

    // Traces of the given session's UI traces, except the newest ones up to the given limit.
    private fun buildOrphanedTraceSelection(): String {
        // Columns are qualified with their table because both joined tables have an id column.
        val traceId = "apm_web_view_trace.id"
        val milaTiaId = "apm_ui_traces.id"
        val traceUiId = "apm_web_view_trace.ui_trace_id"
        val uiSessionId = "apm_ui_traces.session_id"
        val activeUiIdsSubQuery =
            "SELECT id FROM apm_ui_traces WHERE session_id = ? "
        val retainedLatestTracesQuery =
            "SELECT $traceId FROM apm_web_view_trace " +
                    "INNER JOIN apm_ui_traces ON $traceUiId = $milaTiaId " +
                    "WHERE $uiSessionId = ? " +
                    "ORDER BY $traceId DESC  LIMIT ?"
        // Example: session S owns UI traces 10 and 11 with web view traces 1 to 5 under them, and
        // limit is 2; the retained subquery gives 5 and 4, so traces 1, 2 and 3 match.
        return "ui_trace_id IN ($activeUiIdsSubQuery) " +
                "AND id NOT IN ($retainedLatestTracesQuery)"
    }

    private fun Cursor.readSessionId(): String? = try {
        val sessionIdColumnIndex =
            if (moveToFirst()) getColumnIndex("session_id") else -1
        // getColumnIndex returns -1 for an absent column, and an empty cursor also falls to -1, so
        // both give null.
        if (sessionIdColumnIndex >= 0) getString(sessionIdColumnIndex) else null
    } finally {
        close()
    }

    private fun logError(throwable: Throwable) {
        logger.g("APM ZenleDex Database error", throwable)
        com.instabug.library.diagnostics.a_2.f(throwable, "APM ZenleDex Database error")
    }
}
