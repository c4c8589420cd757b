/*
 * Converts a collected web view trace into a cache model, or into null while required fields are
 * still missing.
 */
package webview.cache

import app.mapper.NetworkLogMapper

internal class WebViewTraceToCacheMapper(private val vitalsJsonMapper: NetworkLogMapper<Map<String, Double>?, String?>) : NetworkLogMapper<WebViewTraceModel, WebViewCacheModel?> {
    override fun map(from: WebViewTraceModel): WebViewCacheModel? = toCacheModel(from)

    private fun toCacheModel(from: WebViewTraceModel): WebViewCacheModel? {
        // These are the same four fields that isComplete checks. The fields are mutable, so they
        // are read again with !! instead of being smart cast.
        if (from.url == null ||
            from.firstEventTimeCapture == null ||
            from.lastEventTimeCapture == null ||
            from.isFullScreen == null
        ) return null

        return WebViewCacheModel(
            url = from.url!!,
            startTimeStampMicro = from.firstEventTimeCapture!!.getWallClockMicros(),
            durationMicro = from.lastEventTimeCapture!!.elapsedMicrosSince(from.firstEventTimeCapture!!),
            isFulScreen = from.isFullScreen!!,
            vitalsJsonObject = vitalsJsonMapper.map(from.vitals)
        )
    }
}
