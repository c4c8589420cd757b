/*
 * Returns null for a JSON array. Otherwise it reads a Property through its own Gson, where
 * Location fields go through LocationTypeAdapter and photo lists go through PhotoTypeAdapter.
 */
package com.melrerex.API.models.TypeAdapters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.melrerex.API.models.Core.Location;
import com.melrerex.API.models.Core.Photo;
import com.melrerex.API.models.Property;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * A helper class to ensure we are properly deserializing the Property object
 */
public class PropertyTypeAdapter implements JsonDeserializer<Property> {
    @Override
    public Property deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if(json.isJsonArray())
            return null;
        else
        {
            // The photo adapter is registered for the exact type ArrayList<Photo>. Only fields
            // declared with that generic type are therefore read from plain URL strings.
            final Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Location.class, new LocationTypeAdapter())
                    .registerTypeAdapter(new TypeToken<ArrayList<Photo>>() {}.getType(), new PhotoTypeAdapter())
                    .create();
            return gson.fromJson(json, Property.class);
        }
    }
}
