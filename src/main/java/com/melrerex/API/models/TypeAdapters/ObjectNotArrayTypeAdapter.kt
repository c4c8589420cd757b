package com.melrerex.API.models.TypeAdapters

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * For a key that holds an object, but an empty array ([]) when the server has nothing for it: an
 * array reads as null, an object is read into [type]. The object is read by a plain Gson, so the
 * adapters registered next to this one do not apply inside it.
 */
class ObjectNotArrayTypeAdapter<T>(private val type: Class<T>) : JsonDeserializer<T> {
    private val delegate = Gson()

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T? =
        if (json.isJsonArray || json.isJsonNull) null else delegate.fromJson(json, type)
}
