/*
 * Pairs a label from the JSON key name with a list of string maps from the key data, and is
 * Serializable rather than Parcelable.
 */
package com.melrerex.API.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PropertyDetailsExtra implements Serializable {
    @SerializedName("name")
    private String label;
    @SerializedName("data")
    private List<LinkedHashMap<String, String>> data;

    /**
     * Flattens each map into single-entry maps in order, so [{A=1,B=2},{C=3}] becomes
     * [{A=1},{B=2},{C=3}]. The result is a new list of immutable maps, and data must not be null.
     */
    public List<Map<String, String>> getItems() {
        List<Map<String, String>> items = new ArrayList<>();
        for (Map<String, String> it : data) {
            for (Map.Entry<String, String> mp : it.entrySet()) {
                items.add(Collections.singletonMap(mp.getKey(), mp.getValue()));
            }
        }
        return items;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
