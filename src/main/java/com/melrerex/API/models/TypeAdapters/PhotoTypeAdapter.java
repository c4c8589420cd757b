/*
 * Converts a JSON array of URL strings into a list of Photo objects, one for each string and in
 * the same order, with only the url set on each.
 */
package com.melrerex.API.models.TypeAdapters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.melrerex.API.models.Core.Photo;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * A helper class to ensure we are properly deserializing a list of photo URLs into Photo objects
 */
public class PhotoTypeAdapter implements JsonDeserializer<ArrayList<Photo>> {
    @Override
    public ArrayList<Photo> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Gson gson = new GsonBuilder().create();

        ArrayList<String> photos = gson.fromJson(json, new TypeToken<ArrayList<String>>(){}.getType());
        ArrayList<Photo> photoList = new ArrayList<>();

        // For ["a.jpg","b.jpg"] the loop yields two Photo objects whose urls are a.jpg and b.jpg.
        // An empty array gives an empty list.
        for (String photo: photos) {
            Photo p = new Photo();
            p.setUrl(photo);
            photoList.add(p);
        }
        return photoList;
    }
}
