/*
 * Converts threeten LocalDateTime values to and from JSON as whole epoch seconds, treating every
 * value as UTC; Gson calls write when serializing and read when parsing.
 */
package com.melrerex.API.models.TypeAdapters

import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.net.URISyntaxException
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

class LocalDateTimeTypeAdapter: TypeAdapter<LocalDateTime>() {

    // Written and read as epoch seconds in UTC
    override fun write(writer: JsonWriter, value: LocalDateTime?) {
        // Fractional seconds are dropped, and a null value is written as JSON null.
        writer.value(value?.toEpochSecond(ZoneOffset.UTC))
    }

    override fun read(reader: JsonReader): LocalDateTime? {

        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        return try {
            // nextString also accepts a JSON number token, so both 90 and "90" read as 00:01:30 on
            // the epoch day.
            val timeString = reader.nextString()
            // The literal string "null" is read as null, the same as a JSON null token.
            if (timeString == "null") {
                null
            } else {
                LocalDateTime.ofEpochSecond(timeString.toLong(), 0, ZoneOffset.UTC)
            }
        } catch (e: URISyntaxException) {
            throw JsonIOException(e)
        }
    }

}
