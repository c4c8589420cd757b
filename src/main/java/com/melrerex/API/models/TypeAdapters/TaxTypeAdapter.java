/*
 * Reads a JSON object into Tax with a default Gson, and returns null when given an array.
 */
package com.melrerex.API.models.TypeAdapters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.melrerex.API.models.Core.Tax;

import java.lang.reflect.Type;

/**
 * A helper class to ensure we are properly deserializing the Tax object
 */
public class TaxTypeAdapter implements JsonDeserializer<Tax> {
    public TaxTypeAdapter() {

    }

    @Override
    public Tax deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonArray())
            return null;
        else {
            // Using a separate Gson rather than context keeps the call from reaching this adapter
            // again for the same type.
            final Gson gson = new GsonBuilder()
                    .create();

            return gson.fromJson(json, Tax.class);
        }
    }
}
