/*
 * Returns null when the JSON is an object. Otherwise it reads the JSON with a default Gson as a
 * list of maps from string to string.
 */
package com.melrerex.API.models.TypeAdapters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * A helper class to ensure we are properly handling a non-array in response to deserialization
 */
public class SchoolsProvidedTypeAdapter implements JsonDeserializer<ArrayList<Map<String, String>>> {
    @Override
    public ArrayList<Map<String, String>> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ArrayList<Map<String, String>> schoolsProvided = null;

        if(json.isJsonObject())
            return schoolsProvided;
        else
        {
            Gson gson = new GsonBuilder()
                    .create();
            // For [{"name":"A","grade":"K"}] this yields a list holding one map with the keys name
            // and grade.
            schoolsProvided = gson.fromJson(json, new TypeToken<ArrayList<Map<String, String>>>(){}.getType());
        }

        return schoolsProvided;
    }
}
