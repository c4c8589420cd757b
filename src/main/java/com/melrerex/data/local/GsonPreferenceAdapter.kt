/*
 * Converts typed preference values to and from JSON strings through the supplied Gson. Each
 * constructor sets either a Class or a Type. deserialize uses the Class when it is set, else the
 * Type, and throws NullPointerException when Gson returns null.
 */
package com.melrerex.data.local

import com.frybits.rx.preferences.core.Preference
import com.google.gson.Gson
import java.lang.reflect.Type

class GsonPreferenceAdapter<T : Any> : Preference.Converter<T> {
    private var clazz: Class<T>? = null
    private var type: Type? = null
    val gson: Gson

    constructor(gson: Gson, clazz: Class<T>) {
        this.gson = gson
        this.clazz = clazz
    }

    constructor(gson: Gson, type: Type) {
        this.gson = gson
        this.type = type
    }

    override fun serialize(value: T): String {
        return gson.toJson(value)
    }

    override fun deserialize(json: String): T {
        val clazz = this.clazz
        return if (clazz != null) {
            gson.fromJson(json, clazz)!!
        } else {
            gson.fromJson<T>(json, type)!!
        }
    }
}
