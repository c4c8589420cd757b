/*
 * Collects appended JSON objects in one in-memory array that entries exposes.
 */
package app.fileops

import org.json.JSONArray
import org.json.JSONObject

public class JsonBuffer() : JsonSink {

  private val buffer = JSONArray()

  override val entries get() = buffer

  override fun append(data: JSONObject) {
    buffer.put(data)
  }
}
