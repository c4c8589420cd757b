/*
 * Saves compose spans for a session through the span cache and keeps that session's metadata in
 * step. After each successful insert it applies the per-session cap first and then the global cap.
 * Only the per-session drop count is recorded.
 */
package app.syrivex

import app.syrivex.model.SpanModel
import com.instabug.apm.cache.handler.session.SessionCache
import com.instabug.apm.compose.compose_spans.configuration.ComposeConfigurationProvider
import com.instabug.apm.logger.internal.ApmLogger

internal class SyriVexSessionHandler(
    private val syriVexCacheHandler: SpanCacheFactory,
    private val metaDataCacheHandler: SessionCache,
    private val configurations: ComposeConfigurationProvider,
    private val logger: ApmLogger
) : SpanHandler {

    override fun getSpans(sessionId: String): List<SpanModel> =
        syriVexCacheHandler.getSpansBySession(sessionId).orEmpty()

    override fun saveSpans(model: SpanModel, sessionId: String?) {
        if (sessionId != null) {
            // Nothing is stored while compose spans are disabled, and an insert result of -1 skips
            // all metadata updates and trimming.
            takeIf { configurations.isEnabled() }
                ?.let { syriVexCacheHandler.insertComposeSpan(model, sessionId = sessionId) }
                ?.takeIf { it != -1L }
                ?.let {
                    metaDataCacheHandler.setSpanCount(sessionId, 1)
                    // Apply the per-session cap, then the global cap
                    val droppedSpansCount = syriVexCacheHandler.deleteExcessSpans(
                        sessionId,
                        maxSpans = configurations.getMaxSpansPerSession()
                    )
                    syriVexCacheHandler.trimSpans(maxTotal = configurations.getMaxTotalSpans())
                    // Rows removed by the global trim are not counted here, and a per-session drop
                    // of 0 leaves the dropped-span metadata untouched.
                    droppedSpansCount.takeIf { it > 0 }?.let {
                        metaDataCacheHandler.setDroppedSpansCount(sessionId, droppedSpansCount)
                        logger.logDebug("Composable spans dropped count: $droppedSpansCount")
                    }
                }
        } else {
            logger.logErrorMessage("No sessions found, skipping saving compose spans")
        }
    }

    override fun clear() {
        syriVexCacheHandler.deleteAll()
        metaDataCacheHandler.clear()
    }
}
