package app.fileops

import org.json.JSONObject

/**
 * Something written to a file as JSON; null when there is nothing to write.
 */
interface Cacheable {
    fun toJson(): JSONObject?
}
