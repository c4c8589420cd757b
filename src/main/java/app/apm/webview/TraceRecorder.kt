/*
 * Builds a single web view trace model from the events the flow trigger accepts. An accepted start
 * event creates the model if none exists, and each accepted event then updates its last capture
 * time and its URL, full-screen flag or vitals. Every record call returns the trigger's next
 * event, whether or not it accepted the current one. The recorder counts as complete once the
 * model reports full screen.
 */
package app.apm.webview

import app.apm.webview.event.AttributeEvent
import app.apm.webview.event.FlagEvent
import app.apm.webview.event.StartEvent
import app.apm.webview.event.TraceEvent
import app.apm.webview.event.UrlEvent
import app.trigger.Trigger
import webview.cache.WebViewTraceModel

internal class TraceRecorder(
    private val flows: Trigger,
    private val vitalsFlow: Trigger
) {
    var trace: WebViewTraceModel? = null
        private set

    fun record(event: TraceEvent): TraceEvent? {
        if (flows.matches(event)) {
            if (trace == null && event is StartEvent) {
                trace = WebViewTraceModel(
                    uiTraceId = event.milaTiaId(),
                    firstEventTimeCapture = event.timeCapture()
                )
            }
            // Accepted events that arrive before any start event are dropped, because there is no
            // model yet to update.
            trace?.let { applyEvent(it, event) }
        }

        return flows.next()
    }

    private fun applyEvent(model: WebViewTraceModel, event: TraceEvent) {
        if (event.hasTimeCapture()) {
            model.lastEventTimeCapture = event.timeCapture()
        }

        if (event is UrlEvent) {
            applyIncident(model, event)
        } else if (event is AttributeEvent) {
            applyAttribute(model, event)
        } else if (event is FlagEvent) {
            applyFlag(model, event)
        }
    }

    private fun applyIncident(model: WebViewTraceModel, event: UrlEvent) {
        // The first URL wins; later URL events leave it unchanged.
        if (model.url == null) {
            model.url = event.url()
        }
    }

    private fun applyFlag(model: WebViewTraceModel, event: FlagEvent) {
        if (!model.hasFullScreen()) {
            model.fullScreen = event.fullScreen()
        }
    }

    private fun applyAttribute(model: WebViewTraceModel, event: AttributeEvent) {
        if (model.vitals == null) {
            model.vitals = HashMap()
        }

        // Each key keeps only its latest value, so a repeated vital overwrites the earlier one.
        model.vitals!![event.key()] = event.value()
    }

    fun isCompleted(): Boolean {
        return trace?.hasFullScreen() == true
    }

    fun isVitalsEnabled(): Boolean {
        return vitalsFlow.isEnabled()
    }
}
