package com.elviza.android.ads;

import android.content.Context;

import org.json.JSONObject;

/**
 * Keeps the country the ad server reports for this device; partners whose supported countries
 * leave it out are not asked for ads.
 */
class CountryFilter {

    private CountryFilter() {}

    static void parse(Context context, JSONObject config) {
        String country = config.optString("country", null);
        if (country != null) {
            ElvizaInternal.getInstance().country = country;
        }
    }
}
