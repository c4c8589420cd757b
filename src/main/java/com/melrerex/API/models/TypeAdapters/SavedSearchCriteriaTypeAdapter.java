/*
 * Reads an array of single-key objects into Filter objects, in array order. Each outer key becomes
 * a filter name, and the string under its nested "value" key becomes that filter's value.
 */
package com.melrerex.API.models.TypeAdapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.melrerex.API.models.Filter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Type adapter for reading the saved search criteria, an array of single-key objects, into a list of filters
 */
public class SavedSearchCriteriaTypeAdapter extends TypeAdapter<List<Filter>> {
    @Override
    public void write(JsonWriter out, List<Filter> value) throws IOException {
    }

    @Override
    public List<Filter> read(JsonReader reader) throws IOException {
        // An empty array returns an empty list.
        List<Filter> filters = new ArrayList<>();
        //begin entire array
        reader.beginArray();
        while(reader.hasNext())
        {
            filters.add(readFilter(reader));
        }
        //end entire array
        reader.endArray();
        return filters;
    }

    /**
     * Expects the shape {"beds": {"value": "3", "label": "Beds"}}, which yields name beds and
     * value 3. Every nested key other than value is skipped. Only the first outer key is read, so
     * the closing endObject requires that key to be the object's only one.
     */
    public Filter readFilter(JsonReader reader) throws IOException {
        reader.beginObject();
        Filter filter = new Filter();
        filter.setName(reader.nextName());

        reader.beginObject();

        while(reader.hasNext())
        {
            switch (reader.nextName())
            {
                case "value":
                    filter.setValue(reader.nextString());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();


        reader.endObject();

        return filter;
    }
}
