/*
 * Reads the saved-search response into a list of SavedSearch objects. The response is an object
 * whose values are search objects under keys that are thrown away. Each search's fields are
 * matched by key, dates are parsed with the shared formatter, and the criteria become Filter
 * objects minus a fixed set of excluded names. Any other top-level shape yields an empty list, and
 * the reader skips whatever remains up to the end of the document.
 */
package com.melrerex.API.models.TypeAdapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.melrerex.API.models.Filter;
import com.melrerex.API.models.SavedSearch;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Custom type adapter specifically for dealing with the SavedSearches object in its response from the API
 */
public class SavedSearchTypeAdapter extends TypeAdapter<List<SavedSearch>> {
    /**
     * One formatter per adapter instance parses created_dt and modified_dt, using a 24-hour
     * year-month-day hour:minute:second pattern in the US locale.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    @Override
    public void write(JsonWriter out, List<SavedSearch> value) throws IOException {
        // Writing always emits JSON null, whatever list is passed.
        out.nullValue();
    }

    @Override
    public List<SavedSearch> read(JsonReader reader) throws IOException {
        List<SavedSearch> savedSearches = new ArrayList<>();

        // Any other top-level token skips this block, which leaves the list empty for the cleanup
        // loop at the end.
        if (reader.peek() == JsonToken.BEGIN_OBJECT)
        {
            reader.beginObject(); //the searches come as an object with name/value pairs instead of an array of objects.

            // Each name at this level keys one saved search, and only the object under it is read.
            while (reader.peek() == JsonToken.NAME) {
                SavedSearch search = new SavedSearch();

                reader.skipValue(); //skip the name of the search entry

                reader.beginObject();
                while (reader.peek() == JsonToken.NAME) {
                    String name;

                    name = reader.nextName();

                    // Keys are matched exactly. push is read as an int, and any unmatched key has
                    // its value skipped so the reader stays aligned with the next name.
                    if (name.equals("id")) {
                        search.setId(reader.nextString());
                    } else if (name.equals("name")) {
                        search.setName(reader.nextString());
                    } else if (name.equals("alert")) {
                        search.setAlert(reader.nextString());
                    } else if (name.equals("push")) {
                        search.setPush(reader.nextInt());
                    } else if (name.equals("created_dt")) {
                        try {
                            // nextString consumes the token before parsing. A malformed date is
                            // therefore only logged, the field stays unset, and reading continues
                            // with the next key.
                            search.setCreated_dt(sdf.parse(reader.nextString()));
                        } catch (ParseException e) {
                            Timber.e(e);
                        }
                    } else if (name.equals("modified_dt")) {
                        try {
                            search.setModified_dt(sdf.parse(reader.nextString()));
                        } catch (ParseException e) {
                            Timber.e(e);
                        }
                    } else if (name.equals("criteria")) {
                        // Each criteria element has the form {"beds": {"label": "Beds", "value":
                        // "'3'"}}. The outer key becomes the filter name, and the nested keys fill
                        // label and value.
                        ArrayList<Filter> filters = new ArrayList<>();
                        reader.beginArray();
                        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
                            reader.beginObject();
                            Filter filter = new Filter();
                            filter.setName(reader.nextName());

                            reader.beginObject();

                            while (reader.peek() == JsonToken.NAME) {
                                String valueKey = reader.nextName();
                                if (valueKey.equals("label")) {
                                    filter.setLabel(reader.nextString());
                                } else if (valueKey.equals("value")) {
                                    // A value that is not a string token, such as a number or an
                                    // array, is skipped, and the filter's value stays unset.
                                    if (reader.peek() == JsonToken.STRING) {
                                        filter.setValue(reader.nextString());
                                        //remove surrounding quotes from values quoted like '1', leaving just 1
                                        if (filter.getValue().matches("^'.*'$")) {
                                            // The regex needs an apostrophe at both ends, so a
                                            // value like 'x with only a leading apostrophe is kept
                                            // unchanged.
                                            filter.setValue(filter.getValue().replace("'", ""));
                                        }
                                    } else {
                                        reader.skipValue();
                                    }
                                } else {
                                    reader.skipValue();
                                }

                            }

                            // The nested object is closed before the exclusion test, so filters
                            // that are left out have still been fully consumed from the stream.
                            reader.endObject();
                            //these filters are left out of the saved search's criteria
                            if (!StringUtils.equalsAny(filter.getName(), "location", "roombeddesc", "keymap", "ntreis_area", "ntreis_subarea")) {
                                filters.add(filter);
                            }

                            reader.endObject();
                        }
                        reader.endArray();
                        search.setCriteria(filters);
                    } else {
                        reader.skipValue();
                    }
                }
                // The search is added even when none of its keys matched. In that case every field
                // stays unset.
                savedSearches.add(search);

                //end search
                reader.endObject();

                // If an object follows directly, it is opened so that the loop keeps reading names
                // from it as further entries.
                if (reader.peek() == JsonToken.BEGIN_OBJECT)
                {
                    //move to the next item
                    reader.beginObject();
                }
            }

            //end entire list
            reader.endObject();
        }

        // Reads to the end of the document, so this adapter consumes all remaining input. A
        // top-level array, for example, is skipped whole and an empty list is returned.
        while(reader.peek() != JsonToken.END_DOCUMENT)
        {
            reader.skipValue(); //fail-safe for non-expected properties
        }

        return savedSearches;
    }
}
