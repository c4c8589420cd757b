/*
 * Collects a web view trace field by field while events arrive, until it is complete enough to be
 * cached.
 */
package webview.cache

import com.instabug.apm.model.TimePoint

internal data class WebViewTraceModel(
    val uiTraceId: Long,
    var url: String? = null,
    var firstEventTimeCapture: TimePoint? = null,
    var lastEventTimeCapture: TimePoint? = null,
    var isFullScreen: Boolean? = null,
    var vitals: Map<String, Double>? = null
) {

    /**
     * This is true once the flag has been set at all, even if its value is false.
     */
    fun hasFullScreen() = isFullScreen != null

    fun isComplete(): Boolean {
        // The vitals field is not required, so a trace counts as complete without it.
        return url != null && firstEventTimeCapture != null && lastEventTimeCapture != null && isFullScreen != null
    }

}
