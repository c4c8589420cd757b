/*
 * Converts android Uri values to and from JSON strings, mapping both a JSON null token and the
 * literal string "null" to a null Uri.
 */
package com.melrerex.API.models.TypeAdapters

import android.net.Uri
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.net.URISyntaxException

class UriTypeAdapter: TypeAdapter<Uri>() {
    override fun write(writer: JsonWriter, value: Uri?) {
        // A null Uri is written as JSON null; otherwise its string form is written unchanged.
        writer.value(value?.toString())
    }

    override fun read(reader: JsonReader): Uri? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return try {
            val uriString = reader.nextString()
            if (uriString == "null") {
                null
            } else {
                Uri.parse(uriString)
            }
        } catch (e: URISyntaxException) {
            throw JsonIOException(e)
        }
    }
}
