/*
 * Maps an object to NeighborhoodInfo with a default Gson. It returns null when the JSON is an
 * array, such as an empty [] sent where an object was expected.
 */
package com.melrerex.API.models.TypeAdapters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.melrerex.API.models.Core.NeighborhoodInfo;

import java.lang.reflect.Type;

/**
 * A helper class to ensure we are deserializing the neighborhood info object properly
 */
public class NeighborhoodInfoTypeAdapter implements JsonDeserializer<NeighborhoodInfo> {
    @Override
    public NeighborhoodInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        if(json.isJsonArray())
            return null;
        else
        {
            // A plain Gson is used rather than context so that this adapter is not called again
            // for the same type.
            final Gson gson = new GsonBuilder()
                    .create();
            return gson.fromJson(json, NeighborhoodInfo.class);
        }
    }
}
