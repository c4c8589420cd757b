package com.melrerex.API.models.TypeAdapters

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * For a key that holds an object, but a string (often "") when the server has nothing for it: a
 * string or any other primitive reads as null, an object is read into [type] by a plain Gson.
 */
class ObjectNotStringTypeAdapter<T>(private val type: Class<T>) : JsonDeserializer<T> {
    private val delegate = Gson()

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T? =
        if (json.isJsonPrimitive || json.isJsonNull) null else delegate.fromJson(json, type)
}
