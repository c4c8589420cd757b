package com.melrerex.API.models.TypeAdapters

import com.google.android.gms.maps.model.LatLng
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Writes a LatLng as {"latitude": .., "longitude": ..} and reads it back; "lat" and "lng" are read
 * as well. A missing coordinate reads as 0.0, and a JSON null as null.
 */
class LatLngTypeAdapter : TypeAdapter<LatLng>() {
    override fun write(writer: JsonWriter, value: LatLng?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("latitude").value(value.latitude)
        writer.name("longitude").value(value.longitude)
        writer.endObject()
    }

    override fun read(reader: JsonReader): LatLng? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        var latitude = 0.0
        var longitude = 0.0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "latitude", "lat" -> latitude = reader.nextDouble()
                "longitude", "lng" -> longitude = reader.nextDouble()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return LatLng(latitude, longitude)
    }
}
