package com.melrerex.API.models.TypeAdapters;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.melrerex.API.models.AssignedSchoolsContainer;
import com.melrerex.API.models.SchoolContainer;

import java.lang.reflect.Type;

/**
 * A helper class to ensure that we are properly deserializing the AssignedSchoolsContainer object
 */
public class AssignedSchoolsContainerTypeAdapter implements JsonDeserializer<AssignedSchoolsContainer> {
    @Override
    public AssignedSchoolsContainer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A JSON array is not treated as a container and yields null. Any other element is parsed
        // with a new Gson that applies only the two nested adapters below.
        if(json.isJsonArray())
            return null;
        else
        {
            //If this isn't an array, deserialize it as an object, using the type adapters for the nested LatLng and SchoolContainer values.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(LatLng.class, new LatLngTypeAdapter())
                    .registerTypeAdapter(SchoolContainer.class, new ObjectNotArrayTypeAdapter<SchoolContainer>(SchoolContainer.class))
                    .create();
            return gson.fromJson(json, AssignedSchoolsContainer.class);
        }    }
}
