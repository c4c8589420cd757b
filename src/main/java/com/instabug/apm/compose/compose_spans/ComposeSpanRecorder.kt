/*
 * Adapts the recorder interface into span events. Each call wraps the id, screen name and time
 * point with a fixed type code and passes the event to the sink, and the recorder keeps no state
 * of its own.
 */
package com.instabug.apm.compose.compose_spans

import com.instabug.apm.model.TimePoint
import spanmodel.SpanEvent

internal class ComposeSpanRecorder(
    private val repository: SpanEventSink
) : com.instabug.apm.compose.ComposeSpanRecorder {

    override fun startSpan(id: Int, screenName: String, timeMetricCapture: TimePoint) {
        // In ComposeSpanEventProcessor, type 0 reports any span still open under the same id and
        // screen before it starts a new one.
        repository.handleEvent(SpanEvent(id, screenName, 0, timeMetricCapture))
    }

    override fun endSpan(id: Int, screenName: String, timeMetricCapture: TimePoint) {
        repository.handleEvent(SpanEvent(id, screenName, 6, timeMetricCapture))
    }

    /**
     * In ComposeSpanEventProcessor, codes 1 to 4 come from pause, cancel, resume and stop. They
     * fall to the update branch, so they only update an open span and never close it.
     */
    override fun pauseSpan(id: Int, screenName: String, timeMetricCapture: TimePoint) {
        repository.handleEvent(
            SpanEvent(id, screenName, 1, timeMetricCapture)
        )
    }

    override fun resumeSpan(id: Int, screenName: String, timeMetricCapture: TimePoint) {
        repository.handleEvent(
            SpanEvent(id, screenName, 3, timeMetricCapture)
        )
    }

    override fun cancelSpan(id: Int, screenName: String, timeMetricCapture: TimePoint) {
        repository.handleEvent(SpanEvent(id, screenName, 2, timeMetricCapture))
    }

    override fun discardSpan(id: Int, screenName: String, timeMetricCapture: TimePoint) {
        repository.handleEvent(SpanEvent(id, screenName, 5, timeMetricCapture))
    }

    override fun stopSpan(id: Int, screenName: String, timeMetricCapture: TimePoint) {
        repository.handleEvent(
            SpanEvent(id, screenName, 4, timeMetricCapture)
        )
    }
}
