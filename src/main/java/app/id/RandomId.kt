/*
 * Wraps an identifier string; the factory makes one from a random UUID's text or from any string,
 * null included.
 */
package app.id

import java.util.UUID

class RandomId private constructor(
    val value: String?,
) {
    object Factory {
        @JvmStatic
        fun create(): RandomId {
            val id = UUID.randomUUID().toString()
            return fromString(id)
        }

        @JvmStatic
        fun fromString(value: String?): RandomId = RandomId(value = value)
    }
}
