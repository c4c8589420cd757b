/*
 * Creates a vitals reporter for each id, all sharing one repository and executor, so each
 * reporter's events reach that repository under its own id.
 */
package app.apm.webview

import provider.SanitizerProvider
import vitals.WebVitalsListener
import java.util.concurrent.Executor

internal class WebVitalsListenerFactory(
    private val repository: SpanTracker,
    private val executor: Executor
) : SanitizerProvider<Long, WebVitalsListener> {

    override fun create(id: Long): WebVitalsReporter {
        return WebVitalsReporter(id, repository, executor)
    }
}
