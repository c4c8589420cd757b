/*
 * Turns a stream of span events into pending spans and passes finished ones to the span handler.
 * Events are grouped by a key made from id and screen name. A start event reports any span already
 * open under that key before it opens a new one, and the close events report it. To report a span,
 * the processor maps it to a span model and saves it against the id of the last session state.
 */
package com.instabug.apm.compose.compose_spans

import app.syrivex.SpanHandler
import com.instabug.apm.handler.session.SessionController
import com.instabug.library.util.collections.LruCache
import spanmodel.PendingSpan
import spanmodel.SpanEvent
import spanmodel.SpanModel
import mapper.NetworkLogMapper

internal class ComposeSpanEventProcessor(
    private val handler: SpanHandler,
    private val sessionHandler: SessionController,
    private val mapper: NetworkLogMapper<SpanModel>,
    private val nameSanitizer: NetworkLogMapper<String>,
) : SpanEventSink {

    /**
     * Open spans by key, held in an LruCache built with a limit of 50.
     */
    private val pendingSpans = LruCache<String, PendingSpan>(50)

    override fun handleEvent(event: SpanEvent) {
        // For id 7 on screen Home the key is 7-Home.
        val key = buildSpanKey(event)
        // 0 opens a fresh span, 5 records a last step and closes it, 6 closes it as it is
        when (event.type) {
            0 -> {
                finishPendingSpan(key)
                startPendingSpan(key, event)
                updatePendingSpan(key, event)
            }

            5 -> {
                updatePendingSpan(key, event)
                finishPendingSpan(key)
            }

            6 -> finishPendingSpan(key)
            else -> updatePendingSpan(key, event)
        }
    }

    private fun buildSpanKey(event: SpanEvent) =
        "${event.id}-${event.screenName}"

    private fun startPendingSpan(key: String, event: SpanEvent) {
        val nameSanitizer =
            nameSanitizer.map(event.screenName) ?: return
        pendingSpans[key] = PendingSpan(nameSanitizer)
    }

    private fun updatePendingSpan(key: String, event: SpanEvent) {
        pendingSpans[key]?.update(event.type, event.timeMetricCapture)
    }

    private fun finishPendingSpan(key: String) {
        removePendingSpan(key)?.let { reportSpan(it) }
    }

    private fun removePendingSpan(key: String): PendingSpan? = pendingSpans.remove(key)

    private fun reportSpan(pendingSpan: PendingSpan) {
        mapper.map(pendingSpan)?.let {
            handler.saveSpan(it, sessionHandler.getLastSessionState()?.id)
        }
    }

}
