/*
 * Reads a JSON array of two numbers into a Location, taking the first as latitude and the second
 * as longitude.
 */
package com.melrerex.API.models.TypeAdapters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.melrerex.API.models.Core.Location;

import java.lang.reflect.Type;

/**
 * Helper class to ensure we are properly deserializing the location object
 */
public class LocationTypeAdapter implements JsonDeserializer<Location> {

    @Override
    public Location deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Gson gson = new GsonBuilder().create();

        Location location = new Location();
        // For example, [32.7, -96.8] becomes latitude 32.7 and longitude -96.8. Any numbers after
        // the second are ignored.
        double[] coords = gson.fromJson(json, double[].class);
        location.setLatitude(coords[0]);
        location.setLongitude(coords[1]);

        return location;
    }
}
