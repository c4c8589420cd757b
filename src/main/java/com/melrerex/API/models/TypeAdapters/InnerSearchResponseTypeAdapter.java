/*
 * Turns a JSON object into an InnerSearchResponse by handing it to a separately built Gson that
 * knows the Property and LatLng adapters. Nested properties and coordinates therefore follow those
 * adapters' rules, for example a Property sent as an array becomes null. Non-object input returns
 * null instead of raising an error.
 */
package com.melrerex.API.models.TypeAdapters;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.melrerex.API.models.Property;
import com.melrerex.API.response.InnerSearchResponse;

import java.lang.reflect.Type;

/**
 * A helper class to ensure that we are consuming the InnerSearchResponse object properly
 */
public class InnerSearchResponseTypeAdapter implements JsonDeserializer<InnerSearchResponse> {
    @Override
    public InnerSearchResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if(json.isJsonObject())
        {
            // A fresh Gson is used instead of context, because context.deserialize for
            // InnerSearchResponse would route back into this adapter and recurse. The Gson is
            // rebuilt on every call.
            final Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Property.class, new PropertyTypeAdapter())
                    .registerTypeAdapter(LatLng.class, new LatLngTypeAdapter())
                    .create();
            return gson.fromJson(json, InnerSearchResponse.class);
        }
        else
            //Only an object is accepted; anything else yields null.
            return null;
    }
}
