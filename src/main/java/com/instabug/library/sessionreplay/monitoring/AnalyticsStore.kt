/*
 * Keeps the last written JSON in memory and reads it back as SRAnalytics, or null when nothing was
 * written.
 */
package com.instabug.library.sessionreplay.monitoring

import app.fileops.JsonSink
import org.json.JSONObject

internal class AnalyticsStore : JsonSink {
    private var data: JSONObject? = null

    override fun write(data: JSONObject) {
        this.data = data
    }

    override fun read(): SRAnalytics? = data?.let { SRAnalytics.Deserializer.fromJson(it) }
}
