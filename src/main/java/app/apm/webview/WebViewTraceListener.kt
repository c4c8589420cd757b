/*
 * Turns WebView callbacks for a span into trace events that are attached in the repository under
 * that span id. Several callbacks first try to work out the view's size while the span is not yet
 * tracked. A page load also schedules a JavaScript interface registration on the main-thread
 * executor, and its result is stored in webViewReady. onPageRendered needs that flag before it
 * posts the vitals script. clear detaches the whole trace on the web view executor.
 */
package app.apm.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import webview.util.SizeEventResolver
import webview.util.UrlSanitizer
import com.instabug.apm.model.c_2
import java.util.concurrent.Executor
import listeners.VitalsListenerFactory
import vitals.WebVitalsBridge
import vitals.WebVitalsListener
import webview.events.EndEvent
import webview.events.PageFinishedEvent
import webview.events.PageLoadEvent
import webview.events.PageStartedEvent
import webview.events.ResourceLoadedEvent
import webview.events.SizeEvent
import webview.events.TraceEvent

internal class WebViewTraceListener(
    private val traceId: Long,
    private val repository: SpanTracker,
    private val sizeEventResolver: SizeEventResolver,
    private val javaScriptInterface: WebVitalsBridge,
    private val vitalsListenerFactory: VitalsListenerFactory,
    private val webViewExecutor: Executor,
    private val mainThreadExecutor: Executor,
    private val urlSanitizer: UrlSanitizer
) : ScreenTraceData {

    /**
     * Written by the main-thread task scheduled after each page load from addInterface's result,
     * and read by maybeApplyVitals. It stays false until the first such task has run.
     */
    private var webViewReady = false
    private fun isSpanActive(spanId: Long): Boolean = repository.isActive(spanId)

    private fun dispatchEvent(spanId: Long, event: TraceEvent) = repository.attach(spanId, event)

    /**
     * Vitals are injected only when the view is present, the span is active and an earlier
     * addInterface call returned true; each call creates a new listener.
     */
    private fun maybeApplyVitals(spanId: Long, view: WebView?) {
        if (view != null && isSpanActive(spanId) && webViewReady) {
            postVitals(view, vitalsListenerFactory.create(spanId))
        }
    }

    private fun postVitals(view: WebView, listener: WebVitalsListener) {
        mainThreadExecutor.execute { javaScriptInterface.injectVitalsScript(view, listener) }
    }

    /**
     * Size counts as missing while the repository reports the span as untracked, so size events
     * are sent only until isTracked returns true.
     */
    private fun isMissingSize(spanId: Long): Boolean = !repository.isTracked(spanId)

    /**
     * Skips views with zero width or height and sends nothing when the resolver returns null. Any
     * exception goes to diagnostics and does not reach the caller.
     */
    private fun resolveSize(view: WebView, spanId: Long) = runCatching {
        if (isMissingSize(spanId) && view.isViewSized()) {
            view.computeSizeEvent()?.let { size ->
                dispatchEvent(spanId, createSizeEvent(size))
            }
        }
    }.onFailure {
        com.instabug.library.diagnostics.a_2.f(it, "Error while resolving WebViewSize")
    }

    private fun WebView.isViewSized(): Boolean = width != 0 && height != 0

    private fun WebView.computeSizeEvent(): Boolean? = sizeEventResolver.resolve(width, height)

    /**
     * The page load event is sent first, then the size check runs, then the interface
     * registration, which runs later on the main thread.
     */
    private fun recordPageLoad(spanId: Long, view: WebView, url: String?, timeCapture: c_2) {
        dispatchEvent(spanId, PageLoadEvent(traceId, url.sanitize(), timeCapture))
        resolveSize(view, spanId)
        view.scheduleInitialCheck()
    }

    private fun WebView.scheduleInitialCheck() = mainThreadExecutor.execute {
        webViewReady = javaScriptInterface.addInterface(this)
    }

    private fun createSizeEvent(isFullScreen: Boolean): SizeEvent = SizeEvent(isFullScreen)

    /**
     * A null url is handed to the sanitizer as it is.
     */
    private fun String?.sanitize() = urlSanitizer.sanitize(this)

    override fun clear() {
        // Detaches by traceId, not by a span id, and runs on the web view executor rather than the
        // caller's thread.
        webViewExecutor.execute { repository.detach(traceId) }
    }

    override fun onNavigationStarted(
        spanId: Long,
        view: WebView?,
        request: WebResourceRequest?,
        isNewNavigation: Boolean,
        timeCapture: c_2
    ) {
        dispatchEvent(
            spanId,
            EndEvent(
                hasGesture = request?.hasGesture() ?: false,
                isNewNavigation = isNewNavigation,
                timeCapture = timeCapture
            )
        )
    }

    override fun onReceivedError(
        spanId: Long,
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
        timeCapture: c_2
    ) {
        view?.let { resolveSize(it, spanId) }
        dispatchEvent(spanId, TraceEvent(8, timeCapture))
    }

    override fun onResourceLoaded(
        spanId: Long,
        webView: WebView,
        url: String?,
        data: ByteArray?,
        timeCapture: c_2
    ) {
        dispatchEvent(spanId, ResourceLoadedEvent(traceId, timeCapture))
    }

    override fun onFavicon(
        spanId: Long,
        view: WebView?,
        url: String?,
        icon: Bitmap?,
        timeCapture: c_2
    ) {
        view?.let { resolveSize(it, spanId) }
        dispatchEvent(spanId, TraceEvent(6, timeCapture))
    }

    override fun onUrlLoadedWithHeaders(
        spanId: Long,
        webView: WebView,
        url: String?,
        headers: Map<String, String>?,
        timeCapture: c_2
    ) = recordPageLoad(spanId, webView, url, timeCapture)

    override fun onHttpError(
        spanId: Long,
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?,
        timeCapture: c_2
    ) {
        view?.let { resolveSize(it, spanId) }
        dispatchEvent(spanId, TraceEvent(9, timeCapture))
    }

    override fun onUrlLoaded(spanId: Long, webView: WebView, url: String?, timeCapture: c_2) =
        recordPageLoad(spanId, webView, url, timeCapture)

    override fun onPageFinished(spanId: Long, webView: WebView, timeCapture: c_2) {
        dispatchEvent(
            spanId,
            PageFinishedEvent(traceId, timeCapture)
        )
    }

    override fun onPageRendered(
        spanId: Long,
        view: WebView?,
        url: String?,
        timeCapture: c_2
    ) {
        view?.let { resolveSize(it, spanId) }
        dispatchEvent(
            spanId,
            TraceEvent(7, timeCapture)
        )
        // Runs after the rendered event is sent, so vitals are tried only for a rendered page
        // whose interface registration succeeded.
        maybeApplyVitals(spanId, view)
    }

    override fun onPageStarted(spanId: Long, webView: WebView, timeCapture: c_2) {
        dispatchEvent(
            spanId,
            PageStartedEvent(traceId, timeCapture)
        )
    }

    override fun onResourceRequest(
        spanId: Long,
        view: WebView?,
        request: WebResourceRequest?,
        timeCapture: c_2
    ) {
        view?.let { resolveSize(it, spanId) }
        dispatchEvent(spanId, TraceEvent(4, timeCapture))
    }
}
