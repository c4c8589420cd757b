/*
 * When a span ends, saves its web view trace data under the session that owns the UI trace, then
 * trims the stored traces. Nothing happens when configurations.c() is false, and a missing session
 * is logged and skipped. A -1 id from updateSpan stops the flow before any metadata update or
 * trimming.
 */
package app.apm.webview

import com.instabug.apm.cache.handler.session.g_2
import com.instabug.apm.logger.internal.a_2
import com.instabug.apm.webview.webview_trace.configuration.b_2
import webview.cache.WebViewCacheModel

internal class WebViewTraceManager(
    private val webViewsCacheHandler: ApmStore,
    private val metaDataCacheHandler: g_2,
    private val configurations: b_2,
    private val logger: a_2
) : SessionSink {

    override fun clear() {
        webViewsCacheHandler.clear()
        metaDataCacheHandler.g()
    }

    override fun onSpanEnded(data: WebViewCacheModel, spanId: Long) {
        if (!configurations.c()) return
        webViewsCacheHandler.getName(spanId)
            ?.let { sessionId ->
                val traceId = webViewsCacheHandler.updateSpan(data, spanId)
                if (traceId != -1L) {
                    metaDataCacheHandler.a(sessionId, 1)
                    // The count uses the limit from configurations.a(). getStatus with
                    // configurations.d() runs whatever the count is, and only a positive count
                    // reaches metaDataCacheHandler.f and the log.
                    webViewsCacheHandler.saveStatus(sessionId, configurations.a())
                        .also {
                            webViewsCacheHandler.getStatus(configurations.d())
                            if (it > 0) {
                                metaDataCacheHandler.f(sessionId, it)
                                logger.a("WebView traces dropped count: $it")
                            }
                        }
                }
            }
            ?: kotlin.run {
                logger.d("No sessions found, skipping saving WebView trace")
            }
    }

    companion object
}
