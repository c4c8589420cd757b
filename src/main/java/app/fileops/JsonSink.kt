package app.fileops

import org.json.JSONArray
import org.json.JSONObject

/**
 * Collects the JSON lines read from files.
 */
interface JsonSink {
    val entries: JSONArray

    fun append(data: JSONObject)
}
