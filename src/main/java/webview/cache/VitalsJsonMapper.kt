/*
 * Turns a map of web vitals into a JSON string for storage, or into null when there is nothing to
 * store.
 */
package webview.cache

import app.mapper.NetworkLogMapper
import com.instabug.apm.webview.webview_trace.model.e as CdnEntry
import org.json.JSONObject

internal class VitalsJsonMapper : NetworkLogMapper<Map<String, Double>?, String?> {
    override fun map(from: Map<String, Double>?): String? = toJson(from)

    private fun toJson(from: Map<String, Double>?): String? {
        // Only keys found in CdnEntry.a() are kept. A null map returns null at once.
        val vitals = from?.filterKeys { it in CdnEntry.a() } ?: return null
        if (vitals.isEmpty()) return null
        // Only these three keys are written. For example, {lcp_mus=1234.7, cls=0.05} becomes
        // {"lcp_mus":1234,"cls":0.05}, because the microsecond values are truncated to whole
        // numbers and cls keeps its fraction.
        return JSONObject().apply {
            putLongIfPresent("lcp_mus", vitals)
            putDoubleIfPresent("cls", vitals)
            putLongIfPresent("fid_mus", vitals)
        }.toString()
    }

    /**
     * A missing key adds nothing, so absent vitals are left out of the JSON rather than written as
     * null.
     */
    private fun JSONObject.putLongIfPresent(key: String, vitals: Map<String, Double>) =
        vitals[key]?.let { put(key, it.toLong()) }

    private fun JSONObject.putDoubleIfPresent(key: String, vitals: Map<String, Double>) =
        vitals[key]?.let { put(key, it.toDouble()) }

    companion object Factory {
        @JvmStatic
        fun create(): NetworkLogMapper<Map<String, Double>?, String?> = VitalsJsonMapper()
    }

}
