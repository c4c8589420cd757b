/*
 * Contract for objects that serialize themselves to a JSON string and fill themselves from one.
 */
package com.instabug.library.internal.storage.cache;

import org.json.JSONException;

public interface JsonConvertible {
    String toJson() throws JSONException;

    void fromJson(String jsonString) throws JSONException;
}
