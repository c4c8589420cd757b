package com.elviza.android.ads;

import android.content.Context;
import android.location.Location;

/**
 * Targeting that goes with an ad load. The app sets none, so a request carries no location or geo
 * and adds no parameters of its own.
 */
public class AdRequest {

    private final Context context;
    private Location location;
    private String geo;

    public AdRequest(Context context) {
        this.context = context;
    }

    Location getLocation() {
        return location;
    }

    String getGeo() {
        return geo;
    }

    /**
     * Query parameters for the ad server, each followed by '&'.
     */
    String getRequestParams() {
        return "";
    }
}
