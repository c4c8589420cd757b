/*
 * Flattens a cached web view capture and its UI trace id into a ContentValues row for database
 * insertion.
 */
package webview.cache

import android.content.ContentValues
import app.mapper.NetworkLogMapper

internal class WebViewCacheContentValuesMapper : NetworkLogMapper<Pair<WebViewCacheModel, Long>, ContentValues> {
    override fun map(from: Pair<WebViewCacheModel, Long>): ContentValues = toContentValues(from)

    private fun toContentValues(from: Pair<WebViewCacheModel, Long>): ContentValues =
        ContentValues().apply {
            val (capture, uiTraceId) = from
            // These column names must match the ones WebViewCursorMapper reads back.
            put("url", capture.url)
            put("start_timestamp_micro", capture.startTimeStampMicro)
            put("duration_micro", capture.durationMicro)
            put("vitals_json", capture.vitalsJsonObject)
            put("is_full_screen", capture.isFulScreen)
            // The trace id comes from the pair's second element, not from the model.
            put("ui_trace_id", uiTraceId)
        }
}
