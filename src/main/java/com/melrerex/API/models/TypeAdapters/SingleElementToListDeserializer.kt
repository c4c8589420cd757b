/*
 * Lets a list-typed field accept either a JSON array or a single object, passing each element to
 * the context to be deserialized as the given class.
 */
package com.melrerex.API.models.TypeAdapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

// Deserializes result: {} or result: [ {}, {} ... ]
class SingleElementToListDeserializer<T>(private val clazz: Class<T>): JsonDeserializer<List<T>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        ctx: JsonDeserializationContext
    ): List<T> {
        return when {
            json.isJsonArray -> json.asJsonArray.map { ctx.deserialize<T>(it, clazz) }
            // A lone object becomes a one-element list; any other kind of element, such as a
            // string, throws.
            json.isJsonObject -> listOf(ctx.deserialize(json, clazz))
            else -> throw RuntimeException("Unexpected JSON type: ${json.javaClass}")
        }
    }
}
