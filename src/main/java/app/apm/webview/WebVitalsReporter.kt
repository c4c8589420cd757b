/*
 * Turns web vitals callbacks for one trace id into attribute events and submits each to the
 * repository's attach through the executor.
 */
package app.apm.webview

import app.apm.webview.event.AttributeEvent
import vitals.WebVitalsListener
import java.util.concurrent.Executor

internal class WebVitalsReporter(
    private val traceId: Long,
    private val repository: SpanTracker,
    private val executor: Executor
) : WebVitalsListener {

    private fun submit(event: AttributeEvent) {
        executor.execute { repository.attach(traceId, event) }
    }

    override fun onCls(value: Double) {
        submit(AttributeEvent("cls", value))
    }

    override fun onFid(value: Double) {
        // FID and LCP are scaled by 1000, so 0.25 becomes 250.0; CLS is sent as given.
        submit(AttributeEvent("fid_mus", value * 1000))
    }

    override fun onLCP(value: Double) {
        submit(AttributeEvent("lcp_mus", value * 1000))
    }
}
