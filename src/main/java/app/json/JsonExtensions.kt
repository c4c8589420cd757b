/*
 * Converts between Kotlin collections and org.json types, one level deep, with no recursion into
 * nested values.
 */
package app.json

import org.json.JSONArray
import org.json.JSONObject

internal fun List<String>.toJsonArray(): JSONArray = JSONArray(this)

internal fun Map<String, Any?>.toJsonObject(): JSONObject {
    val json = JSONObject()
    forEach { (key, value) ->
        json.put(key, value)
    }
    return json
}

internal fun JSONObject.toMap(): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    for (key in keys()) {
        // keys() yields only present keys, so get cannot miss here, but a JSON null comes back as
        // JSONObject.NULL, not Kotlin null.
        val value = get(key)

        map[key] = value
    }
    return map
}

internal fun JSONArray.toStringSet(): Set<String> {
    val set = buildSet {
        for (i in 0 until length()) {
            // Duplicate strings collapse, so the resulting set can hold fewer entries than
            // length().
            add(getString(i))
        }
    }
    return set.toSet()
}
