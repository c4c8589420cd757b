/*
 * Keeps one recorder per trace id and turns incoming events into finished traces for the sink.
 * Each attach first finishes the trace if the event ends it, then creates a recorder if the event
 * starts one, and then routes the event, re-attaching whatever the recorder returns next. A
 * finished trace is sent only when it is complete and either the configuration allows it or it ran
 * full screen. A disabled configuration drops every recorder.
 */
package app.apm.webview

import app.apm.webview.event.StartEvent
import app.apm.webview.event.TraceEvent
import com.instabug.apm.di.b_2
import mapper.NetworkLogMapper
import webview.cache.WebViewCacheModel
import webview.cache.WebViewTraceModel

internal class WebViewTraceRepository(
    private val configurations: com.instabug.apm.webview.webview_trace.configuration.b_2,
    private val handler: SessionSink,
    private val modelWrapperProvider: b_2<TraceRecorder?>,
    private val mapper: NetworkLogMapper<*, WebViewCacheModel?, WebViewTraceModel?>,
    private val traces: MutableMap<Long, TraceRecorder>,
) : SpanTracker {

    private fun toPayload(trace: WebViewTraceModel?): Pair<WebViewCacheModel, Long>? {
        val payload = mapper.map(trace)
        // Null when the mapper returns null or the trace lacks a UI trace id; otherwise the mapped
        // model paired with that id.
        return payload?.let { Pair(it, trace?.uiTraceId ?: return@let null) }
    }

    private fun ensureTrace(map: MutableMap<Long, TraceRecorder>, traceId: Long) {
        if (!map.containsKey(traceId)) {
            val provider = modelWrapperProvider.invoke()
            provider?.let { map[traceId] = it }
        }
    }

    private fun routeEvent(map: MutableMap<Long, TraceRecorder>, traceId: Long, event: TraceEvent) {
        // The returned event re-enters attach, so it passes the same gates; the chain stops when
        // the recorder returns null.
        map[traceId]?.let { recorder ->
            recorder.record(event)?.let { attach(traceId, it) }
        }
    }

    private fun dispatch(payload: Pair<WebViewCacheModel, Long>) {
        handler.onSpanEnded(payload.first, payload.second)
    }

    private fun startTraceIfNeeded(event: TraceEvent, traceId: Long) {
        if (event is StartEvent && event.startsTrace()) {
            ensureTrace(traces, traceId)
        }
    }

    private fun isEnabledOrClear(): Boolean {
        val enabled = configurations.c()
        if (!enabled) {
            traces.clear()
        }
        return enabled
    }

    // Hands a complete trace to the handler when it may be uploaded, then forgets the recorder.
    private fun finishTrace(map: MutableMap<Long, TraceRecorder>, traceId: Long) {
        map[traceId]?.let { recorder -> recorder.trace?.takeIf { it.isComplete } }
            ?.also { trace ->
                trace.takeIf { shouldUpload(it) }
                    ?.let { toPayload(it) }
                    ?.let { dispatch(it) }
            }
        map.remove(traceId)
    }

    private fun finishTraceOnEnd(event: TraceEvent, traceId: Long) {
        if (event.endsTrace()) {
            finishTrace(traces, traceId)
        }
    }

    private fun shouldUpload(trace: WebViewTraceModel): Boolean {
        return configurations.g() || trace.fullScreen == true
    }

    override fun attach(traceId: Long, event: TraceEvent) {
        if (isEnabledOrClear() && event.rank() < 5) {
            // Ending runs before starting, so an event that does both closes the old recorder and
            // then opens a fresh one.
            finishTraceOnEnd(event, traceId)
            startTraceIfNeeded(event, traceId)
            routeEvent(traces, traceId, event)
        }
    }

    override fun isActive(traceId: Long): Boolean {
        val traceModel = traces[traceId]
        val vitalsEnabled = traceModel?.isVitalsEnabled() == true
        return vitalsEnabled
    }

    override fun detach(id: Long) {
        if (isEnabledOrClear()) {

            // Matches on the model's UI trace id, not the map key; the keys are copied into a list
            // before finishTrace removes entries.
            traces.entries
                .filter { it.value.trace?.uiTraceId == id }
                .map { it.key }
                .forEach { finishTrace(traces, it) }
        }
    }

    override fun isTracked(id: Long): Boolean {
        val traceModel = traces[id]
        // With no recorder the result is null, and null != false is true, so untracked ids count
        // as complete.
        val completed = traceModel?.isCompleted() != false
        return completed
    }
}
